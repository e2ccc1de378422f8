/*
 * Looks up the fragment's views by id, assigns them to its fields, and routes clicks on the error
 * message to transitBack and clicks on the post button to onClickFab, both through debouncing
 * listeners. unbind reverses this: it nulls the fields and removes both listeners, and may run
 * only once.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyhomescreen;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import telnorel.inc.mofar.R;

/**
 * Butterknife view bindings for {@link SurveyHomeScreenFragment}.
 */
public class SurveyHomeScreenFragment_ViewBinding implements Unbinder {
  private SurveyHomeScreenFragment target;

  /**
   * Kept so that unbind can detach the post button's click listener.
   */
  private View view;

  /**
   * Kept so that unbind can detach the error message's click listener.
   */
  private View viewSource;

  public SurveyHomeScreenFragment_ViewBinding(final SurveyHomeScreenFragment target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequired calls throw if the id is absent from source or the view has the
    // wrong type, so binding fails at once instead of leaving a field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.questionnaire_recycleview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.error_message, "field 'error_message' and method 'transitBack'");
    target.error_message = Utils.castView(view, R.id.error_message, "field 'error_message'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transitBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.postResult, "field 'fab' and method 'onClickFab'");
    target.fab = Utils.castView(view, R.id.postResult, "field 'fab'", FloatingActionButton.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab();
      }
    });
    target.sv = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'sv'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    SurveyHomeScreenFragment target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;
    target.fab = null;
    target.sv = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    view.setOnClickListener(null);
    view = null;
  }
}
