/*
 * Finds twelve TextViews in a UserProfileDialogFragment layout by resource id and stores them in
 * the fragment's fields, then sets those fields back to null in unbind. The constructor does all
 * the lookups at once, so the fragment can read the fields as soon as binding returns. unbind may
 * run only once per binding.
 */
package com.telnorel.haryana.candidate.candidate_records.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class UserProfileDialogFragment_ViewBinding implements Unbinder {
  private UserProfileDialogFragment target;

  /**
   * Each lookup fails with an exception that names the quoted field if the id is missing from
   * source or the view found cannot be cast to TextView, so a layout change surfaces at bind time
   * rather than later as a null field.
   */
  public UserProfileDialogFragment_ViewBinding(UserProfileDialogFragment target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.dialogHeader = Utils.findRequiredViewAsType(source, R.id.dialog_header, "field 'dialogHeader'", TextView.class);
    target.patron = Utils.findRequiredViewAsType(source, R.id.patron, "field 'patron'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.boothName = Utils.findRequiredViewAsType(source, R.id.booth_name, "field 'boothName'", TextView.class);
    target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
    target.booths = Utils.findRequiredViewAsType(source, R.id.booths, "field 'booths'", TextView.class);
    target.inchargeName = Utils.findRequiredViewAsType(source, R.id.incharge_name, "field 'inchargeName'", TextView.class);
    target.inchargeMobile = Utils.findRequiredViewAsType(source, R.id.incharge_mobile, "field 'inchargeMobile'", TextView.class);
    target.inchargeRole = Utils.findRequiredViewAsType(source, R.id.incharge_role, "field 'inchargeRole'", TextView.class);
  }

  @Override
  public void unbind() {
    UserProfileDialogFragment target = this.target;
    // The target reference doubles as the bound flag, so a second unbind call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after the layout is gone; code that
    // reads them after unbind will see null.
    target.name = null;
    target.dialogHeader = null;
    target.patron = null;
    target.gender = null;
    target.mobile = null;
    target.role = null;
    target.boothName = null;
    target.village = null;
    target.booths = null;
    target.inchargeName = null;
    target.inchargeMobile = null;
    target.inchargeRole = null;
  }
}
