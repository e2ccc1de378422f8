/*
 * Wires VoteStatusFragment's three click handlers to the vote_total, vote_polled and vote_pending
 * views. Each view is kept in a field so that unbind can remove its listener.
 * DebouncingOnClickListener filters rapid repeated clicks before they reach the handler.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class VoteStatusFragment_ViewBinding implements Unbinder {
  private VoteStatusFragment target;

  private View viewVoteTotal;

  private View viewVotePolled;

  private View viewVotePending;

  public VoteStatusFragment_ViewBinding(final VoteStatusFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id. The message names the method that needed it.
    view = Utils.findRequiredView(source, R.id.vote_total, "method 'showTotalVoteList'");
    viewVoteTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTotalVoteList();
      }
    });
    view = Utils.findRequiredView(source, R.id.vote_polled, "method 'showPolledVoteList'");
    viewVotePolled = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPolledVoteList();
      }
    });
    view = Utils.findRequiredView(source, R.id.vote_pending, "method 'showPendingVoteList'");
    viewVotePending = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPendingVoteList();
      }
    });
  }

  @Override
  public void unbind() {
    // Like the constructor's counterpart, this may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, which is
    // captured as a final target.
    viewVoteTotal.setOnClickListener(null);
    viewVoteTotal = null;
    viewVotePolled.setOnClickListener(null);
    viewVotePolled = null;
    viewVotePending.setOnClickListener(null);
    viewVotePending = null;
  }
}
