/*
 * Binds the fields and handler methods of a VoterDetailsVoterData to the views of its layout. The
 * constructor looks up eight EditTexts and two gender RadioButtons, whose checked changes go to
 * onGenderSelected, and sends clicks on next and skip_submit to next and skipSubmit. Each view
 * with a listener is kept so that unbind can detach it after setting the target's fields to null.
 * unbind can run only once.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class VoterDetailsVoterData_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null marks the binding as cleared.
   */
  private VoterDetailsVoterData target;

  private View view7f090284;

  private View view7f0901c8;

  private View view7f090304;

  private View view7f0903eb;

  @UiThread
  public VoterDetailsVoterData_ViewBinding(final VoterDetailsVoterData target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout has no view with that id or the view is not an EditText.
    target.ward_number = Utils.findRequiredViewAsType(source, R.id.edit_ward_number, "field 'ward_number'", EditText.class);
    target.edit_booth = Utils.findRequiredViewAsType(source, R.id.edit_booth, "field 'edit_booth'", EditText.class);
    target.vote_serial_number = Utils.findRequiredViewAsType(source, R.id.edit_sr, "field 'vote_serial_number'", EditText.class);
    target.voter_house_number = Utils.findRequiredViewAsType(source, R.id.edit_house, "field 'voter_house_number'", EditText.class);
    target.ageEt = Utils.findRequiredViewAsType(source, R.id.edit_Age, "field 'ageEt'", EditText.class);
    target.voter_id = Utils.findRequiredViewAsType(source, R.id.edit_voter, "field 'voter_id'", EditText.class);
    target.voter_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'voter_name'", EditText.class);
    target.patron = Utils.findRequiredViewAsType(source, R.id.edit_fname, "field 'patron'", EditText.class);
    // male and female each get their own listener, but both call the same onGenderSelected.
    view = Utils.findRequiredView(source, R.id.male, "field 'genderMale' and method 'onGenderSelected'");
    target.genderMale = Utils.castView(view, R.id.male, "field 'genderMale'", RadioButton.class);
    view7f090284 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Passes the button and its new checked state; the handler acts only when that state is
        // true.
        target.onGenderSelected(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.female, "field 'genderFemale' and method 'onGenderSelected'");
    target.genderFemale = Utils.castView(view, R.id.female, "field 'genderFemale'", RadioButton.class);
    view7f0901c8 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onGenderSelected(p0, p1);
      }
    });
    // next and skip_submit are bound only to methods, so this class holds the only references to
    // them.
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    view7f090304 = view;
    // The debouncing listener filters rapid repeat clicks, so one double tap does not start two
    // page switches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_submit, "method 'skipSubmit'");
    view7f0903eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoterDetailsVoterData target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ward_number = null;
    target.edit_booth = null;
    target.vote_serial_number = null;
    target.voter_house_number = null;
    target.ageEt = null;
    target.voter_id = null;
    target.voter_name = null;
    target.patron = null;
    target.genderMale = null;
    target.genderFemale = null;

    ((CompoundButton) view7f090284).setOnCheckedChangeListener(null);
    view7f090284 = null;
    ((CompoundButton) view7f0901c8).setOnCheckedChangeListener(null);
    view7f0901c8 = null;
    view7f090304.setOnClickListener(null);
    view7f090304 = null;
    view7f0903eb.setOnClickListener(null);
    view7f0903eb = null;
  }
}
