/*
 * Fills the seven view fields of a voter search row holder by looking each one up by id in the row
 * view, and clears them again on unbind. All lookups happen at once in the constructor, and unbind
 * can succeed only once for each binding object.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class SearchedVoterDialogRecyclerViewAdapter$VoterInfoViewHolder_ViewBinding implements Unbinder {
  private SearchedVoterDialogRecyclerViewAdapter.VoterInfoViewHolder target;

  /**
   * Each lookup throws, naming the field, if its id is missing from source or the view is not of
   * the expected type. The row layout must therefore contain all seven ids with a TextView or
   * Button behind each.
   */
  public SearchedVoterDialogRecyclerViewAdapter$VoterInfoViewHolder_ViewBinding(SearchedVoterDialogRecyclerViewAdapter.VoterInfoViewHolder target,
      View source) {
    this.target = target;

    target.voterId = Utils.findRequiredViewAsType(source, R.id.voter_id, "field 'voterId'", TextView.class);
    target.sr_no = Utils.findRequiredViewAsType(source, R.id.sr_no, "field 'sr_no'", TextView.class);
    target.mapVote = Utils.findRequiredViewAsType(source, R.id.map_vote, "field 'mapVote'", Button.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.fatherName = Utils.findRequiredViewAsType(source, R.id.father_name, "field 'fatherName'", TextView.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", TextView.class);
    target.house_no = Utils.findRequiredViewAsType(source, R.id.house_no, "field 'house_no'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchedVoterDialogRecyclerViewAdapter.VoterInfoViewHolder target = this.target;
    // A second unbind call fails here because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, which is what lets a repeated call be caught
    // above.
    this.target = null;

    target.voterId = null;
    target.sr_no = null;
    target.mapVote = null;
    target.name = null;
    target.fatherName = null;
    target.mobileNumber = null;
    target.house_no = null;
  }
}
