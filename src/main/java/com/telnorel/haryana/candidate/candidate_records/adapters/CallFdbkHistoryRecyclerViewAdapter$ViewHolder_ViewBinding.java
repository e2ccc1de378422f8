/*
 * Wires the six TextView fields of a CallFdbkHistoryRecyclerViewAdapter ViewHolder to views of the
 * row layout by id, acting as ButterKnife's binding for that holder. The constructor throws if any
 * view is missing or is not a TextView. unbind clears every field and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class CallFdbkHistoryRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CallFdbkHistoryRecyclerViewAdapter.ViewHolder target;

  public CallFdbkHistoryRecyclerViewAdapter$ViewHolder_ViewBinding(
      CallFdbkHistoryRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or has the
    // wrong type.
    target.fdbk_title = Utils.findRequiredViewAsType(source, R.id.fdbk_title, "field 'fdbk_title'", TextView.class);
    target.time_duration = Utils.findRequiredViewAsType(source, R.id.time_duration, "field 'time_duration'", TextView.class);
    target.custom_fbk = Utils.findRequiredViewAsType(source, R.id.custom_fbk, "field 'custom_fbk'", TextView.class);
    target.agent_mobile = Utils.findRequiredViewAsType(source, R.id.agent_mobile, "field 'agent_mobile'", TextView.class);
    target.call_by = Utils.findRequiredViewAsType(source, R.id.call_by, "field 'call_by'", TextView.class);
    target.call_time = Utils.findRequiredViewAsType(source, R.id.call_time, "field 'call_time'", TextView.class);
  }

  @Override
  public void unbind() {
    CallFdbkHistoryRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.fdbk_title = null;
    target.time_duration = null;
    target.custom_fbk = null;
    target.agent_mobile = null;
    target.call_by = null;
    target.call_time = null;
  }
}
