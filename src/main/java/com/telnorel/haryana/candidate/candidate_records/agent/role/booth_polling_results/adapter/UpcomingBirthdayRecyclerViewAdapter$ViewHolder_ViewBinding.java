/*
 * Wires the ten TextView fields of a voter row's ViewHolder to the views with matching ids inside
 * the row, and drops those references on unbind. The constructor fills every field at once. unbind
 * may run only once, since it clears its own target first and throws on any later call.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class UpcomingBirthdayRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards, which is how a second unbind is
   * detected.
   */
  private UpcomingBirthdayRecyclerViewAdapter.ViewHolder target;

  public UpcomingBirthdayRecyclerViewAdapter$ViewHolder_ViewBinding(
      final UpcomingBirthdayRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view for the id and throws with the quoted field name if the
    // view is missing or not a TextView, so a row layout lacking any of these ids cannot be bound.
    target.dob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dob'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.patron = Utils.findRequiredViewAsType(source, R.id.patron, "field 'patron'", TextView.class);
    target.booth = Utils.findRequiredViewAsType(source, R.id.booth, "field 'booth'", TextView.class);
    target.voterId = Utils.findRequiredViewAsType(source, R.id.voter_id, "field 'voterId'", TextView.class);
    target.srNo = Utils.findRequiredViewAsType(source, R.id.sr_no, "field 'srNo'", TextView.class);
    target.houseNo = Utils.findRequiredViewAsType(source, R.id.house_no, "field 'houseNo'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.sms = Utils.findRequiredViewAsType(source, R.id.sms, "field 'sms'", TextView.class);
    target.whatsappLink = Utils.findRequiredViewAsType(source, R.id.whatsapp_link, "field 'whatsappLink'", TextView.class);
  }

  @Override
  public void unbind() {
    UpcomingBirthdayRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind throw rather than silently
    // null the fields again.
    this.target = null;

    target.dob = null;
    target.name = null;
    target.patron = null;
    target.booth = null;
    target.voterId = null;
    target.srNo = null;
    target.houseNo = null;
    target.mobile = null;
    target.sms = null;
    target.whatsappLink = null;
  }
}
