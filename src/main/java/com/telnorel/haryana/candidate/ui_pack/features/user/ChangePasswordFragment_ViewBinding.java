/*
 * Connects a ChangePasswordFragment to its inflated layout. The constructor finds each required
 * view by id, assigns the three password fields and attaches debounced click listeners to the
 * cancel and update buttons. ButterKnife's required lookups throw if a view is missing or of the
 * wrong type. unbind undoes all of this once.
 */
package com.telnorel.haryana.candidate.ui_pack.features.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import telnorel.inc.mofar.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners.
   */
  private View view7f0900e5;

  private View view7f0904b5;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPassword'", TextInputEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextInputEditText.class);
    target.cnfpassword = Utils.findRequiredViewAsType(source, R.id.cnfpassword, "field 'cnfpassword'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.cancelUpdate, "method 'cancelChangePassword'");
    view7f0900e5 = view;
    // A debouncing listener ignores rapid repeat taps until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.updatePassword, "method 'changePassword'");
    view7f0904b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPassword = null;
    target.password = null;
    target.cnfpassword = null;

    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
    view7f0904b5.setOnClickListener(null);
    view7f0904b5 = null;
  }
}
