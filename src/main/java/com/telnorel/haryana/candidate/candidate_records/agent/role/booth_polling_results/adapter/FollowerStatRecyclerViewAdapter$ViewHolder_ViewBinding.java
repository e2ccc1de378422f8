/*
 * Connects a FollowerStatRecyclerViewAdapter row holder to its layout using the booth result view
 * ids. The polled_vote view becomes follwer and booth_name becomes title, alongside the progress
 * bar, percentage and total views. unbind sets all five fields to null and drops the holder.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class FollowerStatRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowerStatRecyclerViewAdapter.ViewHolder target;

  public FollowerStatRecyclerViewAdapter$ViewHolder_ViewBinding(
      FollowerStatRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;
    // These ids match the holder's @BindView annotations, so the row layout must define every one
    // of them.
    target.follwer = Utils.findRequiredViewAsType(source, R.id.polled_vote, "field 'follwer'"
        , TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.booth_name, "field 'title'"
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
    FollowerStatRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.follwer = null;
    target.title = null;
    target.vote_percentage_bar = null;
    target.votePercentage = null;
    target.totalVote = null;
  }
}
