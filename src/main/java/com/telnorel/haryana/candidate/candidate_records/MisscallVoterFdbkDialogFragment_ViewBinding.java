/*
 * Wires MisscallVoterFdbkDialogFragment to its layout. The constructor looks up each annotated
 * field's view by id, and every view is required. It also routes clicks on the post button to
 * postData through a debouncing listener. unbind nulls every field, detaches the click listener
 * and empties the target, so a second unbind throws.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class MisscallVoterFdbkDialogFragment_ViewBinding implements Unbinder {
  private MisscallVoterFdbkDialogFragment target;

  /**
   * Keeps the post button so unbind can remove its click listener after the fragment's fields are
   * cleared.
   */
  private View view7f090359;

  @UiThread
  public MisscallVoterFdbkDialogFragment_ViewBinding(MisscallVoterFdbkDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.assemblyIdLayout = Utils.findRequiredViewAsType(source, R.id.assembly_id_layout, "field 'assemblyIdLayout'", TextView.class);
    target.assemblyIdLayoutValue = Utils.findRequiredViewAsType(source, R.id.assembly_id_layout_value, "field 'assemblyIdLayoutValue'", AutoCompleteTextView.class);
    target.villageNameIdLayout = Utils.findRequiredViewAsType(source, R.id.village_name_id_layout, "field 'villageNameIdLayout'", TextView.class);
    target.villageNameIdLayoutValue = Utils.findRequiredViewAsType(source, R.id.village_name_id_layout_value, "field 'villageNameIdLayoutValue'", AutoCompleteTextView.class);
    target.assemblyIdLayoutSpinner = Utils.findRequiredViewAsType(source, R.id.assembly_id_layout_spinner, "field 'assemblyIdLayoutSpinner'", Spinner.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.patronEt = Utils.findRequiredViewAsType(source, R.id.patron_et, "field 'patronEt'", EditText.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", EditText.class);
    // Found as a plain View first because it serves both as the post field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.post, "field 'post' and method 'postData'");
    target.post = Utils.castView(view, R.id.post, "field 'post'", Button.class);
    view7f090359 = view;
    // The debouncing listener turns taps that arrive together into one postData call; a later tap
    // still posts again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postData();
      }
    });
    target.isOutOfScope = Utils.findRequiredViewAsType(source, R.id.out_of_scope, "field 'isOutOfScope'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MisscallVoterFdbkDialogFragment target = this.target;
    // The target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assemblyIdLayout = null;
    target.assemblyIdLayoutValue = null;
    target.villageNameIdLayout = null;
    target.villageNameIdLayoutValue = null;
    target.assemblyIdLayoutSpinner = null;
    target.nameEt = null;
    target.patronEt = null;
    target.feedback = null;
    target.post = null;
    target.isOutOfScope = null;

    view7f090359.setOnClickListener(null);
    view7f090359 = null;
  }
}
