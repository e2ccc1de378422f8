/*
 * Finds the task list's RecyclerView and error TextView in the given view and assigns them to the
 * fragment, failing if either ID is missing or has another type. unbind nulls both fields and may
 * run only once; no click listeners are attached.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class LocalPromoterTaskListFragment_ViewBinding implements Unbinder {
  private LocalPromoterTaskListFragment target;

  public LocalPromoterTaskListFragment_ViewBinding(LocalPromoterTaskListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
  }

  @Override
  public void unbind() {
    LocalPromoterTaskListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;
  }
}
