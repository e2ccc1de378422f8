/*
 * Wires the adapter's AgentRegisterInfoViewHolder to its layout for ButterKnife. The constructor
 * finds each required child view in source by id, casts it to the field's type and stores it
 * straight into the holder's fields. unbind later sets those same fields back to null.
 * ButterKnife.bind in the holder's constructor creates one instance per holder, and unbind may run
 * only once per instance because a second call throws.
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

public class UserInfoListViewAdapter$AgentRegisterInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private UserInfoListViewAdapter.AgentRegisterInfoViewHolder target;

  @UiThread
  public UserInfoListViewAdapter$AgentRegisterInfoViewHolder_ViewBinding(
      UserInfoListViewAdapter.AgentRegisterInfoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
    // source or the view has another type, so the row layout must contain all eight ids.
    target.mediaIcon = Utils.findRequiredViewAsType(source, R.id.mediaIcon, "field 'mediaIcon'", ImageView.class);
    target.villageName = Utils.findRequiredViewAsType(source, R.id.village_name, "field 'villageName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userPassword = Utils.findRequiredViewAsType(source, R.id.userPassword, "field 'userPassword'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", TextView.class);
    target.assembly = Utils.findRequiredViewAsType(source, R.id.assembly, "field 'assembly'", TextView.class);
    target.ban_status = Utils.findRequiredViewAsType(source, R.id.ban_status, "field 'ban_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoListViewAdapter.AgentRegisterInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call fails at the check above instead of
    // touching the holder again.
    this.target = null;

    // Nulling each field stops the holder from keeping references to the row's views after
    // unbinding.
    target.mediaIcon = null;
    target.villageName = null;
    target.userName = null;
    target.userPassword = null;
    target.role = null;
    target.mobileNumber = null;
    target.assembly = null;
    target.ban_status = null;
  }
}
