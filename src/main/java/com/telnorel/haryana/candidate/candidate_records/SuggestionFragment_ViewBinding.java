/*
 * Connects SuggestionFragment to its layout. The constructor fills the name, mobile and
 * description fields by id and routes debounced clicks on postSuggestion to postWriteMe. unbind
 * may run only once; it clears those fields and removes the click listener, so the fragment no
 * longer references the views.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class SuggestionFragment_ViewBinding implements Unbinder {
  private SuggestionFragment target;

  private View view7f090364;

  public SuggestionFragment_ViewBinding(final SuggestionFragment target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'name'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'mobile'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.input_description, "field 'description'", EditText.class);
    // This view serves only the click method, so it is kept here for unbind and not stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.postSuggestion, "method 'postWriteMe'");
    view7f090364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.postWriteMe();
      }
    });
  }

  @Override
  public void unbind() {
    SuggestionFragment target = this.target;
    // A second unbind call is rejected, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.mobile = null;
    target.description = null;

    view7f090364.setOnClickListener(null);
    view7f090364 = null;
  }
}
