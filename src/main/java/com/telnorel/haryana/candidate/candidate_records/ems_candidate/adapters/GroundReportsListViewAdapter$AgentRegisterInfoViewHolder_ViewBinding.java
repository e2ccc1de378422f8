/*
 * Looks up each view of a ground report row by id in the given root view and assigns it to the
 * matching field of the row holder, then sets those fields back to null on unbind. The constructor
 * runs once per holder. Unbind may run only once, because the first call drops the held target.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class GroundReportsListViewAdapter$AgentRegisterInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose view fields are filled here. Unbind sets it to null, which lets a second unbind
   * call be detected.
   */
  private GroundReportsListViewAdapter.AgentRegisterInfoViewHolder target;

  public GroundReportsListViewAdapter$AgentRegisterInfoViewHolder_ViewBinding(GroundReportsListViewAdapter.AgentRegisterInfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks that id or the view has another type, and the message
    // names the field. So the row layout must contain all eleven views.
    target.mediaIcon = Utils.findRequiredViewAsType(source, R.id.mediaIcon, "field 'mediaIcon'", ImageView.class);
    target.villageName = Utils.findRequiredViewAsType(source, R.id.village_name, "field 'villageName'", TextView.class);
    target.booth_name = Utils.findRequiredViewAsType(source, R.id.booth_name, "field 'booth_name'", TextView.class);
    target.reportTitle = Utils.findRequiredViewAsType(source, R.id.reportTitle, "field 'reportTitle'", TextView.class);
    target.reportMessage = Utils.findRequiredViewAsType(source, R.id.reportMessage, "field 'reportMessage'", TextView.class);
    target.reportBy = Utils.findRequiredViewAsType(source, R.id.report_by, "field 'reportBy'", TextView.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.reportStatusHistory = Utils.findRequiredViewAsType(source, R.id.reportStatusHistory, "field 'reportStatusHistory'", TextView.class);
    target.reportStatus = Utils.findRequiredViewAsType(source, R.id.reportStatus, "field 'reportStatus'", TextView.class);
    target.full_msg_view = Utils.findRequiredViewAsType(source, R.id.full_msg_view, "field 'full_msg_view'", TextView.class);
  }

  @Override
  public void unbind() {
    GroundReportsListViewAdapter.AgentRegisterInfoViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the holder with no references to the row's views.
    target.mediaIcon = null;
    target.villageName = null;
    target.booth_name = null;
    target.reportTitle = null;
    target.reportMessage = null;
    target.reportBy = null;
    target.mobileNumber = null;
    target.role = null;
    target.reportStatusHistory = null;
    target.reportStatus = null;
    target.full_msg_view = null;
  }
}
