/*
 * Connects CandidateInterviewCreate's two text fields and its post button to the views of an
 * inflated layout, and detaches them again. The constructor looks up each required view by id and
 * sends button clicks to postInterview through a debouncing listener. unbind nulls those fields
 * and removes the listener, and it may run only once per binding.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class CandidateInterviewCreate_ViewBinding implements Unbinder {
  private CandidateInterviewCreate target;

  private View postInterviewView;

  public CandidateInterviewCreate_ViewBinding(CandidateInterviewCreate target, View view) {
    this.target = target;

    target.interview_title = Utils.findRequiredViewAsType(view, R.id.interview_title, "field 'interview_title'", EditText.class);
    target.youtube_link_input = Utils.findRequiredViewAsType(view, R.id.youtube_link_input, "field 'youtube_link_input'", EditText.class);
    // No fragment field holds the post button, so it is kept here only so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(view, R.id.postInterview, "method 'postInterview'");
    postInterviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.postInterview();
      }
    });
  }

  @Override
  public void unbind() {
    CandidateInterviewCreate target = this.target;
    // target serves as the bound flag: the first unbind nulls it, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interview_title = null;
    target.youtube_link_input = null;

    postInterviewView.setOnClickListener(null);
    postInterviewView = null;
  }
}
