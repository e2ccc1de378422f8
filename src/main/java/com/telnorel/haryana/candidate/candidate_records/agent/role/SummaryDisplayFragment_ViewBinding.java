/*
 * Connects SummaryDisplayFragment's fields to the layout's text views and sends taps on the worker
 * list and follower info views to the fragment's handlers. unbind clears the fields and both click
 * listeners, and throws if called a second time.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class SummaryDisplayFragment_ViewBinding implements Unbinder {
  private SummaryDisplayFragment target;

  /**
   * The worker list view, kept so unbind can remove its listener.
   */
  private View view7f090518;
  /**
   * The follower info view has no field on the fragment and is kept here only to detach its
   * listener.
   */
  private View followerInfoView;

  public SummaryDisplayFragment_ViewBinding(final SummaryDisplayFragment target, View source) {
    this.target = target;

    View view;
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    target.targetVote = Utils.findRequiredViewAsType(source, R.id.target_vote, "field 'targetVote'", TextView.class);
    target.currentVoteCount = Utils.findRequiredViewAsType(source, R.id.current_vote_count, "field 'currentVoteCount'", TextView.class);
    // The worker list is both a field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.worker_list, "field 'workerList' and method 'onChooseOfWorkerList'");
    target.workerList = Utils.castView(view, R.id.worker_list, "field 'workerList'", TextView.class);
    view7f090518 = view;
    // Debouncing drops repeat taps until the listener re-enables itself, so one tap asks for one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseOfWorkerList();
      }
    });
    // Looked up only to hang the click handler on it.
    view = Utils.findRequiredView(source, R.id.follower_info_list, "method 'onFollowerState'");
    followerInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowerState();
      }
    });
  }

  @Override
  public void unbind() {
    SummaryDisplayFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading = null;
    target.targetVote = null;
    target.currentVoteCount = null;
    target.workerList = null;

    view7f090518.setOnClickListener(null);
    view7f090518 = null;
    followerInfoView.setOnClickListener(null);
    followerInfoView = null;
  }
}
