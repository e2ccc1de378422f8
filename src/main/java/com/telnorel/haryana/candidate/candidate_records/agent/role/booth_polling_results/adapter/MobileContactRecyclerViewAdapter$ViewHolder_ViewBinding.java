/*
 * Fills the view fields of a MobileContactRecyclerViewAdapter.ViewHolder by looking up each
 * TextView by id in the inflated row, and releases them again on unbind. The constructor does all
 * lookups at once, so the holder's fields are usable as soon as binding returns, and unbind sets
 * the fields back to null and drops the holder reference.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class MobileContactRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MobileContactRecyclerViewAdapter.ViewHolder target;

  /**
   * Called with the holder and its row view; the row must contain every id listed below.
   */
  public MobileContactRecyclerViewAdapter$ViewHolder_ViewBinding(MobileContactRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view that is not a TextView makes Butter Knife
    // throw, and the quoted text names the field in that error.
    target.dob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dob'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.patron = Utils.findRequiredViewAsType(source, R.id.patron, "field 'patron'", TextView.class);
    target.booth = Utils.findRequiredViewAsType(source, R.id.booth, "field 'booth'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.sms = Utils.findRequiredViewAsType(source, R.id.sms, "field 'sms'", TextView.class);
    target.whatsappLink = Utils.findRequiredViewAsType(source, R.id.whatsapp_link, "field 'whatsappLink'", TextView.class);
  }

  @Override
  public void unbind() {
    MobileContactRecyclerViewAdapter.ViewHolder target = this.target;
    // Unbinding is one-shot; the target is nulled first so a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dob = null;
    target.name = null;
    target.patron = null;
    target.booth = null;
    target.address = null;
    target.role = null;
    target.mobile = null;
    target.sms = null;
    target.whatsappLink = null;
  }
}
