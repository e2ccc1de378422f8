/*
 * Connects PublicIssuesFragment to its inflated layout. The constructor puts the three input views
 * into the fragment's public fields and sends taps on postSuggestion to postWriteMe; unbind
 * reverses both.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class PublicIssuesFragment_ViewBinding implements Unbinder {
  private PublicIssuesFragment target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View view2131297124;

  public PublicIssuesFragment_ViewBinding(final PublicIssuesFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view is not an EditText, instead
    // of leaving a null field.
    target.name = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'name'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'mobile'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.input_description, "field 'description'", EditText.class);
    view = Utils.findRequiredView(source, R.id.postSuggestion, "method 'postWriteMe'");
    view2131297124 = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not post the issue
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postWriteMe();
      }
    });
  }

  @Override
  public void unbind() {
    PublicIssuesFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views of a discarded layout.
    target.name = null;
    target.mobile = null;
    target.description = null;

    view2131297124.setOnClickListener(null);
    view2131297124 = null;
  }
}
