/*
 * Connects the fragment to its layout. The constructor finds the recycler view and error text by
 * id and stores them in the fragment's fields. It then puts a debounced click listener on the sync
 * button that calls createNewAgentRequest. unbind reverses all of this.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class MisscallInfoListCustomFragment_ViewBinding implements Unbinder {
  private MisscallInfoListCustomFragment target;

  /**
   * Holds the sync button so that unbind can detach its click listener.
   */
  private View view7f0901b9;

  public MisscallInfoListCustomFragment_ViewBinding(final MisscallInfoListCustomFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.hof_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_sync_list, "method 'createNewAgentRequest'");
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createNewAgentRequest();
      }
    });
  }

  @Override
  public void unbind() {
    MisscallInfoListCustomFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;

    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
  }
}
