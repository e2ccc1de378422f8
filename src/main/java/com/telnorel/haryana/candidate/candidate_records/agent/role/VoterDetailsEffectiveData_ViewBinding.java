/*
 * Binds the four text inputs and the radio group of VoterDetailsEffectiveData's layout into its
 * fields, and routes clicks on the next and back views to its next and back methods. Each view is
 * looked up by id under the source view and must exist with the expected type. unbind may run only
 * once and throws IllegalStateException on a second call.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class VoterDetailsEffectiveData_ViewBinding implements Unbinder {
  private VoterDetailsEffectiveData target;

  /**
   * These views are kept only so unbind can remove their click listeners; both are null after
   * unbind.
   */
  private View view2131297028;

  private View view2131296392;

  public VoterDetailsEffectiveData_ViewBinding(final VoterDetailsEffectiveData target,
      View source) {
    this.target = target;

    View view;
    target.edit_effective_name = Utils.findRequiredViewAsType(source, R.id.edit_effective_name, "field 'edit_effective_name'", EditText.class);
    target.edit_effectiveMobile = Utils.findRequiredViewAsType(source, R.id.edit_effectiveMobile, "field 'edit_effectiveMobile'", EditText.class);
    target.edit_effective_name_address = Utils.findRequiredViewAsType(source, R.id.edit_effective_name_address, "field 'edit_effective_name_address'", EditText.class);
    target.edit_effective_remark = Utils.findRequiredViewAsType(source, R.id.edit_effective_remark, "field 'edit_effective_remark'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    view2131297028 = view;
    // The debounced listener ignores a quick second tap, so one double tap triggers next only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    VoterDetailsEffectiveData target = this.target;
    // A null target means unbind already ran, since the first call clears it just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_effective_name = null;
    target.edit_effectiveMobile = null;
    target.edit_effective_name_address = null;
    target.edit_effective_remark = null;
    target.radioGroup = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into
    // the fragment.
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
