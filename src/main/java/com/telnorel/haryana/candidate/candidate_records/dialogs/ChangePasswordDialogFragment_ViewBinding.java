/*
 * Connects ChangePasswordDialogFragment to its inflated layout. The constructor looks up the three
 * password fields by id and assigns them into the fragment, then wires the cancel and update
 * buttons to cancelChangePassword and changePassword. unbind reverses this by nulling the fields
 * and listeners, and may be called only once.
 */
package com.telnorel.haryana.candidate.candidate_records.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import telnorel.inc.mofar.R;

public class ChangePasswordDialogFragment_ViewBinding implements Unbinder {
  private ChangePasswordDialogFragment target;

  private View cancelUpdateView;

  private View updatePasswordView;

  @UiThread
  public ChangePasswordDialogFragment_ViewBinding(final ChangePasswordDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and names the field in the message.
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPassword'", TextInputEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextInputEditText.class);
    target.cnfpassword = Utils.findRequiredViewAsType(source, R.id.cnfpassword, "field 'cnfpassword'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.cancelUpdate, "method 'cancelChangePassword'");
    cancelUpdateView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly on one another, which keeps
    // a double tap from sending the password request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.updatePassword, "method 'changePassword'");
    updatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.changePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordDialogFragment target = this.target;
    // Because target is nulled before the cleanup, a second call hits this exception instead of
    // cleaning up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPassword = null;
    target.password = null;
    target.cnfpassword = null;

    // The listeners are detached as well as the fields, because the anonymous listeners hold a
    // reference to the fragment.
    cancelUpdateView.setOnClickListener(null);
    cancelUpdateView = null;
    updatePasswordView.setOnClickListener(null);
    updatePasswordView = null;
  }
}
