/*
 * Fills the seven TextView fields of a team member row holder by id from the row view, all in the
 * constructor, and clears them on unbind.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class TeamMemberInfoAdapter$TeamMemberInfoViewHolder_ViewBinding implements Unbinder {
  private TeamMemberInfoAdapter.TeamMemberInfoViewHolder target;

  /**
   * Any id missing from source, or pointing to a view that is not a TextView, throws with the
   * field's name. The team member row layout therefore needs all seven ids.
   */
  public TeamMemberInfoAdapter$TeamMemberInfoViewHolder_ViewBinding(
      TeamMemberInfoAdapter.TeamMemberInfoViewHolder target, View source) {
    this.target = target;

    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.patron = Utils.findRequiredViewAsType(source, R.id.patron, "field 'patron'", TextView.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", TextView.class);
    target.boothInfo = Utils.findRequiredViewAsType(source, R.id.booth_info, "field 'boothInfo'", TextView.class);
    target.lastLoggedIn = Utils.findRequiredViewAsType(source, R.id.last_logged_in, "field 'lastLoggedIn'", TextView.class);
    target.block = Utils.findRequiredViewAsType(source, R.id.block, "field 'block'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamMemberInfoAdapter.TeamMemberInfoViewHolder target = this.target;
    // Only the first unbind works: target is nulled right after this check, so any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.role = null;
    target.name = null;
    target.patron = null;
    target.mobileNumber = null;
    target.boothInfo = null;
    target.lastLoggedIn = null;
    target.block = null;
  }
}
