/*
 * Binds the nine TextView fields of MaterialRequestViewAdapter.RequestMaterialInfoViewHolder to
 * the views with the matching ids under a row view, and clears them again. All lookups happen in
 * the constructor, which keeps a reference to the holder. unbind nulls every field and drops that
 * reference, so it can succeed only once.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class MaterialRequestViewAdapter$RequestMaterialInfoViewHolder_ViewBinding implements Unbinder {
  private MaterialRequestViewAdapter.RequestMaterialInfoViewHolder target;

  /**
   * Each lookup finds the view by id under source and casts it to TextView. A missing or wrongly
   * typed view throws, and the message names the quoted field. Here some field names differ from
   * their ids, for example villageName uses village_name.
   */
  public MaterialRequestViewAdapter$RequestMaterialInfoViewHolder_ViewBinding(MaterialRequestViewAdapter.RequestMaterialInfoViewHolder target,
      View source) {
    this.target = target;

    target.villageName = Utils.findRequiredViewAsType(source, R.id.village_name, "field 'villageName'", TextView.class);
    target.materialTitle = Utils.findRequiredViewAsType(source, R.id.materialTitle, "field 'materialTitle'", TextView.class);
    target.materialDescription = Utils.findRequiredViewAsType(source, R.id.materialDescription, "field 'materialDescription'", TextView.class);
    target.requestedBy = Utils.findRequiredViewAsType(source, R.id.requested_by, "field 'requestedBy'", TextView.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", TextView.class);
    target.typeRole = Utils.findRequiredViewAsType(source, R.id.type_role, "field 'typeRole'", TextView.class);
    target.booth = Utils.findRequiredViewAsType(source, R.id.booth, "field 'booth'", TextView.class);
    target.materialStatusHistory = Utils.findRequiredViewAsType(source, R.id.materialStatusHistory, "field 'materialStatusHistory'", TextView.class);
    target.materialStatus = Utils.findRequiredViewAsType(source, R.id.materialStatus, "field 'materialStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing the stored holder before nulling its fields makes a repeated unbind throw "Bindings
    // already cleared." instead of silently doing nothing.
    MaterialRequestViewAdapter.RequestMaterialInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.villageName = null;
    target.materialTitle = null;
    target.materialDescription = null;
    target.requestedBy = null;
    target.mobileNumber = null;
    target.typeRole = null;
    target.booth = null;
    target.materialStatusHistory = null;
    target.materialStatus = null;
  }
}
