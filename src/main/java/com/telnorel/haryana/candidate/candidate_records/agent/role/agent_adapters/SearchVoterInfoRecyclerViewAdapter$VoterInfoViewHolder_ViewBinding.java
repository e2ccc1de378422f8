/*
 * Finds each view of a voter search row by id inside the source view and assigns it to the
 * matching field of the holder. The constructor does every lookup at once, and unbind clears the
 * same fields so the holder stops referencing the views. Unbind may run only once.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class SearchVoterInfoRecyclerViewAdapter$VoterInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SearchVoterInfoRecyclerViewAdapter.VoterInfoViewHolder target;

  public SearchVoterInfoRecyclerViewAdapter$VoterInfoViewHolder_ViewBinding(
      SearchVoterInfoRecyclerViewAdapter.VoterInfoViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of a different class causes an exception. The quoted field name
    // appears in that message.
    target.voterId = Utils.findRequiredViewAsType(source, R.id.voter_id, "field 'voterId'", TextView.class);
    target.linkVote = Utils.findRequiredViewAsType(source, R.id.link_vote, "field 'linkVote'", Button.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sr_no = Utils.findRequiredViewAsType(source, R.id.sr_no, "field 'sr_no'", TextView.class);
    target.fatherName = Utils.findRequiredViewAsType(source, R.id.father_name, "field 'fatherName'", TextView.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", TextView.class);
    target.house_no = Utils.findRequiredViewAsType(source, R.id.house_no, "field 'house_no'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchVoterInfoRecyclerViewAdapter.VoterInfoViewHolder target = this.target;
    // A repeated unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voterId = null;
    target.linkVote = null;
    target.name = null;
    target.sr_no = null;
    target.fatherName = null;
    target.mobileNumber = null;
    target.house_no = null;
  }
}
