/*
 * Connects a BoothwiseResultStatRecyclerViewAdapter row holder to its layout. The constructor
 * finds each required child of the source view by id, checks that it is a TextView or ProgressBar,
 * and stores it in the matching holder field. unbind later sets those fields to null so the holder
 * no longer points at the views.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class BoothwiseResultStatRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BoothwiseResultStatRecyclerViewAdapter.ViewHolder target;

  public BoothwiseResultStatRecyclerViewAdapter$ViewHolder_ViewBinding(
      BoothwiseResultStatRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;
    // Each lookup throws, naming the field, if the id is absent or the view has the wrong type.
    target.polledVote = Utils.findRequiredViewAsType(source, R.id.polled_vote, "field 'polledVote'"
        , TextView.class);
    target.boothName = Utils.findRequiredViewAsType(source, R.id.booth_name, "field 'boothName'"
        , TextView.class);
    target.vote_percentage_bar = Utils.findRequiredViewAsType(source, R.id.vote_percentage_bar, "field 'vote_percentage_bar'"
        , ProgressBar.class);
    target.votePercentage = Utils.findRequiredViewAsType(source, R.id.vote_percentage, "field 'votePercentage'"
        , TextView.class);
    target.totalVote = Utils.findRequiredViewAsType(source, R.id.total_vote, "field 'totalVote'"
        , TextView.class);
  }

  @Override
  public void unbind() {
    BoothwiseResultStatRecyclerViewAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a second call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.polledVote = null;
    target.boothName = null;
    target.vote_percentage_bar = null;
    target.votePercentage = null;
    target.totalVote = null;
  }
}
