/*
 * Fills the fragment's fields with views found in the given layout and sends debounced clicks on
 * the add button to createNewUser. unbind reverses this by setting those fields to null and
 * removing the click listener.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import telnorel.inc.mofar.R;

public class InfluencerListFragment_ViewBinding implements Unbinder {
  private InfluencerListFragment target;

  /**
   * Keeps the add button so that unbind can remove its listener after the fragment fields are
   * cleared.
   */
  private View view7f090056;

  public InfluencerListFragment_ViewBinding(final InfluencerListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
    // Lookup fails with the given description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.add_person, "field 'add_person' and method 'createNewUser'");
    target.add_person = Utils.castView(view, R.id.add_person, "field 'add_person'", FloatingActionButton.class);
    view7f090056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createNewUser();
      }
    });
  }

  @Override
  public void unbind() {
    InfluencerListFragment target = this.target;
    // A second call to unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;
    target.add_person = null;

    view7f090056.setOnClickListener(null);
    view7f090056 = null;
  }
}
