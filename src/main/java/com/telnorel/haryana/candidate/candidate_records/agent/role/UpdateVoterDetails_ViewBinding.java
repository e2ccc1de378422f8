/*
 * Finds the voter-details pager by its id in the inflated layout and stores it in the fragment;
 * unbind clears it and throws if the bindings were already cleared.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class UpdateVoterDetails_ViewBinding implements Unbinder {
  private UpdateVoterDetails target;

  public UpdateVoterDetails_ViewBinding(UpdateVoterDetails target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no view with this id or if that view is not a
    // ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UpdateVoterDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
