/*
 * Binds the views of the volunteer profile layout into VolunteerProfileUpdateFragment's fields and
 * routes their events to the fragment's handler methods, then undoes both in unbind. The
 * constructor looks up each view by id under the given source view and assigns it to the target's
 * field. For every view that gets a listener, it also keeps that view in a private field so unbind
 * can detach the listener later. unbind may run only once, because the target reference it checks
 * is cleared on the first call.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class VolunteerProfileUpdateFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, so a null value here means the bindings are
   * already gone.
   */
  private VolunteerProfileUpdateFragment target;

  /**
   * Each of these private views holds one view that received a listener, kept only so unbind can
   * remove it; all are null after unbind.
   */
  private View view2131296469;

  private View view2131296433;

  private View view2131297026;

  private View view2131296955;

  private View view2131297264;

  private View view2131297360;

  public VolunteerProfileUpdateFragment_ViewBinding(final VolunteerProfileUpdateFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source view or the view is not of
    // the given class, and the error message names the field in the quoted string.
    target.name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'name'", EditText.class);
    target.fname = Utils.findRequiredViewAsType(source, R.id.edit_fname, "field 'fname'", EditText.class);
    target.edit_voter_id = Utils.findRequiredViewAsType(source, R.id.edit_voter_id, "field 'edit_voter_id'", EditText.class);
    // mMobileNumber1 is bound as a TextView, unlike the other contact inputs, which are EditText.
    target.mMobileNumber1 = Utils.findRequiredViewAsType(source, R.id.edit_mobilenumber1, "field 'mMobileNumber1'", TextView.class);
    target.mobilenumber2 = Utils.findRequiredViewAsType(source, R.id.edit_mobilenumber2, "field 'mobilenumber2'", EditText.class);
    target.agent_email_id = Utils.findRequiredViewAsType(source, R.id.edit_agent_email_id, "field 'agent_email_id'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'address'", EditText.class);
    target.office_address = Utils.findRequiredViewAsType(source, R.id.office_address, "field 'office_address'", EditText.class);
    target.facebook_link = Utils.findRequiredViewAsType(source, R.id.edit_facebook_link, "field 'facebook_link'", EditText.class);
    target.instagram_link = Utils.findRequiredViewAsType(source, R.id.edit_instagram_link, "field 'instagram_link'", EditText.class);
    target.twitter_link = Utils.findRequiredViewAsType(source, R.id.edit_twitter_link, "field 'twitter_link'", EditText.class);
    target.whatsapp_link = Utils.findRequiredViewAsType(source, R.id.edit_whatsapp_link, "field 'whatsapp_link'", EditText.class);
    // The description names both the field and the handler method, so an error for a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.male, "field 'genderMale' and method 'onGenderSelected'");
    target.genderMale = Utils.castView(view, R.id.male, "field 'genderMale'", RadioButton.class);
    view2131296469 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both gender buttons share this handler, which receives the button and its new checked
        // state, so it runs on unchecking as well as on checking.
        target.onGenderSelected(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.female, "field 'genderFemale' and method 'onGenderSelected'");
    target.genderFemale = Utils.castView(view, R.id.female, "field 'genderFemale'", RadioButton.class);
    view2131296433 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onGenderSelected(p0, p1);
      }
    });
    target.edit_ref_name = Utils.findRequiredViewAsType(source, R.id.edit_ref_name, "field 'edit_ref_name'", EditText.class);
    target.edit_ref_contact = Utils.findRequiredViewAsType(source, R.id.edit_ref_contact, "field 'edit_ref_contact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_dob, "field 'dob' and method 'selectDate'");
    target.dob = Utils.castView(view, R.id.edit_dob, "field 'dob'", TextView.class);
    view2131297026 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens the date picker
    // path only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.profilePhoto, "field 'profilePhoto' and method 'selectImage'");
    target.profilePhoto = Utils.castView(view, R.id.profilePhoto, "field 'profilePhoto'", ImageView.class);
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
    // postChanges is looked up only to attach its click handler; the fragment holds no field for
    // it.
    view = Utils.findRequiredView(source, R.id.postChanges, "method 'updateProfile'");
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateProfile();
      }
    });
    // The touch handler goes on the view with id whatsapp_link, which is not the
    // edit_whatsapp_link view stored in the whatsapp_link field.
    view = Utils.findRequiredView(source, R.id.whatsapp_link, "method 'update'");
    view2131297360 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // castParam casts the touched view to EditText and throws if it is another type; update's
        // result is returned, so true consumes the touch and the view does no further handling of
        // it.
        return target.update(Utils.castParam(p0, "onTouch", 0, "update", 0, EditText.class));
      }
    });
  }

  @Override
  public void unbind() {
    VolunteerProfileUpdateFragment target = this.target;
    // Reading target into a local first lets the method clear the field before nulling the
    // target's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps it from holding views after they are unbound.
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
    target.profilePhoto = null;

    ((CompoundButton) view2131296469).setOnCheckedChangeListener(null);
    view2131296469 = null;
    ((CompoundButton) view2131296433).setOnCheckedChangeListener(null);
    view2131296433 = null;
    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // fragment.
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131297360.setOnTouchListener(null);
    view2131297360 = null;
  }
}
