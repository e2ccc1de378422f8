/*
 * Connects each of the nine TextView fields of a SarpanchPanchRecyclerViewAdapter row holder to
 * its view in the row layout, then clears them again. The constructor does every lookup at once.
 * unbind may run only once per binding object.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class SarpanchPanchRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SarpanchPanchRecyclerViewAdapter.ViewHolder target;

  /**
   * Each view is looked up under source by id. findRequiredViewAsType throws if a view is missing
   * or is not a TextView, and its message includes the quoted field description, so the row layout
   * and the holder fields must stay in step.
   */
  public SarpanchPanchRecyclerViewAdapter$ViewHolder_ViewBinding(
      SarpanchPanchRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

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
    SarpanchPanchRecyclerViewAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so an owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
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
