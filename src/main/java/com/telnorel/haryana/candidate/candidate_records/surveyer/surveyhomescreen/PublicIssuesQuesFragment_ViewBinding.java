/*
 * Wires a PublicIssuesQuesFragment to its layout. The constructor finds the recycler view, the
 * error message text and the floating action button in the source view, stores them in the
 * fragment's fields, and attaches debounced click listeners that call transitBack and onClickFab.
 * The two clickable views are also kept here so unbind can detach their listeners. unbind clears
 * the fragment's fields and can run only once: a second call finds the target already null and
 * throws.
 */
package com.telnorel.haryana.candidate.candidate_records.surveyer.surveyhomescreen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import telnorel.inc.mofar.R;

public class PublicIssuesQuesFragment_ViewBinding implements Unbinder {
  private PublicIssuesQuesFragment target;

  /**
   * Kept so unbind can remove the click listener from the error message view.
   */
  private View view7f0901a0;

  /**
   * Kept so unbind can remove the click listener from the floating action button.
   */
  private View view7f090363;

  @UiThread
  public PublicIssuesQuesFragment_ViewBinding(final PublicIssuesQuesFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.questionnaire_recycleview, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so this view must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.error_message, "field 'error_message' and method 'transitBack'");
    target.error_message = Utils.castView(view, R.id.error_message, "field 'error_message'", TextView.class);
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transitBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.postResult, "field 'fab' and method 'onClickFab'");
    target.fab = Utils.castView(view, R.id.postResult, "field 'fab'", FloatingActionButton.class);
    view7f090363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicIssuesQuesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;
    target.fab = null;

    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f090363.setOnClickListener(null);
    view7f090363 = null;
  }
}
