/*
 * Fills the loading holder's progress bar and status text from the same two ids the footer uses,
 * progressBar1 and no_more_info, throwing if either view is absent or of the wrong type. unbind
 * clears both fields and drops the holder reference.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class VoterInfoRecyclerViewAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
  private VoterInfoRecyclerViewAdapter.LoadingViewHolder target;

  public VoterInfoRecyclerViewAdapter$LoadingViewHolder_ViewBinding(VoterInfoRecyclerViewAdapter.LoadingViewHolder target,
      View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    target.no_more_products = Utils.findRequiredViewAsType(source, R.id.no_more_info, "field 'no_more_products'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    VoterInfoRecyclerViewAdapter.LoadingViewHolder target = this.target;
    // Clearing target first makes unbind one-shot: any later call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.no_more_products = null;
  }
}
