/*
 * Connects a WorkerListRecyclerViewAdapter.ViewHolder to the views of one inflated row and later
 * cuts that link. The constructor looks up each row view by its id inside the source view and
 * stores it in the matching holder field. unbind reverses this and can be called only once.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class WorkerListRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkerListRecyclerViewAdapter.ViewHolder target;

  public WorkerListRecyclerViewAdapter$ViewHolder_ViewBinding(WorkerListRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or the view is not of
    // the given class, so the row layout must contain every id below with the matching widget
    // type.
    target.srNo = Utils.findRequiredViewAsType(source, R.id.sr_no, "field 'srNo'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.patron = Utils.findRequiredViewAsType(source, R.id.patron, "field 'patron'", TextView.class);
    target.booth = Utils.findRequiredViewAsType(source, R.id.booth, "field 'booth'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.voter_id = Utils.findRequiredViewAsType(source, R.id.voter_id, "field 'voter_id'", TextView.class);
    target.mappedVote = Utils.findRequiredViewAsType(source, R.id.mappedVote, "field 'mappedVote'", TextView.class);
    target.house_location = Utils.findRequiredViewAsType(source, R.id.house_location, "field 'house_location'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    // The field house_number is filled from the id house_no, not from an id of the same name.
    target.house_number = Utils.findRequiredViewAsType(source, R.id.house_no, "field 'house_number'", TextView.class);
    target.sms = Utils.findRequiredViewAsType(source, R.id.sms, "field 'sms'", TextView.class);
    target.whatsapp_link = Utils.findRequiredViewAsType(source, R.id.whatsapp_link, "field 'whatsapp_link'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkerListRecyclerViewAdapter.ViewHolder target = this.target;
    // Clearing this.target before nulling the fields makes a second unbind fail here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srNo = null;
    target.name = null;
    target.patron = null;
    target.booth = null;
    target.mobile = null;
    target.voter_id = null;
    target.mappedVote = null;
    target.house_location = null;
    target.photo = null;
    target.house_number = null;
    target.sms = null;
    target.whatsapp_link = null;
  }
}
