/*
 * Binds the ten TextView fields of LeadGenListViewAdapter.ViewHolder to the views with the same
 * ids under a row view, and clears them again. The constructor does every lookup at once and keeps
 * a reference to the holder. unbind nulls each field and drops that reference, so each binding can
 * be released only once.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class LeadGenListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeadGenListViewAdapter.ViewHolder target;

  /**
   * Looks up each view under source by its id and casts it to TextView. A missing view, or one of
   * the wrong type, makes the lookup throw, and the quoted field name is the one that error
   * reports.
   */
  public LeadGenListViewAdapter$ViewHolder_ViewBinding(LeadGenListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.ref_name = Utils.findRequiredViewAsType(source, R.id.ref_name, "field 'ref_name'", TextView.class);
    target.ref_mobile = Utils.findRequiredViewAsType(source, R.id.ref_mobile, "field 'ref_mobile'", TextView.class);
    target.ref_address = Utils.findRequiredViewAsType(source, R.id.ref_address, "field 'ref_address'", TextView.class);
    target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
    target.booth = Utils.findRequiredViewAsType(source, R.id.booth, "field 'booth'", TextView.class);
    target.ward = Utils.findRequiredViewAsType(source, R.id.ward, "field 'ward'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local and the field is cleared before the views are nulled. A
    // second call therefore throws instead of acting on a holder that is already cleared.
    LeadGenListViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.name = null;
    target.mobile = null;
    target.address = null;
    target.ref_name = null;
    target.ref_mobile = null;
    target.ref_address = null;
    target.village = null;
    target.booth = null;
    target.ward = null;
  }
}
