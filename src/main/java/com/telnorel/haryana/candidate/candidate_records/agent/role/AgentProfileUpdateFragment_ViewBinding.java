/*
 * Binds the edit form of the agent profile to an AgentProfileUpdateFragment. Its fields are text
 * inputs, two gender radio buttons, a date button and a photo image. The constructor looks up each
 * id in the inflated source and casts it to its declared type. It then wires the radio buttons to
 * onGenderSelected, and the date button, photo and postChanges button to selectDate, selectImage
 * and updateProfile. Five listened views are stored so that unbind can detach their listeners
 * after nulling the fragment's fields. unbind throws if it is called a second time.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class AgentProfileUpdateFragment_ViewBinding implements Unbinder {
  private AgentProfileUpdateFragment target;

  /**
   * This and the next four fields exist only so unbind can remove the listeners set in the
   * constructor.
   */
  private View maleListenedView;

  private View femaleListenedView;

  private View dobListenedView;

  private View profilePhotoListenedView;

  private View postChangesListenedView;

  /**
   * Every id looked up here must exist in source. A missing id or a view of the wrong class throws
   * and stops binding.
   */
  public AgentProfileUpdateFragment_ViewBinding(final AgentProfileUpdateFragment target,
      View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'name'", EditText.class);
    target.fname = Utils.findRequiredViewAsType(source, R.id.edit_fname, "field 'fname'", EditText.class);
    target.edit_voter_id = Utils.findRequiredViewAsType(source, R.id.edit_voter_id, "field 'edit_voter_id'", EditText.class);
    // The mobile number 1 field is bound as a TextView, unlike the neighbouring inputs, which are
    // bound as EditText.
    target.mMobileNumber1 = Utils.findRequiredViewAsType(source, R.id.edit_mobilenumber1, "field 'mMobileNumber1'", TextView.class);
    target.mobilenumber2 = Utils.findRequiredViewAsType(source, R.id.edit_mobilenumber2, "field 'mobilenumber2'", EditText.class);
    target.agent_email_id = Utils.findRequiredViewAsType(source, R.id.edit_agent_email_id, "field 'agent_email_id'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'address'", EditText.class);
    target.office_address = Utils.findRequiredViewAsType(source, R.id.office_address, "field 'office_address'", EditText.class);
    target.facebook_link = Utils.findRequiredViewAsType(source, R.id.edit_facebook_link, "field 'facebook_link'", EditText.class);
    target.instagram_link = Utils.findRequiredViewAsType(source, R.id.edit_instagram_link, "field 'instagram_link'", EditText.class);
    target.twitter_link = Utils.findRequiredViewAsType(source, R.id.edit_twitter_link, "field 'twitter_link'", EditText.class);
    target.whatsapp_link = Utils.findRequiredViewAsType(source, R.id.edit_whatsapp_link, "field 'whatsapp_link'", EditText.class);
    // Both radio buttons send their checked-change events to the same onGenderSelected method. It
    // receives the button that changed and its new checked state, so it runs on both checking and
    // unchecking.
    view = Utils.findRequiredView(source, R.id.male, "field 'genderMale' and method 'onGenderSelected'");
    target.genderMale = Utils.castView(view, R.id.male, "field 'genderMale'", RadioButton.class);
    maleListenedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onGenderSelected(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.female, "field 'genderFemale' and method 'onGenderSelected'");
    target.genderFemale = Utils.castView(view, R.id.female, "field 'genderFemale'", RadioButton.class);
    femaleListenedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onGenderSelected(p0, p1);
      }
    });
    target.edit_ref_name = Utils.findRequiredViewAsType(source, R.id.edit_ref_name, "field 'edit_ref_name'", EditText.class);
    target.edit_ref_contact = Utils.findRequiredViewAsType(source, R.id.edit_ref_contact, "field 'edit_ref_contact'", EditText.class);
    // The date of birth is a Button rather than an input, and a tap on it calls selectDate, where
    // the value is chosen.
    view = Utils.findRequiredView(source, R.id.edit_dob, "field 'dob' and method 'selectDate'");
    target.dob = Utils.castView(view, R.id.edit_dob, "field 'dob'", Button.class);
    dobListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    // The profile image is both a bound field and a click target that calls selectImage.
    view = Utils.findRequiredView(source, R.id.profilePhoto, "field 'profilePhoto' and method 'selectImage'");
    target.profilePhoto = Utils.castView(view, R.id.profilePhoto, "field 'profilePhoto'", ImageView.class);
    profilePhotoListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
    // postChanges has no field on the fragment, so only its View is kept, for listener removal.
    view = Utils.findRequiredView(source, R.id.postChanges, "method 'updateProfile'");
    postChangesListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateProfile();
      }
    });
  }

  @Override
  public void unbind() {
    AgentProfileUpdateFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.fname = null;
    target.edit_voter_id = null;
    target.mMobileNumber1 = null;
    target.mobilenumber2 = null;
    target.agent_email_id = null;
    target.address = null;
    target.office_address = null;
    target.facebook_link = null;
    target.instagram_link = null;
    target.twitter_link = null;
    target.whatsapp_link = null;
    target.genderMale = null;
    target.genderFemale = null;
    target.edit_ref_name = null;
    target.edit_ref_contact = null;
    target.dob = null;
    // The radio buttons got checked-change listeners through a CompoundButton cast, so they are
    // cleared the same way below. The three click listeners follow.
    target.profilePhoto = null;

    ((CompoundButton) maleListenedView).setOnCheckedChangeListener(null);
    maleListenedView = null;
    ((CompoundButton) femaleListenedView).setOnCheckedChangeListener(null);
    femaleListenedView = null;
    dobListenedView.setOnClickListener(null);
    dobListenedView = null;
    profilePhotoListenedView.setOnClickListener(null);
    profilePhotoListenedView = null;
    postChangesListenedView.setOnClickListener(null);
    postChangesListenedView = null;
  }
}
