/*
 * Binds and releases the view fields of one row holder in the pending profile-update request list.
 * The constructor looks up each child view in the row's root view by id and assigns it to the
 * holder's matching field, and unbind clears those fields again. Both methods must stay in step
 * with the holder's @BindView fields, and unbind can succeed only once for each binding.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class ProfileUpdatePendingRequestViewAdapter$AgentRegisterInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; after that it is null, which marks the binding as
   * cleared.
   */
  private ProfileUpdatePendingRequestViewAdapter.AgentRegisterInfoViewHolder target;

  @UiThread
  public ProfileUpdatePendingRequestViewAdapter$AgentRegisterInfoViewHolder_ViewBinding(ProfileUpdatePendingRequestViewAdapter.AgentRegisterInfoViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the row layout or the view is not an
    // ImageView; the quoted field name is used in that error message.
    target.imageUrl = Utils.findRequiredViewAsType(source, R.id.agentThumb, "field 'imageUrl'", ImageView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.agentName = Utils.findRequiredViewAsType(source, R.id.agent_profile_name, "field 'agentName'", TextView.class);
    target.mFname = Utils.findRequiredViewAsType(source, R.id.agent_profile_fname, "field 'mFname'", TextView.class);
    target.mVoterId = Utils.findRequiredViewAsType(source, R.id.voter_id, "field 'mVoterId'", TextView.class);
    target.mDob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'mDob'", TextView.class);
    target.mContactName = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mContactName'", TextView.class);
    // This id comes from the ButterKnife library's R class, not the app's R, matching the holder's
    // @BindView annotation for info.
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
  @CallSuper
  public void unbind() {
    ProfileUpdatePendingRequestViewAdapter.AgentRegisterInfoViewHolder target = this.target;
    // A second call to unbind throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the guard above rejects any later
    // call.
    this.target = null;

    // Dropping these view references lets the row views be collected once the holder no longer
    // points at them.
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
