/*
 * Connects an agent-entry fragment to its layout and forwards widget events to the fragment. The
 * constructor looks up each required view by ID, casts it to the field's type and stores it on the
 * fragment. It attaches listeners that call back into the fragment: checked-change for the two
 * gender radio buttons, and debounced clicks for the date field, the two photo images, the booth
 * selector and the submit view. Each listened-to view is also kept in a private field so unbind()
 * can detach its listener after clearing the fragment's fields. The binding must be unbound at
 * most once.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.villagerrole;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class AddAgentVillagerRoleFragment_ViewBinding implements Unbinder {
  private AddAgentVillagerRoleFragment target;

  /**
   * These private references exist only so unbind() can remove the listeners; the fragment itself
   * holds none of them except through its typed fields.
   */
  private View genderMaleView;
  private View genderFemaleView;
  private View dobView;
  private View profilePhotoView;
  private View voterIdPhotoView;
  private View boothSelectorView;
  private View postChangesView;

  @UiThread
  public AddAgentVillagerRoleFragment_ViewBinding(final AddAgentVillagerRoleFragment target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'name'", EditText.class);
    target.fname = Utils.findRequiredViewAsType(source, R.id.edit_fname, "field 'fname'", EditText.class);
    target.edit_voter_id = Utils.findRequiredViewAsType(source, R.id.edit_voter_id, "field 'edit_voter_id'", EditText.class);
    target.mMobileNumber1 = Utils.findRequiredViewAsType(source, R.id.edit_mobilenumber1, "field 'mMobileNumber1'", TextView.class);
    // findRequiredView throws if the ID is absent from the inflated layout, and the description
    // string names the field and method in that error. castView then checks the view matches
    // RadioButton before assignment.
    view = Utils.findRequiredView(source, R.id.male, "field 'genderMale' and method 'onGenderSelected'");
    target.genderMale = Utils.castView(view, R.id.male, "field 'genderMale'", RadioButton.class);
    genderMaleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onGenderSelected(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.female, "field 'genderFemale' and method 'onGenderSelected'");
    target.genderFemale = Utils.castView(view, R.id.female, "field 'genderFemale'", RadioButton.class);
    genderFemaleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onGenderSelected(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_dob, "field 'dob' and method 'selectDate'");
    target.dob = Utils.castView(view, R.id.edit_dob, "field 'dob'", TextView.class);
    dobView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the date field opens
    // selectDate once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.profilePhoto, "field 'profilePhoto' and method 'selectImage'");
    target.profilePhoto = Utils.castView(view, R.id.profilePhoto, "field 'profilePhoto'", ImageView.class);
    profilePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.voter_photo_id, "field 'voterIdPhoto' and method 'selectVoterImage'");
    target.voterIdPhoto = Utils.castView(view, R.id.voter_photo_id, "field 'voterIdPhoto'", ImageView.class);
    voterIdPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVoterImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.booth_selector, "field 'booth_selector' and method 'onClick'");
    target.booth_selector = Utils.castView(view, R.id.booth_selector, "field 'booth_selector'", Button.class);
    boothSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The submit view is bound only for its click handler; no fragment field receives it, so this
    // private reference is the only way to detach the listener later.
    view = Utils.findRequiredView(source, R.id.postChanges, "method 'updateProfile'");
    postChangesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateProfile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAgentVillagerRoleFragment target = this.target;
    // A second unbind throws here, before any field is touched, because target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first, then every stored view has its listener set to null and
    // is dropped, so no view keeps a callback into the fragment after unbind.
    target.name = null;
    target.fname = null;
    target.edit_voter_id = null;
    target.mMobileNumber1 = null;
    target.genderMale = null;
    target.genderFemale = null;
    target.dob = null;
    target.profilePhoto = null;
    target.voterIdPhoto = null;
    target.booth_selector = null;

    ((CompoundButton) genderMaleView).setOnCheckedChangeListener(null);
    genderMaleView = null;
    ((CompoundButton) genderFemaleView).setOnCheckedChangeListener(null);
    genderFemaleView = null;
    dobView.setOnClickListener(null);
    dobView = null;
    profilePhotoView.setOnClickListener(null);
    profilePhotoView = null;
    voterIdPhotoView.setOnClickListener(null);
    voterIdPhotoView = null;
    boothSelectorView.setOnClickListener(null);
    boothSelectorView = null;
    postChangesView.setOnClickListener(null);
    postChangesView = null;
  }
}
