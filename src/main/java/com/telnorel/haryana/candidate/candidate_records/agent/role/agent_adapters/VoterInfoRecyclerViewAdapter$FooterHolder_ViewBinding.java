/*
 * Fills the footer holder's progress bar and status text by looking up progressBar1 and
 * no_more_info in the given row view, throwing if a view is missing or has another type. unbind
 * then nulls both fields, so the holder no longer references its views.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class VoterInfoRecyclerViewAdapter$FooterHolder_ViewBinding implements Unbinder {
  private VoterInfoRecyclerViewAdapter.FooterHolder target;

  public VoterInfoRecyclerViewAdapter$FooterHolder_ViewBinding(VoterInfoRecyclerViewAdapter.FooterHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    target.no_more_products = Utils.findRequiredViewAsType(source, R.id.no_more_info, "field 'no_more_products'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    VoterInfoRecyclerViewAdapter.FooterHolder target = this.target;
    // target is nulled after the first unbind, so a second call throws here instead of clearing an
    // already detached holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.no_more_products = null;
  }
}
