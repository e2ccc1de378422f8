/*
 * Connects AddInfluencerFragment's annotated fields and handlers to the views of its inflated
 * layout. The constructor finds each view by id, casts it to the field's declared type, and
 * installs listeners: both gender buttons call onGenderSelected, the spinner calls
 * spinnerItemSelected, and the createPerson button calls updateProfile. The four views that get
 * listeners are also kept in fields of this class, so unbind can remove those listeners after it
 * nulls the fragment's fields. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class AddInfluencerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AddInfluencerFragment target;

  /**
   * These four fields keep the views that received listeners, only so unbind can detach them
   * later.
   */
  private View view7f090284;

  private View view7f0901c8;

  private View view7f090403;

  private View view7f09012e;

  /**
   * Each required lookup fails when the layout has no view with that id or the view is of another
   * type, so the layout must contain every bound id.
   */
  public AddInfluencerFragment_ViewBinding(final AddInfluencerFragment target, View source) {
    this.target = target;

    View view;
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TextView.class);
    target.tvvoter = Utils.findRequiredViewAsType(source, R.id.tvvoter, "field 'tvvoter'", TextView.class);
    target.editVoter = Utils.findRequiredViewAsType(source, R.id.edit_voter, "field 'editVoter'", EditText.class);
    target.blockVoter = Utils.findRequiredViewAsType(source, R.id.block_voter, "field 'blockVoter'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.blockName = Utils.findRequiredViewAsType(source, R.id.block_name, "field 'blockName'", LinearLayout.class);
    target.tvfName = Utils.findRequiredViewAsType(source, R.id.tvfName, "field 'tvfName'", TextView.class);
    target.editFname = Utils.findRequiredViewAsType(source, R.id.edit_fname, "field 'editFname'", EditText.class);
    target.blockFname = Utils.findRequiredViewAsType(source, R.id.block_fname, "field 'blockFname'", LinearLayout.class);
    target.tvhouse = Utils.findRequiredViewAsType(source, R.id.tvhouse, "field 'tvhouse'", TextView.class);
    target.editPreference = Utils.findRequiredViewAsType(source, R.id.edit_preference, "field 'editPreference'", EditText.class);
    target.blockHouse = Utils.findRequiredViewAsType(source, R.id.block_house, "field 'blockHouse'", LinearLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.editAge = Utils.findRequiredViewAsType(source, R.id.edit_Age, "field 'editAge'", EditText.class);
    target.blockAge = Utils.findRequiredViewAsType(source, R.id.block_age, "field 'blockAge'", LinearLayout.class);
    target.tvsex = Utils.findRequiredViewAsType(source, R.id.tvsex, "field 'tvsex'", TextView.class);
    // The shared view variable holds the male button both for the field cast and for attaching the
    // check listener.
    view = Utils.findRequiredView(source, R.id.male, "field 'male' and method 'onGenderSelected'");
    target.male = Utils.castView(view, R.id.male, "field 'male'", RadioButton.class);
    view7f090284 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Passes the checked state through unchanged; the fragment acts only on true.
        target.onGenderSelected(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.female, "field 'female' and method 'onGenderSelected'");
    target.female = Utils.castView(view, R.id.female, "field 'female'", RadioButton.class);
    view7f0901c8 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onGenderSelected(button, isChecked);
      }
    });
    target.gendergroupid = Utils.findRequiredViewAsType(source, R.id.gendergroupid, "field 'gendergroupid'", RadioGroup.class);
    target.blockGender = Utils.findRequiredViewAsType(source, R.id.block_gender, "field 'blockGender'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.blockAddress = Utils.findRequiredViewAsType(source, R.id.block_address, "field 'blockAddress'", LinearLayout.class);
    target.tvEffectiveMobile = Utils.findRequiredViewAsType(source, R.id.tvEffectiveMobile, "field 'tvEffectiveMobile'", TextView.class);
    target.editEffectiveMobile = Utils.findRequiredViewAsType(source, R.id.edit_effectiveMobile, "field 'editEffectiveMobile'", EditText.class);
    target.blockMobile = Utils.findRequiredViewAsType(source, R.id.block_Mobile, "field 'blockMobile'", LinearLayout.class);
    target.tvremark = Utils.findRequiredViewAsType(source, R.id.tvremark, "field 'tvremark'", TextView.class);
    target.editEffectiveRemark = Utils.findRequiredViewAsType(source, R.id.edit_effective_remark, "field 'editEffectiveRemark'", EditText.class);
    target.blockRemark = Utils.findRequiredViewAsType(source, R.id.block_remark, "field 'blockRemark'", LinearLayout.class);
    target.blockUploader = Utils.findRequiredViewAsType(source, R.id.block_uploader, "field 'blockUploader'", RelativeLayout.class);
    // The spinner is both a bound field and the source of selection events.
    view = Utils.findRequiredView(source, R.id.spinner_political_post_info, "field 'spinner_political_post_info' and method 'spinnerItemSelected'");
    target.spinner_political_post_info = Utils.castView(view, R.id.spinner_political_post_info, "field 'spinner_political_post_info'", Spinner.class);
    view7f090403 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // castParam checks that the event's parent is a Spinner before it reaches
        // spinnerItemSelected, together with the selected position.
        target.spinnerItemSelected(Utils.castParam(parent, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), position);
      }

      // Left empty, so clearing the selection keeps the last influencer type.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // createPerson is not bound to a field; only its click handler is wired, and the view is kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.createPerson, "method 'updateProfile'");
    view7f09012e = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap submits one
    // request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.updateProfile();
      }
    });
  }

  /**
   * Clears the target first, then nulls every bound field, then detaches listeners, so later
   * events cannot reach the fragment through these bindings.
   */
  @Override
  public void unbind() {
    AddInfluencerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
    target.tvvoter = null;
    target.editVoter = null;
    target.blockVoter = null;
    target.tvName = null;
    target.editName = null;
    target.blockName = null;
    target.tvfName = null;
    target.editFname = null;
    target.blockFname = null;
    target.tvhouse = null;
    target.editPreference = null;
    target.blockHouse = null;
    target.tvAge = null;
    target.editAge = null;
    target.blockAge = null;
    target.tvsex = null;
    target.male = null;
    target.female = null;
    target.gendergroupid = null;
    target.blockGender = null;
    target.tvAddress = null;
    target.editAddress = null;
    target.blockAddress = null;
    target.tvEffectiveMobile = null;
    target.editEffectiveMobile = null;
    target.blockMobile = null;
    target.tvremark = null;
    target.editEffectiveRemark = null;
    target.blockRemark = null;
    target.blockUploader = null;
    target.spinner_political_post_info = null;

    ((CompoundButton) view7f090284).setOnCheckedChangeListener(null);
    view7f090284 = null;
    ((CompoundButton) view7f0901c8).setOnCheckedChangeListener(null);
    view7f0901c8 = null;
    ((AdapterView<?>) view7f090403).setOnItemSelectedListener(null);
    view7f090403 = null;
    // The button has only a plain click listener, so no cast is needed to remove it.
    view7f09012e.setOnClickListener(null);
    view7f09012e = null;
  }
}
