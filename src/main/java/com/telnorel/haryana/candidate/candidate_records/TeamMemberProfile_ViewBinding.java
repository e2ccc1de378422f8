/*
 * Connects TeamMemberProfile's seven TextView fields to views in the inflated layout by id, and
 * clears them again on unbind. The constructor runs when ButterKnife.bind is called with the
 * fragment and its root view. Each lookup throws if the id is missing or the view is not a
 * TextView, and the field name appears in the message.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class TeamMemberProfile_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private TeamMemberProfile target;

  public TeamMemberProfile_ViewBinding(TeamMemberProfile target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mFName = Utils.findRequiredViewAsType(source, R.id.fname, "field 'mFName'", TextView.class);
    target.mMobileNumber = Utils.findRequiredViewAsType(source, R.id.mobilenumber, "field 'mMobileNumber'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mGender'", TextView.class);
    target.mDob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'mDob'", TextView.class);
    target.mAssembly = Utils.findRequiredViewAsType(source, R.id.assembly, "field 'mAssembly'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamMemberProfile target = this.target;
    // unbind may succeed only once per binding. A second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view hierarchy is gone.
    target.mName = null;
    target.mFName = null;
    target.mMobileNumber = null;
    target.mGender = null;
    target.mDob = null;
    target.mAssembly = null;
    target.mAddress = null;
  }
}
