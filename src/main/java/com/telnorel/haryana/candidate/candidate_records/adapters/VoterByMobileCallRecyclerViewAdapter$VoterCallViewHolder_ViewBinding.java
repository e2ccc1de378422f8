/*
 * Connects a row's view holder to the views of its inflated layout. The constructor looks up each
 * view by id in the row's root view, casts it to the field's type and stores it on the holder. The
 * quoted field name is the label used if a lookup fails. unbind() clears every field and drops the
 * holder reference, so a second unbind() throws instead of quietly doing nothing.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class VoterByMobileCallRecyclerViewAdapter$VoterCallViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set by the constructor and nulled by unbind(), and unbind()
   * checks it to detect that it has already run.
   */
  private VoterByMobileCallRecyclerViewAdapter.VoterCallViewHolder target;

  public VoterByMobileCallRecyclerViewAdapter$VoterCallViewHolder_ViewBinding(VoterByMobileCallRecyclerViewAdapter.VoterCallViewHolder target, View source) {
    this.target = target;

    target.voterId = Utils.findRequiredViewAsType(source, R.id.voter_id, "field 'voterId'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.houseNo = Utils.findRequiredViewAsType(source, R.id.house_no, "field 'houseNo'", TextView.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", Button.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", Button.class);
    target.sr_no = Utils.findRequiredViewAsType(source, R.id.sr_no, "field 'sr_no'", TextView.class);
    target.call_history = Utils.findRequiredViewAsType(source, R.id.call_history, "field 'call_history'", Button.class);
  }

  @Override
  public void unbind() {
    VoterByMobileCallRecyclerViewAdapter.VoterCallViewHolder target = this.target;
    // A null target means unbind() already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voterId = null;
    target.name = null;
    target.houseNo = null;
    target.mobileNumber = null;
    target.feedback = null;
    target.sr_no = null;
    target.call_history = null;
  }
}
