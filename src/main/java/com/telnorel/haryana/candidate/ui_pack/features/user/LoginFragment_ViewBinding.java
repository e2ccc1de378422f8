/*
 * Connects a LoginFragment to its inflated layout. Required lookups fill twelve fields, and seven
 * views get debounced click listeners that call the fragment's login, registration, skip,
 * forgot-password, banner and profile-photo methods. The profile photo also gets a long-click
 * listener. unbind nulls every field, removes every listener and can run only once.
 */
package com.telnorel.haryana.candidate.ui_pack.features.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import telnorel.inc.mofar.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private LoginFragment target;

  /**
   * Each of these seven views is kept only so unbind can remove its listeners after the target's
   * fields have been nulled.
   */
  private View view7f0900d2;

  private View view7f090421;

  private View view7f0903e8;

  private View view7f090306;

  private View view7f0900d3;

  private View view7f090078;

  private View view7f0904c0;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from the layout or
    // the view is not of the given class.
    target.userName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'userName'", EditText.class);
    target.userPass = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'userPass'", EditText.class);
    target.is_RememeberMe_CB = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'is_RememeberMe_CB'", CheckBox.class);
    target.error_messageTV = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_messageTV'", TextView.class);
    // Views that are both a field and a click target are looked up once and then cast, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.btnForgetPassword, "field 'btnForgetPassword' and method 'forgetPassword'");
    target.btnForgetPassword = Utils.castView(view, R.id.btnForgetPassword, "field 'btnForgetPassword'", TextView.class);
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    target.editPasswordLayout = Utils.findRequiredViewAsType(source, R.id.editPasswordLayout, "field 'editPasswordLayout'", TextInputLayout.class);
    target.loginViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'loginViewLinearLayout'", LinearLayout.class);
    // Tapping the success message calls a fragment method of the same name.
    view = Utils.findRequiredView(source, R.id.success_logged_in_message, "field 'success_logged_in_message' and method 'success_logged_in_message'");
    target.success_logged_in_message = Utils.castView(view, R.id.success_logged_in_message, "field 'success_logged_in_message'", TextView.class);
    view7f090421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.success_logged_in_message();
      }
    });
    // The layout id skip is stored in a field named skip_login.
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip_login' and method 'skipLogin'");
    target.skip_login = Utils.castView(view, R.id.skip, "field 'skip_login'", AppCompatTextView.class);
    view7f0903e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_account, "field 'no_account' and method 'proceedRegistration'");
    target.no_account = Utils.castView(view, R.id.no_account, "field 'no_account'", AppCompatTextView.class);
    view7f090306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedRegistration();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'proceedLogin'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", AppCompatButton.class);
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedLogin();
      }
    });
    // The view with id applink_layout is stored as candidate_banner and, when tapped, opens links.
    view = Utils.findRequiredView(source, R.id.applink_layout, "field 'candidate_banner' and method 'openTelnorelAdvtLinks'");
    target.candidate_banner = Utils.castView(view, R.id.applink_layout, "field 'candidate_banner'", RelativeLayout.class);
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTelnorelAdvtLinks();
      }
    });
    // The profile photo is kept in no fragment field, only in the local view reference, yet it
    // carries two listeners.
    view = Utils.findRequiredView(source, R.id.user_profile_photo, "method 'user_profile_photo' and method 'showAppVersion'");
    view7f0904c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.user_profile_photo();
      }
    });
    // The long click is not debounced. showAppVersion's return value tells Android whether the
    // long press was consumed; false lets the ordinary click also fire on release.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.showAppVersion();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views after its layout is torn
    // down.
    target.userName = null;
    target.userPass = null;
    target.is_RememeberMe_CB = null;
    target.error_messageTV = null;
    target.btnForgetPassword = null;
    target.editPasswordLayout = null;
    target.loginViewLinearLayout = null;
    target.success_logged_in_message = null;
    target.skip_login = null;
    target.no_account = null;
    target.btnSignIn = null;
    target.candidate_banner = null;

    // Listeners are removed so the old views can no longer call into the fragment.
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f090421.setOnClickListener(null);
    view7f090421 = null;
    view7f0903e8.setOnClickListener(null);
    view7f0903e8 = null;
    view7f090306.setOnClickListener(null);
    view7f090306 = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
    view7f0904c0.setOnClickListener(null);
    // The profile photo had both a click and a long-click listener, so both are cleared.
    view7f0904c0.setOnLongClickListener(null);
    view7f0904c0 = null;
  }
}
