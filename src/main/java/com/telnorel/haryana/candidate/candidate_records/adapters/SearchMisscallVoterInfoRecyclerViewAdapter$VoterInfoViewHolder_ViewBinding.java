/*
 * Finds the six row views by resource id and stores them in the holder's fields, then sets those
 * fields back to null on unbind. The constructor does all lookups at once. unbind may run only
 * once per binding.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class SearchMisscallVoterInfoRecyclerViewAdapter$VoterInfoViewHolder_ViewBinding implements Unbinder {
  private SearchMisscallVoterInfoRecyclerViewAdapter.VoterInfoViewHolder target;


  public SearchMisscallVoterInfoRecyclerViewAdapter$VoterInfoViewHolder_ViewBinding(
      SearchMisscallVoterInfoRecyclerViewAdapter.VoterInfoViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view has another
    // type; the quoted field name goes into that error message.
    target.voterId = Utils.findRequiredViewAsType(source, R.id.voter_id, "field 'voterId'", TextView.class);
    target.linkVote = Utils.findRequiredViewAsType(source, R.id.link_vote, "field 'linkVote'", Button.class);
     target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.fatherName = Utils.findRequiredViewAsType(source, R.id.father_name, "field 'fatherName'", TextView.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", TextView.class);
    target.house_no = Utils.findRequiredViewAsType(source, R.id.house_no, "field 'house_no'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchMisscallVoterInfoRecyclerViewAdapter.VoterInfoViewHolder target = this.target;
    // The first unbind sets target to null, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voterId = null;
    target.linkVote = null;
    target.name = null;
    target.fatherName = null;
    target.mobileNumber = null;
    target.house_no = null;
  }
}
