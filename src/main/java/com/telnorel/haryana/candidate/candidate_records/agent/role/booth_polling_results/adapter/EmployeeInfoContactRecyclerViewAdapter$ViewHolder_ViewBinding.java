/*
 * Connects an EmployeeInfoContactRecyclerViewAdapter row holder to its layout. The constructor
 * looks up nine required TextViews in the source view by id and assigns each to its holder field.
 * unbind reverses this by setting every field to null and forgetting the holder.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class EmployeeInfoContactRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmployeeInfoContactRecyclerViewAdapter.ViewHolder target;

  public EmployeeInfoContactRecyclerViewAdapter$ViewHolder_ViewBinding(
      EmployeeInfoContactRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;
    // A missing id, or a view that is not a TextView, makes the lookup throw with the field named
    // in the message.
    target.dob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dob'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.patron = Utils.findRequiredViewAsType(source, R.id.patron, "field 'patron'", TextView.class);
    target.booth = Utils.findRequiredViewAsType(source, R.id.booth, "field 'booth'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'"
        , TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.sms = Utils.findRequiredViewAsType(source, R.id.sms, "field 'sms'", TextView.class);
    target.whatsappLink = Utils.findRequiredViewAsType(source, R.id.whatsapp_link, "field 'whatsappLink'"
        , TextView.class);
  }

  @Override
  public void unbind() {
    EmployeeInfoContactRecyclerViewAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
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
