/*
 * ButterKnife binding for the notification list fragment. It finds the list, the empty-state text
 * and the clear button in the inflated view and assigns them to the fragment's fields. It also
 * routes debounced clicks on the clear button to clearAllNotification. unbind nulls those fields
 * and detaches the click listener.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import telnorel.inc.mofar.R;

public class AgentNotificationListFragment_ViewBinding implements Unbinder {
  private AgentNotificationListFragment target;

  /**
   * Holds the clear button so that unbind can remove its click listener.
   */
  private View view7f090310;

  public AgentNotificationListFragment_ViewBinding(final AgentNotificationListFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notificaton_list, "field 'recyclerView'", RecyclerView.class);
    target.no_notifications = Utils.findRequiredViewAsType(source, R.id.no_notifications, "field 'no_notifications'", TextView.class);
    // A single required lookup serves both the field and the click binding; it throws if the
    // layout lacks the id.
    view = Utils.findRequiredView(source, R.id.notification_clear, "field 'notification_clear' and method 'clearAllNotification'");
    target.notification_clear = Utils.castView(view, R.id.notification_clear, "field 'notification_clear'", FloatingActionButton.class);
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clearAllNotification();
      }
    });
  }

  @Override
  public void unbind() {
    AgentNotificationListFragment target = this.target;
    // A second unbind throws, which is why the fragment sets its unbinder to null after calling
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.no_notifications = null;
    target.notification_clear = null;

    view7f090310.setOnClickListener(null);
    view7f090310 = null;
  }
}
