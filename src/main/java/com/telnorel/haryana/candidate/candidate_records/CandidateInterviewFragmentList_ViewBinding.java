/*
 * Connects CandidateInterviewFragmentList's list, empty-state text and floating button to the
 * views of an inflated layout, and detaches them again. The constructor finds each required view
 * by id and casts it to the expected type. The button becomes both a field and a click target that
 * calls createInterview through a debouncing listener. unbind nulls all three fields and removes
 * the listener, and it can run only once.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import telnorel.inc.mofar.R;

public class CandidateInterviewFragmentList_ViewBinding implements Unbinder {
  private CandidateInterviewFragmentList target;

  private View createInterviewsView;

  public CandidateInterviewFragmentList_ViewBinding(CandidateInterviewFragmentList target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.candidate_interview_list, "field 'recyclerView'", RecyclerView.class);
    target.no_interview = Utils.findRequiredViewAsType(source, R.id.no_interview, "field 'no_interview'", TextView.class);
    // One lookup serves both the field and the click handler, so the description passed here names
    // both; it is used in the error raised when the id is missing.
    View view = Utils.findRequiredView(source, R.id.createInterviews, "field 'floatingActionButton' and method 'createInterview'");
    // castView checks that the view found is a FloatingActionButton before it is assigned to the
    // field.
    target.floatingActionButton = Utils.castView(view, R.id.createInterviews, "field 'floatingActionButton'", FloatingActionButton.class);
    createInterviewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.createInterview();
      }
    });
  }

  @Override
  public void unbind() {
    CandidateInterviewFragmentList target = this.target;
    // target serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.no_interview = null;
    target.floatingActionButton = null;

    // Removing the listener stops clicks from reaching a fragment whose views have been released.
    createInterviewsView.setOnClickListener(null);
    createInterviewsView = null;
  }
}
