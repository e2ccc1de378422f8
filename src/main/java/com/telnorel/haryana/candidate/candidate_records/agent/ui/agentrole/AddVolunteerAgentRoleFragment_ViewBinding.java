/*
 * Binds the views of an AddVolunteerAgentRoleFragment layout to the fragment's fields and routes
 * their events to its methods, then undoes all of it in unbind. The constructor looks up each
 * required view in source, casts it to the expected widget type and stores it on the target. Six
 * of these views also get listeners that forward to the fragment, and they are kept in this
 * object's own fields so unbind can detach those listeners later. unbind may run only once; a
 * second call throws IllegalStateException.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class AddVolunteerAgentRoleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private AddVolunteerAgentRoleFragment target;

  /**
   * The views below are kept only so unbind can remove the listeners set on them, including the
   * post-changes view, which the target has no field for.
   */
  private View view7f090284;

  private View view7f0901c8;

  private View view7f09017a;

  private View view7f09036c;

  private View view7f090504;

  private View view7f09035a;

  public AddVolunteerAgentRoleFragment_ViewBinding(final AddVolunteerAgentRoleFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view has
    // another type, so the layout must contain every one of these views.
    target.name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'name'", EditText.class);
    target.fname = Utils.findRequiredViewAsType(source, R.id.edit_fname, "field 'fname'", EditText.class);
    target.edit_voter_id = Utils.findRequiredViewAsType(source, R.id.edit_voter_id, "field 'edit_voter_id'", EditText.class);
    target.mMobileNumber1 = Utils.findRequiredViewAsType(source, R.id.edit_mobilenumber1, "field 'mMobileNumber1'", TextView.class);
    // Both gender radio buttons forward to the same onGenderSelected, which must tell them apart
    // by the buttonView passed in; it is called on unchecking as well as checking.
    view = Utils.findRequiredView(source, R.id.male, "field 'genderMale' and method 'onGenderSelected'");
    target.genderMale = Utils.castView(view, R.id.male, "field 'genderMale'", RadioButton.class);
    view7f090284 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onGenderSelected(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.female, "field 'genderFemale' and method 'onGenderSelected'");
    target.genderFemale = Utils.castView(view, R.id.female, "field 'genderFemale'", RadioButton.class);
    view7f0901c8 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onGenderSelected(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_dob, "field 'dob' and method 'selectDate'");
    target.dob = Utils.castView(view, R.id.edit_dob, "field 'dob'", Button.class);
    view7f09017a = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double tap
    // runs selectDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.profilePhoto, "field 'profilePhoto' and method 'selectImage'");
    target.profilePhoto = Utils.castView(view, R.id.profilePhoto, "field 'profilePhoto'", ImageView.class);
    view7f09036c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.voter_photo_id, "field 'voterIdPhoto' and method 'selectVoterImage'");
    target.voterIdPhoto = Utils.castView(view, R.id.voter_photo_id, "field 'voterIdPhoto'", ImageView.class);
    view7f090504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectVoterImage();
      }
    });
    target.responsibilityType = Utils.findRequiredViewAsType(source, R.id.group_role, "field 'responsibilityType'", LinearLayout.class);
    // Bound only for its click handler; no fragment field refers to this view.
    view = Utils.findRequiredView(source, R.id.postChanges, "method 'updateProfile'");
    view7f09035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.updateProfile();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields still be cleared after this.target is nulled, and the null
    // check above makes a second unbind fail.
    AddVolunteerAgentRoleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.fname = null;
    target.edit_voter_id = null;
    target.mMobileNumber1 = null;
    target.genderMale = null;
    target.genderFemale = null;
    target.dob = null;
    target.profilePhoto = null;
    target.voterIdPhoto = null;
    target.responsibilityType = null;

    ((CompoundButton) view7f090284).setOnCheckedChangeListener(null);
    view7f090284 = null;
    ((CompoundButton) view7f0901c8).setOnCheckedChangeListener(null);
    view7f0901c8 = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
    view7f09036c.setOnClickListener(null);
    view7f09036c = null;
    view7f090504.setOnClickListener(null);
    view7f090504 = null;
    view7f09035a.setOnClickListener(null);
    view7f09035a = null;
  }
}
