/*
 * Connects ChangePasswordDialogFragment to its layout. The three password fields receive their
 * views, and the cancel and update buttons call cancelChangePassword and changePassword on the
 * fragment. unbind reverses both steps by nulling the fields and removing the listeners, and it
 * can succeed only once.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import telnorel.inc.mofar.R;

public class ChangePasswordDialogFragment_ViewBinding implements Unbinder {
  private ChangePasswordDialogFragment target;

  /**
   * The button views are kept so that unbind can detach their listeners later.
   */
  private View view2131296485;

  private View view2131297461;

  public ChangePasswordDialogFragment_ViewBinding(final ChangePasswordDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPassword'", TextInputEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextInputEditText.class);
    target.cnfpassword = Utils.findRequiredViewAsType(source, R.id.cnfpassword, "field 'cnfpassword'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.cancelUpdate, "method 'cancelChangePassword'");
    view2131296485 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // being handled, so a double tap does not dismiss twice or post the change twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancelChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.updatePassword, "method 'changePassword'");
    view2131297461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changePassword();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordDialogFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPassword = null;
    target.password = null;
    target.cnfpassword = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes.
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
  }
}
