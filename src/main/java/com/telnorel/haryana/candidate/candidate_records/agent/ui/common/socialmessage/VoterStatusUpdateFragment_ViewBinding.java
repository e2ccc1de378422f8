/*
 * Binds the fragment's total_vote_count text view from the inflated layout when constructed, and
 * clears that reference on unbind; a second unbind is rejected.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class VoterStatusUpdateFragment_ViewBinding implements Unbinder {
  private VoterStatusUpdateFragment target;

  @UiThread
  public VoterStatusUpdateFragment_ViewBinding(VoterStatusUpdateFragment target, View source) {
    this.target = target;

    target.total_vote_count = Utils.findRequiredViewAsType(source, R.id.total_vote_count, "field 'total_vote_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoterStatusUpdateFragment target = this.target;
    // Nulling target makes unbind a one-shot, so a repeated call throws instead of silently
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.total_vote_count = null;
  }
}
