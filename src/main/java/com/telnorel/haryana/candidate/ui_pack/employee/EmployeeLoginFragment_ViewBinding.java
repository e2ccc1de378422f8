/*
 * Looks up the login fragment's views in the given root view, stores them in the fragment's
 * fields, and wires four handlers: taps on the OTP link, the login button and the forget button,
 * and a long press on the login container. The constructor needs an inflated layout, because every
 * lookup is required and a missing id or a wrong view type throws at once. unbind undoes both
 * halves by nulling the fragment fields and detaching each listener, and it may run only once per
 * binding.
 */
package com.telnorel.haryana.candidate.ui_pack.employee;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import telnorel.inc.mofar.R;

/**
 * Binds EmployeeLoginFragment's views and click handlers to its layout. Each required lookup
 * throws if the layout lacks that id; views with handlers are kept so unbind can detach them.
 */
public class EmployeeLoginFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, where null becomes the mark that the binding is already cleared.
   */
  private EmployeeLoginFragment target;

  /**
   * This and the three views below are kept only so unbind can remove the listeners set on them.
   */
  private View loginwithotpView;

  private View loginBtnView;

  private View forgetBtnView;

  private View containerLoginView;

  public EmployeeLoginFragment_ViewBinding(final EmployeeLoginFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the fragment member and appears in the exception thrown when the id is
    // missing or the view has another type.
    target.is_RememeberMe_CB = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'is_RememeberMe_CB'", CheckBox.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'userName'", TextInputEditText.class);
    target.userPassTextInputLayout = Utils.findRequiredViewAsType(source, R.id.editPasswordLayout, "field 'userPassTextInputLayout'", TextInputLayout.class);
    target.userPass = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'userPass'", TextInputEditText.class);
    target.error_messageTV = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_messageTV'", TextView.class);
    // This view is both stored in a field and given a click handler.
    view = Utils.findRequiredView(source, R.id.loginwithotp, "field 'loginwithotpTV' and method 'loginwithOtp'");
    target.loginwithotpTV = Utils.castView(view, R.id.loginwithotp, "field 'loginwithotpTV'", TextView.class);
    loginwithotpView = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so a fast double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginwithOtp();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'proceedLogin'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_btn, "method 'forgetPassword'");
    forgetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    // The value returned by showAppVersion tells Android whether the long press was consumed.
    view = Utils.findRequiredView(source, R.id.container_login, "method 'showAppVersion'");
    containerLoginView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.showAppVersion();
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeLoginFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before anything else is what makes the check above fire on any later call.
    this.target = null;

    target.is_RememeberMe_CB = null;
    target.userName = null;
    target.userPassTextInputLayout = null;
    target.userPass = null;
    target.error_messageTV = null;
    target.loginwithotpTV = null;

    // Each anonymous listener holds the captured fragment, so removing it stops the views from
    // keeping the fragment reachable.
    loginwithotpView.setOnClickListener(null);
    loginwithotpView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    forgetBtnView.setOnClickListener(null);
    forgetBtnView = null;
    containerLoginView.setOnLongClickListener(null);
    containerLoginView = null;
  }
}
