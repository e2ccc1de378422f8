/*
 * Connects the notification list fragment's RecyclerView, empty-state text and clear-all button to
 * views in the inflated layout, and routes the button's clicks to clearAllNotification. The
 * constructor runs once per inflation, and unbind undoes every assignment and may be called only
 * once.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import telnorel.inc.mofar.R;

public class NotificationListFragment_ViewBinding implements Unbinder {
  private NotificationListFragment target;

  private View view7f0901b6;

  public NotificationListFragment_ViewBinding(final NotificationListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notificaton_list, "field 'recyclerView'", RecyclerView.class);
    target.no_notifications = Utils.findRequiredViewAsType(source, R.id.no_notifications, "field 'no_notifications'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_clear_all, "field 'fab_clear_all' and method 'clearAllNotification'");
    target.fab_clear_all = Utils.castView(view, R.id.fab_clear_all, "field 'fab_clear_all'", FloatingActionButton.class);
    // Kept so that unbind can detach the click listener later.
    view7f0901b6 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // posted, so a fast double tap calls clearAllNotification once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAllNotification();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationListFragment target = this.target;
    // A second unbind throws here, which is why the fragment nulls its Unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.no_notifications = null;
    target.fab_clear_all = null;

    // Removing the listener stops the button from holding a reference to the fragment after the
    // view is released.
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
  }
}
