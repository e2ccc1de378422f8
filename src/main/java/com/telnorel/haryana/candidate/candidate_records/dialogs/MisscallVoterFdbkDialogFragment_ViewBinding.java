/*
 * Connects MisscallVoterFdbkDialogFragment to its layout. The constructor looks up each view by id
 * in the given view and stores it in the fragment's matching field, failing if any view is missing
 * or of the wrong type. It also wires the post button to postData. unbind may run only once: it
 * clears the target, nulls every bound field and removes the button's click listener, and a second
 * call throws IllegalStateException.
 */
package com.telnorel.haryana.candidate.candidate_records.dialogs;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class MisscallVoterFdbkDialogFragment_ViewBinding implements Unbinder {
  private MisscallVoterFdbkDialogFragment target;

  /**
   * Kept so unbind can still reach the button and remove its click listener after the fragment's
   * post field has been nulled.
   */
  private View postView;

  @UiThread
  public MisscallVoterFdbkDialogFragment_ViewBinding(final MisscallVoterFdbkDialogFragment target,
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
    // Looked up as a plain View first, so the same reference serves the typed field, the click
    // listener and postView.
    view = Utils.findRequiredView(source, R.id.post, "field 'post' and method 'postData'");
    target.post = Utils.castView(view, R.id.post, "field 'post'", Button.class);
    postView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so
    // near-simultaneous taps reach postData once instead of sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postData();
      }
    });
    target.isOutOfScope = Utils.findRequiredViewAsType(source, R.id.out_of_scope, "field 'isOutOfScope'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MisscallVoterFdbkDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any repeat call fails the null check above and throws.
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

    // Removing the listener stops the button from holding the anonymous class that refers to the
    // fragment.
    postView.setOnClickListener(null);
    postView = null;
  }
}
