/*
 * Looks up each view of an agent list row by id inside a source view and stores it in the matching
 * field of the holder, so the adapter can fill those fields without searching again. The
 * constructor does every lookup at once, and unbind clears the same fields. Unbind may run only
 * once per instance.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class RegisterAgentRecyclerViewAdapter$AgentRegisterInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private RegisterAgentRecyclerViewAdapter.AgentRegisterInfoViewHolder target;

  public RegisterAgentRecyclerViewAdapter$AgentRegisterInfoViewHolder_ViewBinding(
      RegisterAgentRecyclerViewAdapter.AgentRegisterInfoViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view is not of the given
    // class. The quoted text names the field in that error message.
    target.mFname = Utils.findRequiredViewAsType(source, R.id.agent_profile_fname, "field 'mFname'", TextView.class);
    target.agentName = Utils.findRequiredViewAsType(source, R.id.agent_profile_name, "field 'agentName'", TextView.class);
    target.mVoterId = Utils.findRequiredViewAsType(source, R.id.voter_id, "field 'mVoterId'", TextView.class);
    target.mContactName = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mContactName'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.imageUrl = Utils.findRequiredViewAsType(source, R.id.agentThumb, "field 'imageUrl'", ImageView.class);
    target.agent_profile_status = Utils.findRequiredViewAsType(source, R.id.agent_profile_status, "field 'agent_profile_status'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterAgentRecyclerViewAdapter.AgentRegisterInfoViewHolder target = this.target;
    // The first unbind nulls target, so calling it again lands here instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFname = null;
    target.agentName = null;
    target.mVoterId = null;
    target.mContactName = null;
    target.gender = null;
    target.imageUrl = null;
    target.agent_profile_status = null;
  }
}
