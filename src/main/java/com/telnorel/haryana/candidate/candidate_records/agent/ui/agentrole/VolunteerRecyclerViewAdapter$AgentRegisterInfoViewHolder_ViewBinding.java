/*
 * Fills the view fields of VolunteerRecyclerViewAdapter.AgentRegisterInfoViewHolder from a
 * volunteer row layout by view id, and clears them again in unbind. Each field is matched to one
 * id, as named in its quoted label, and has to be of the stated view class. The holder keeps these
 * references for as long as it stays bound.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class VolunteerRecyclerViewAdapter$AgentRegisterInfoViewHolder_ViewBinding implements Unbinder {
  private VolunteerRecyclerViewAdapter.AgentRegisterInfoViewHolder target;

  /**
   * Every lookup is required: if the row layout lacks the id, or the view is not the given class,
   * the call throws and its message names the field. All nine fields are set before the holder is
   * used.
   */
  public VolunteerRecyclerViewAdapter$AgentRegisterInfoViewHolder_ViewBinding(
      VolunteerRecyclerViewAdapter.AgentRegisterInfoViewHolder target, View view) {
    this.target = target;

    target.mFname = Utils.findRequiredViewAsType(view, R.id.agent_profile_fname, "field 'mFname'", TextView.class);
    target.agentName = Utils.findRequiredViewAsType(view, R.id.agent_profile_name, "field 'agentName'", TextView.class);
    target.mVoterId = Utils.findRequiredViewAsType(view, R.id.voter_id, "field 'mVoterId'", TextView.class);
    target.mContactName = Utils.findRequiredViewAsType(view, R.id.mobile_number, "field 'mContactName'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(view, R.id.gender, "field 'gender'", TextView.class);
    target.mDob = Utils.findRequiredViewAsType(view, R.id.dob, "field 'mDob'", TextView.class);
    target.imageUrl = Utils.findRequiredViewAsType(view, R.id.agentThumb, "field 'imageUrl'", ImageView.class);
    target.agent_profile_status = Utils.findRequiredViewAsType(view, R.id.agent_profile_status, "field 'agent_profile_status'", TextView.class);
    target.responsibility = Utils.findRequiredViewAsType(view, R.id.responsibility, "field 'responsibility'", TextView.class);
  }

  /**
   * Allowed once; a second call throws IllegalStateException. It then nulls each field that the
   * constructor set.
   */
  @Override
  public void unbind() {
    VolunteerRecyclerViewAdapter.AgentRegisterInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFname = null;
    target.agentName = null;
    target.mVoterId = null;
    target.mContactName = null;
    target.gender = null;
    target.mDob = null;
    target.imageUrl = null;
    target.agent_profile_status = null;
    target.responsibility = null;
  }
}
