/*
 * Looks up the opinions count, question title and pie chart views in a survey result row and
 * stores them in the holder's fields, then sets them back to null on unbind. ButterKnife.bind in
 * the holder's constructor creates this binding with the row's root view, so the fields are filled
 * before any bind reads them.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import telnorel.inc.mofar.R;

public class SingleSurveyResultDislayerRecyclerViewAdapter$SurveyResultDisplayerViewHolder_ViewBinding implements Unbinder {
  private SingleSurveyResultDislayerRecyclerViewAdapter.SurveyResultDisplayerViewHolder target;

  public SingleSurveyResultDislayerRecyclerViewAdapter$SurveyResultDisplayerViewHolder_ViewBinding(SingleSurveyResultDislayerRecyclerViewAdapter.SurveyResultDisplayerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // holder is never left with only some fields filled.
    target.opinionsCount = Utils.findRequiredViewAsType(source, R.id.opinions_count, "field 'opinionsCount'", TextView.class);
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
  }

  @Override
  public void unbind() {
    SingleSurveyResultDislayerRecyclerViewAdapter.SurveyResultDisplayerViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.opinionsCount = null;
    target.questionTitle = null;
    target.chart = null;
  }
}
