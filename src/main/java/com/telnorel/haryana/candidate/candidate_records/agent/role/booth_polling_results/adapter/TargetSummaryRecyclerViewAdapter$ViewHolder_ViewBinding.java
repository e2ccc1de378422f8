/*
 * Connects the four vote-summary TextView fields of a TargetSummaryRecyclerViewAdapter row holder
 * to their views in the row layout, and clears them again on unbind. unbind may run only once per
 * binding.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class TargetSummaryRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TargetSummaryRecyclerViewAdapter.ViewHolder target;

  public TargetSummaryRecyclerViewAdapter$ViewHolder_ViewBinding(
      TargetSummaryRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is missing from the row layout or
    // is not a TextView.
    target.partyName = Utils.findRequiredViewAsType(source, R.id.party_name, "field 'partyName'", TextView.class);
    target.targetVote = Utils.findRequiredViewAsType(source, R.id.target_vote, "field 'targetVote'", TextView.class);
    target.currentVote = Utils.findRequiredViewAsType(source, R.id.current_vote, "field 'currentVote'", TextView.class);
    target.lastTermVote = Utils.findRequiredViewAsType(source, R.id.last_term_vote, "field 'lastTermVote'", TextView.class);
  }

  @Override
  public void unbind() {
    TargetSummaryRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partyName = null;
    target.targetVote = null;
    target.currentVote = null;
    target.lastTermVote = null;
  }
}
