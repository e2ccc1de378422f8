/*
 * Looks up the three text views of a history row by id and assigns them to the row holder's
 * fields, then clears them on unbind. Unbind is allowed once, because the first call drops the
 * held target.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class HistoryListRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryListRecyclerViewAdapter.ViewHolder target;

  public HistoryListRecyclerViewAdapter$ViewHolder_ViewBinding(HistoryListRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view isn't a TextView, and the message names
    // the field.
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profileName'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.createdAt = Utils.findRequiredViewAsType(source, R.id.created_at, "field 'createdAt'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryListRecyclerViewAdapter.ViewHolder target = this.target;
    // A repeated unbind throws rather than clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileName = null;
    target.remark = null;
    target.createdAt = null;
  }
}
