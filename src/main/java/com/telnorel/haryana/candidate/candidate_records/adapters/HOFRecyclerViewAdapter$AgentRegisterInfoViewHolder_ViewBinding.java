/*
 * Wires the five TextViews of an HOFRecyclerViewAdapter row holder by id and releases them on
 * unbind.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class HOFRecyclerViewAdapter$AgentRegisterInfoViewHolder_ViewBinding implements Unbinder {
  private HOFRecyclerViewAdapter.AgentRegisterInfoViewHolder target;

  public HOFRecyclerViewAdapter$AgentRegisterInfoViewHolder_ViewBinding(HOFRecyclerViewAdapter.AgentRegisterInfoViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws at once, with the quoted field name in the
    // message, so a layout mismatch fails as soon as the row holder is built.
    target.voterId = Utils.findRequiredViewAsType(source, R.id.voter_id, "field 'voterId'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.houseNo = Utils.findRequiredViewAsType(source, R.id.house_no, "field 'houseNo'", TextView.class);
    target.sr_no = Utils.findRequiredViewAsType(source, R.id.sr_no, "field 'sr_no'", TextView.class);
    target.voterCount = Utils.findRequiredViewAsType(source, R.id.voter_count, "field 'voterCount'", TextView.class);
  }

  @Override
  public void unbind() {
    HOFRecyclerViewAdapter.AgentRegisterInfoViewHolder target = this.target;
    // Clearing is allowed once; after target is set to null, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voterId = null;
    target.name = null;
    target.houseNo = null;
    target.sr_no = null;
    target.voterCount = null;
  }
}
