/*
 * Connects WorkerListFragment's three view fields to views found by id in the inflated layout;
 * each view must exist and have the expected type. unbind sets those fields back to null, and a
 * second unbind throws.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class WorkerListFragment_ViewBinding implements Unbinder {
  private WorkerListFragment target;

  public WorkerListFragment_ViewBinding(WorkerListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.header_title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'header_title'", TextView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkerListFragment target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.header_title = null;
    target.error_message = null;
  }
}
