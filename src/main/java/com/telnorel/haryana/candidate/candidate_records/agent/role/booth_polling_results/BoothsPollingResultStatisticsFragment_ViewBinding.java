/*
 * Connects the statistics fragment's list, title text and error text fields to views in its
 * inflated layout by id, and nulls them again on unbind. Each lookup throws if the id is missing
 * or the view has another type. unbind clears the stored target first, so calling it twice throws
 * IllegalStateException.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class BoothsPollingResultStatisticsFragment_ViewBinding implements Unbinder {
  private BoothsPollingResultStatisticsFragment target;

  public BoothsPollingResultStatisticsFragment_ViewBinding(BoothsPollingResultStatisticsFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.opinion_result_list, "field 'recyclerView'", RecyclerView.class);
    target.myAssemblyTV = Utils.findRequiredViewAsType(source, R.id.opinion_result, "field 'myAssemblyTV'", TextView.class);
    target.opinion_error = Utils.findRequiredViewAsType(source, R.id.opinion_error, "field 'opinion_error'", TextView.class);
  }

  @Override
  public void unbind() {
    BoothsPollingResultStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.myAssemblyTV = null;
    target.opinion_error = null;
  }
}
