/*
 * Looks up the farmer registration form's views in the given root, stores them in the fragment's
 * fields, and wires click handlers on the date field, the profile photo and two views that have no
 * fields. The constructor needs the inflated layout, because each lookup is required and a missing
 * id or wrong type throws before any later line runs. unbind nulls the fragment fields, removes
 * the four listeners, and throws if it is called a second time.
 */
package com.telnorel.haryana.candidate.ui_pack.farmer;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

/**
 * Binds FarmerRegFragment's form views and click handlers to its layout. Each required lookup
 * throws if the layout lacks that id; views with handlers are kept so unbind can detach them.
 */
public class FarmerRegFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared mark.
   */
  private FarmerRegFragment target;

  /**
   * This and the three views below are kept only so unbind can remove their listeners; where the
   * fragment also has a field, both refer to the same view object.
   */
  private View dobView;

  private View profilePhotoView;

  private View doWeView;

  private View shareAppContainerView;

  public FarmerRegFragment_ViewBinding(final FarmerRegFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the fragment member and ends up in the exception message if the id is
    // missing or the view has another type.
    target.name_layout_value = Utils.findRequiredViewAsType(source, R.id.name_layout_value, "field 'name_layout_value'", EditText.class);
    target.father_name_layout_value = Utils.findRequiredViewAsType(source, R.id.father_name_layout_value, "field 'father_name_layout_value'", EditText.class);
    target.radioMale = Utils.findRequiredViewAsType(source, R.id.male, "field 'radioMale'", RadioButton.class);
    target.radioFemale = Utils.findRequiredViewAsType(source, R.id.female, "field 'radioFemale'", RadioButton.class);
    // The date field is both stored and given a click handler that opens the date picker.
    view = Utils.findRequiredView(source, R.id.dob, "field 'dobTextView' and method 'selectDate'");
    // castView checks the type of the view found above, so if the layout makes the date field
    // something other than a TextView, binding fails here.
    target.dobTextView = Utils.castView(view, R.id.dob, "field 'dobTextView'", TextView.class);
    dobView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap opens one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    // The order of plain lookups does not matter, since each one searches the same root on its
    // own.
    target.sex_group = Utils.findRequiredViewAsType(source, R.id.sex_group, "field 'sex_group'", RadioGroup.class);
    target.mobile_layout_value = Utils.findRequiredViewAsType(source, R.id.mobile_layout_value, "field 'mobile_layout_value'", EditText.class);
    target.villageNameIdLayoutValue = Utils.findRequiredViewAsType(source, R.id.village_name_id_layout_value, "field 'villageNameIdLayoutValue'", AutoCompleteTextView.class);
    target.assemblyIdLayoutValue = Utils.findRequiredViewAsType(source, R.id.assembly_id_layout_value, "field 'assemblyIdLayoutValue'", AutoCompleteTextView.class);
    target.address_value = Utils.findRequiredViewAsType(source, R.id.address_value, "field 'address_value'", EditText.class);
    view = Utils.findRequiredView(source, R.id.profilePhoto, "field 'profilePhoto' and method 'selectImage'");
    target.profilePhoto = Utils.castView(view, R.id.profilePhoto, "field 'profilePhoto'", ImageView.class);
    profilePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
    // These two views are bound only for clicks, and no fragment field refers to them.
    view = Utils.findRequiredView(source, R.id.do_we, "method 'postWriteMe'");
    doWeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postWriteMe();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_app_container, "method 'shareApp'");
    shareAppContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareApp();
      }
    });
  }

  @Override
  public void unbind() {
    FarmerRegFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_layout_value = null;
    target.father_name_layout_value = null;
    target.radioMale = null;
    target.radioFemale = null;
    target.dobTextView = null;
    target.sex_group = null;
    target.mobile_layout_value = null;
    target.villageNameIdLayoutValue = null;
    target.assemblyIdLayoutValue = null;
    target.address_value = null;
    target.profilePhoto = null;

    // Each anonymous listener keeps the captured fragment, so removing the listeners ends that
    // hold.
    dobView.setOnClickListener(null);
    dobView = null;
    profilePhotoView.setOnClickListener(null);
    profilePhotoView = null;
    doWeView.setOnClickListener(null);
    doWeView = null;
    shareAppContainerView.setOnClickListener(null);
    shareAppContainerView = null;
  }
}
