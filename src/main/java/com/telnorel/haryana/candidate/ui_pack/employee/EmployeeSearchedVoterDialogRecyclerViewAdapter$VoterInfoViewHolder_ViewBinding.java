/*
 * Connects a voter row's view holder to the views inside its inflated item layout, and later
 * detaches it. The constructor looks up each required view by id, casts it to the expected widget
 * type and stores it on the holder. unbind() clears the same holder fields.
 */
package com.telnorel.haryana.candidate.ui_pack.employee;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class EmployeeSearchedVoterDialogRecyclerViewAdapter$VoterInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It is set to null once unbind() runs, and that null is how
   * a second unbind is detected.
   */
  private EmployeeSearchedVoterDialogRecyclerViewAdapter.VoterInfoViewHolder target;

  public EmployeeSearchedVoterDialogRecyclerViewAdapter$VoterInfoViewHolder_ViewBinding(
      EmployeeSearchedVoterDialogRecyclerViewAdapter.VoterInfoViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or has the wrong type.
    // The quoted string names the field in that error.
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
    EmployeeSearchedVoterDialogRecyclerViewAdapter.VoterInfoViewHolder target = this.target;
    // The target is nulled before its fields are cleared, so each binding can be released only
    // once and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
