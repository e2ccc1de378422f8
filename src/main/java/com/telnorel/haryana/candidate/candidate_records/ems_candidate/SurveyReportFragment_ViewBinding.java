/*
 * Binds SurveyReportFragment's RecyclerView and error TextView fields to views in the inflated
 * layout when ButterKnife.bind runs in onCreateView, and clears them on unbind.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class SurveyReportFragment_ViewBinding implements Unbinder {
  private SurveyReportFragment target;

  public SurveyReportFragment_ViewBinding(SurveyReportFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type, naming the quoted field in
    // the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.survey_list, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyReportFragment target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;
  }
}
