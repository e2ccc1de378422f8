/*
 * Finds the six TextViews of one agent row inside the row's root view and stores them on the view
 * holder, then clears them again on unbind. Each binding supports one unbind: the target reference
 * is dropped after the first call, so a second call throws.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class TeamMembresListAdapter$AgentInfoViewHolder_ViewBinding implements Unbinder {
  private TeamMembresListAdapter.AgentInfoViewHolder target;

  public TeamMembresListAdapter$AgentInfoViewHolder_ViewBinding(
      TeamMembresListAdapter.AgentInfoViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // inflated layout or the view is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.boothName = Utils.findRequiredViewAsType(source, R.id.booth_name, "field 'boothName'", TextView.class);
    target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
    target.boothCount = Utils.findRequiredViewAsType(source, R.id.booth_count, "field 'boothCount'", TextView.class);
    target.booths = Utils.findRequiredViewAsType(source, R.id.booths, "field 'booths'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamMembresListAdapter.AgentInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing fields makes any repeated unbind fail the check above
    // instead of silently succeeding.
    this.target = null;

    target.name = null;
    target.mobile = null;
    target.boothName = null;
    target.village = null;
    target.boothCount = null;
    target.booths = null;
  }
}
