/*
 * Connects each view field of a MappedVotterRecyclerViewAdapter.VoterInfoViewHolder to a child
 * view of an inflated row, and later clears those fields. The constructor looks up each id under
 * the source view and casts it to the expected widget type. unbind drops the held holder first and
 * then nulls every field, so each binding can be released only once.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class MappedVotterRecyclerViewAdapter$VoterInfoViewHolder_ViewBinding implements Unbinder {
  private MappedVotterRecyclerViewAdapter.VoterInfoViewHolder target;

  public MappedVotterRecyclerViewAdapter$VoterInfoViewHolder_ViewBinding(
      MappedVotterRecyclerViewAdapter.VoterInfoViewHolder target, View source) {
    this.target = target;

    // A row layout without this id, or with a view of another type, makes the lookup fail instead
    // of leaving the field null.
    target.voterId = Utils.findRequiredViewAsType(source, R.id.voter_id, "field 'voterId'", TextView.class);
    target.mapVote = Utils.findRequiredViewAsType(source, R.id.map_vote, "field 'mapVote'", CheckBox.class);
    target.sr_no = Utils.findRequiredViewAsType(source, R.id.sr_no, "field 'sr_no'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.fatherName = Utils.findRequiredViewAsType(source, R.id.father_name, "field 'fatherName'", TextView.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", TextView.class);
    target.house_no = Utils.findRequiredViewAsType(source, R.id.house_no, "field 'house_no'", TextView.class);
  }

  @Override
  public void unbind() {
    MappedVotterRecyclerViewAdapter.VoterInfoViewHolder target = this.target;
    // A second unbind call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voterId = null;
    target.mapVote = null;
    target.sr_no = null;
    target.name = null;
    target.fatherName = null;
    target.mobileNumber = null;
    target.house_no = null;
  }
}
