/*
 * Attaches the views of one agent request row to the fields of its holder, and later clears them.
 * The constructor looks up fifteen ids in the row view and casts each view to the field's type.
 * unbind sets the same fields to null and can run only once per binding.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class NewAgentRequestViewAdapter$AgentRegisterInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is null after unbind, which marks the binding as
   * cleared.
   */
  private NewAgentRequestViewAdapter.AgentRegisterInfoViewHolder target;

  public NewAgentRequestViewAdapter$AgentRegisterInfoViewHolder_ViewBinding(NewAgentRequestViewAdapter.AgentRegisterInfoViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from the row layout or
    // the view has another type. The quoted text names the field in that error.
    target.imageUrl = Utils.findRequiredViewAsType(source, R.id.agentThumb, "field 'imageUrl'", ImageView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.agentName = Utils.findRequiredViewAsType(source, R.id.agent_profile_name, "field 'agentName'", TextView.class);
    target.mFname = Utils.findRequiredViewAsType(source, R.id.agent_profile_fname, "field 'mFname'", TextView.class);
    target.mVoterId = Utils.findRequiredViewAsType(source, R.id.voter_id, "field 'mVoterId'", TextView.class);
    target.mDob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'mDob'", TextView.class);
    target.mContactName = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mContactName'", TextView.class);
    // This id is resolved from butterknife.R, not from the app's R class like the other ids.
    target.info = Utils.findRequiredViewAsType(source, butterknife.R.id.info, "field 'info'", TextView.class);
    target.userBy = Utils.findRequiredViewAsType(source, R.id.user_by, "field 'userBy'", TextView.class);
    target.userByVillage = Utils.findRequiredViewAsType(source, R.id.user_by_village, "field 'userByVillage'", TextView.class);
    target.userByBooth = Utils.findRequiredViewAsType(source, R.id.user_by_booth, "field 'userByBooth'", TextView.class);
    target.userByMobile = Utils.findRequiredViewAsType(source, R.id.user_by_mobile, "field 'userByMobile'", TextView.class);
    target.registeredType = Utils.findRequiredViewAsType(source, R.id.registeredType, "field 'registeredType'", TextView.class);
    target.agent_profile_status = Utils.findRequiredViewAsType(source, R.id.agent_profile_status, "field 'agent_profile_status'", TextView.class);
    target.registerByLayout = Utils.findRequiredViewAsType(source, R.id.register_by_layout, "field 'registerByLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewAgentRequestViewAdapter.AgentRegisterInfoViewHolder target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUrl = null;
    target.gender = null;
    target.agentName = null;
    target.mFname = null;
    target.mVoterId = null;
    target.mDob = null;
    target.mContactName = null;
    target.info = null;
    target.userBy = null;
    target.userByVillage = null;
    target.userByBooth = null;
    target.userByMobile = null;
    target.registeredType = null;
    target.agent_profile_status = null;
    target.registerByLayout = null;
  }
}
