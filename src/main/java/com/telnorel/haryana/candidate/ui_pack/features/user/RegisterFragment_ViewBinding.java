/*
 * Connects a RegisterFragment to its inflated layout. It fills three text fields, five spinners
 * and the skip label, and attaches debounced click listeners to skip, sign-in and sign-up. unbind
 * nulls those nine fields and removes the three listeners, throwing if it is called a second time.
 */
package com.telnorel.haryana.candidate.ui_pack.features.user;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private RegisterFragment target;

  /**
   * Kept only so unbind can detach the click listeners from these three views.
   */
  private View view7f0903e8;

  private View view7f0900d3;

  private View view7f0900d4;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.booth_incharge_name = Utils.findRequiredViewAsType(source, R.id.booth_incharge_name, "field 'booth_incharge_name'", EditText.class);
    // The mobile field is bound to the layout id edit_mobile, not to an id matching its name.
    target.booth_incharge_mobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'booth_incharge_mobile'", EditText.class);
    target.booth_incharge_id_proof = Utils.findRequiredViewAsType(source, R.id.booth_incharge_id_proof, "field 'booth_incharge_id_proof'", EditText.class);
    target.spinner_zone = Utils.findRequiredViewAsType(source, R.id.spinner_zone, "field 'spinner_zone'", AppCompatSpinner.class);
    target.spinner_assembly = Utils.findRequiredViewAsType(source, R.id.spinner_assembly, "field 'spinner_assembly'", AppCompatSpinner.class);
    // The skip label is both a stored field and a click target, so it is found once and cast.
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'skipLogin'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", AppCompatTextView.class);
    view7f0903e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipLogin();
      }
    });
    target.spinner_block = Utils.findRequiredViewAsType(source, R.id.spinner_block, "field 'spinner_block'", AppCompatSpinner.class);
    target.spinner_village = Utils.findRequiredViewAsType(source, R.id.spinner_village, "field 'spinner_village'", AppCompatSpinner.class);
    target.spinner_booth = Utils.findRequiredViewAsType(source, R.id.spinner_booth, "field 'spinner_booth'", AppCompatSpinner.class);
    // The sign-in and sign-up buttons get listeners but no fields, so the fragment cannot reach
    // them through this binding.
    view = Utils.findRequiredView(source, R.id.btnSignIn, "method 'proceedLogin'");
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignUp, "method 'proceedRegistration'");
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedRegistration();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // Throws on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the constructor assigned to the fragment.
    target.booth_incharge_name = null;
    target.booth_incharge_mobile = null;
    target.booth_incharge_id_proof = null;
    target.spinner_zone = null;
    target.spinner_assembly = null;
    target.skip = null;
    target.spinner_block = null;
    target.spinner_village = null;
    target.spinner_booth = null;

    // Detaching the listeners stops the old views from calling the fragment's skip, login and
    // registration methods.
    view7f0903e8.setOnClickListener(null);
    view7f0903e8 = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
  }
}
