/*
 * Binds the request form's title and description fields and its post button to the fragment,
 * sending post button clicks to postNewItemRequest and history button clicks to showHistory. The
 * history button is held only in view687, since the fragment uses it just as a click target.
 * unbind nulls the fields, removes both listeners and throws if called twice.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class MaterialRequestFragment_ViewBinding implements Unbinder {
  private MaterialRequestFragment target;

  private View view676;

  private View view687;

  public MaterialRequestFragment_ViewBinding(final MaterialRequestFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.postRequest, "field 'postSuggestion' and method 'postNewItemRequest'");
    target.postSuggestion = Utils.castView(view, R.id.postRequest, "field 'postSuggestion'", Button.class);
    view676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postNewItemRequest();
      }
    });
    target.inputTitleInfo = Utils.findRequiredViewAsType(source, R.id.input_title_info, "field 'inputTitleInfo'", EditText.class);
    target.inputDescription = Utils.findRequiredViewAsType(source, R.id.input_description, "field 'inputDescription'", EditText.class);
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.fab_history, "method 'showHistory'");
    view687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHistory();
      }
    });
  }

  @Override
  public void unbind() {
    MaterialRequestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postSuggestion = null;
    target.inputTitleInfo = null;
    target.inputDescription = null;

    // Both stored views are set in the constructor, and this point is reached once, so neither is
    // null here.
    view676.setOnClickListener(null);
    view676 = null;
    view687.setOnClickListener(null);
    view687 = null;
  }
}
