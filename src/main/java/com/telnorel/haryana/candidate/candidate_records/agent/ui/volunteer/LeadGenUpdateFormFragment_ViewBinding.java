/*
 * Looks up the lead form's views in the given layout view, stores them in the fragment's fields,
 * and routes clicks on the post button to the fragment's postData method. The constructor does
 * every lookup at once, so each view ID must exist in the layout with the expected widget type or
 * construction fails. unbind reverses this by nulling every field and detaching the click
 * listener, and it may run only once per binding.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class LeadGenUpdateFormFragment_ViewBinding implements Unbinder {
  private LeadGenUpdateFormFragment target;

  /**
   * Keeps the post button so unbind can detach its listener after the fragment's own field has
   * been nulled.
   */
  private View view691;

  public LeadGenUpdateFormFragment_ViewBinding(final LeadGenUpdateFormFragment target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view says
    // what needed it; the same view serves as both field value and click target.
    view = Utils.findRequiredView(source, R.id.postLead, "field 'postLead' and method 'postData'");
    target.postLead = Utils.castView(view, R.id.postLead, "field 'postLead'", Button.class);
    view691 = view;
    // A second click delivered in the same main-thread pass as the first is dropped, so one double
    // tap calls postData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postData();
      }
    });
    target.ref_name = Utils.findRequiredViewAsType(source, R.id.ref_name, "field 'ref_name'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.ref_address = Utils.findRequiredViewAsType(source, R.id.ref_address, "field 'ref_address'", EditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.ref_mobile = Utils.findRequiredViewAsType(source, R.id.ref_mobile, "field 'ref_mobile'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", RadioButton.class);
    target.discuss = Utils.findRequiredViewAsType(source, R.id.discuss, "field 'discuss'", RadioButton.class);
    target.doubt = Utils.findRequiredViewAsType(source, R.id.doubt, "field 'doubt'", RadioButton.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", RadioButton.class);
  }

  @Override
  public void unbind() {
    LeadGenUpdateFormFragment target = this.target;
    // A second call fails at once instead of running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postLead = null;
    target.ref_name = null;
    target.et_name = null;
    target.address = null;
    target.ref_address = null;
    target.remarks = null;
    target.mobile = null;
    target.ref_mobile = null;
    target.radioGroup = null;
    target.yes = null;
    target.discuss = null;
    target.doubt = null;
    target.no = null;

    // Clearing the listener drops the anonymous class's reference to the fragment, so the button
    // no longer holds it.
    view691.setOnClickListener(null);
    view691 = null;
  }
}
