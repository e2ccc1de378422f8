/*
 * Connects a JoinTeamUserFragment to the form in its layout: text inputs, a radio group, labels
 * and two autocomplete fields become fields of the fragment. Two views become click triggers: the
 * date-of-birth view calls selectDate and the submit view calls postWriteMe. The constructor
 * throws if any required id is missing from the source view. unbind clears every field, detaches
 * both listeners and may be called only once, because the target reference is the marker of a live
 * binding.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class JoinTeamUserFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while the binding is live; unbind sets it to null.
   */
  private JoinTeamUserFragment target;

  private View dobView;

  private View postJoinTeamRequestView;

  public JoinTeamUserFragment_ViewBinding(final JoinTeamUserFragment target, View source) {
    this.target = target;

    View view;
    // The date-of-birth view serves twice, as the dobTextView field and as the tap target that
    // opens date selection, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.dob, "field 'dobTextView' and method 'selectDate'");
    target.dobTextView = Utils.castView(view, R.id.dob, "field 'dobTextView'", TextView.class);
    dobView = view;
    // Debounced, so a quick double tap calls selectDate only once per handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDate();
      }
    });
    target.name_layout_value = Utils.findRequiredViewAsType(source, R.id.name_layout_value, "field 'name_layout_value'", EditText.class);
    target.father_name_layout_value = Utils.findRequiredViewAsType(source, R.id.father_name_layout_value, "field 'father_name_layout_value'", EditText.class);
    target.mobile_layout_value = Utils.findRequiredViewAsType(source, R.id.mobile_layout_value, "field 'mobile_layout_value'", EditText.class);
    target.voter_id = Utils.findRequiredViewAsType(source, R.id.voter_id, "field 'voter_id'", EditText.class);
    target.address_value = Utils.findRequiredViewAsType(source, R.id.address_value, "field 'address_value'", EditText.class);
    // Looked up as a RadioGroup, so the layout must use that type for this id or the cast check
    // throws.
    target.sex_group = Utils.findRequiredViewAsType(source, R.id.sex_group, "field 'sex_group'", RadioGroup.class);
    target.assemblyIdLayout = Utils.findRequiredViewAsType(source, R.id.assembly_id_layout, "field 'assemblyIdLayout'", TextView.class);
    target.assemblyIdLayoutValue = Utils.findRequiredViewAsType(source, R.id.assembly_id_layout_value, "field 'assemblyIdLayoutValue'", AutoCompleteTextView.class);
    target.villageNameIdLayout = Utils.findRequiredViewAsType(source, R.id.village_name_id_layout, "field 'villageNameIdLayout'", TextView.class);
    target.villageNameIdLayoutValue = Utils.findRequiredViewAsType(source, R.id.village_name_id_layout_value, "field 'villageNameIdLayoutValue'", AutoCompleteTextView.class);
    // This view has no field on the target. postJoinTeamRequestView is its only reference, kept so
    // unbind can remove the listener that calls postWriteMe.
    view = Utils.findRequiredView(source, R.id.postJoinTeamRequest, "method 'postWriteMe'");
    postJoinTeamRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.postWriteMe();
      }
    });
  }

  @Override
  public void unbind() {
    JoinTeamUserFragment target = this.target;
    // After the first unbind the target is null, so a repeated call fails here before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dobTextView = null;
    target.name_layout_value = null;
    target.father_name_layout_value = null;
    target.mobile_layout_value = null;
    target.voter_id = null;
    target.address_value = null;
    target.sex_group = null;
    target.assemblyIdLayout = null;
    target.assemblyIdLayoutValue = null;
    target.villageNameIdLayout = null;
    target.villageNameIdLayoutValue = null;

    // Both listeners are removed through the saved view references, because neither can be reached
    // through the cleared target.
    dobView.setOnClickListener(null);
    dobView = null;
    postJoinTeamRequestView.setOnClickListener(null);
    postJoinTeamRequestView = null;
  }
}
