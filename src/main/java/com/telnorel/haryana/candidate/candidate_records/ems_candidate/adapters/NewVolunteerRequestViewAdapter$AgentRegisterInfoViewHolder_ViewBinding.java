/*
 * Binds the twelve views of one request row layout into the matching package-visible fields of an
 * AgentRegisterInfoViewHolder, and clears them again on unbind. The constructor looks up each view
 * by its resource ID inside the inflated row and stores it on the holder. unbind sets every field
 * and the stored target to null. The class implements ButterKnife's Unbinder, so ButterKnife.bind
 * in the holder's constructor creates it, and unbind can succeed only once.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class NewVolunteerRequestViewAdapter$AgentRegisterInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled; unbind sets it to null to mark the bindings as cleared.
   */
  private NewVolunteerRequestViewAdapter.AgentRegisterInfoViewHolder target;

  @UiThread
  public NewVolunteerRequestViewAdapter$AgentRegisterInfoViewHolder_ViewBinding(
      NewVolunteerRequestViewAdapter.AgentRegisterInfoViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the ID is missing from the row
    // layout or the view is of another class. A layout change therefore fails here at bind time
    // rather than later as a null.
    target.imageUrl = Utils.findRequiredViewAsType(source, R.id.agentThumb, "field 'imageUrl'", ImageView.class);
    target.agentName = Utils.findRequiredViewAsType(source, R.id.agent_profile_name, "field 'agentName'", TextView.class);
    target.mFname = Utils.findRequiredViewAsType(source, R.id.agent_profile_fname, "field 'mFname'", TextView.class);
    target.mVoterId = Utils.findRequiredViewAsType(source, R.id.voter_id, "field 'mVoterId'", TextView.class);
    target.mDob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'mDob'", TextView.class);
    target.mContactName = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mContactName'", TextView.class);
    target.responsibility = Utils.findRequiredViewAsType(source, R.id.responsibility, "field 'responsibility'", TextView.class);
    target.userBy = Utils.findRequiredViewAsType(source, R.id.user_by, "field 'userBy'", TextView.class);
    target.userByVillage = Utils.findRequiredViewAsType(source, R.id.user_by_village, "field 'userByVillage'", TextView.class);
    target.userByBooth = Utils.findRequiredViewAsType(source, R.id.user_by_booth, "field 'userByBooth'", TextView.class);
    target.userByMobile = Utils.findRequiredViewAsType(source, R.id.user_by_mobile, "field 'userByMobile'", TextView.class);
    target.agent_profile_status = Utils.findRequiredViewAsType(source, R.id.agent_profile_status, "field 'agent_profile_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVolunteerRequestViewAdapter.AgentRegisterInfoViewHolder target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUrl = null;
    target.agentName = null;
    target.mFname = null;
    target.mVoterId = null;
    target.mDob = null;
    target.mContactName = null;
    target.responsibility = null;
    target.userBy = null;
    target.userByVillage = null;
    target.userByBooth = null;
    target.userByMobile = null;
    target.agent_profile_status = null;
  }
}
