/*
 * Binds the approval fragment's four count TextViews and four clickable rows to their layout ids
 * and routes row clicks to the fragment's handler methods. The constructor makes all the bindings,
 * and unbind reverses them once, clearing the fragment fields and removing the listeners.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class CandidateApprovalFragment_ViewBinding implements Unbinder {
  private CandidateApprovalFragment target;

  /**
   * The four row views are kept so unbind can take their click listeners off again.
   */
  private View view7f0902f2;

  private View view7f0904d0;

  private View view7f0903a6;

  private View view7f0901f1;

  public CandidateApprovalFragment_ViewBinding(final CandidateApprovalFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.newBoothInchargeCount = Utils.findRequiredViewAsType(source, R.id.new_booth_incharge_count, "field 'newBoothInchargeCount'", TextView.class);
    target.volunteerInchargeRequestCount = Utils.findRequiredViewAsType(source, R.id.volunteer_incharge_request_count, "field 'volunteerInchargeRequestCount'", TextView.class);
    target.requesstMaterialCount = Utils.findRequiredViewAsType(source, R.id.requesst_material_count, "field 'requesstMaterialCount'", TextView.class);
    target.groundReportCount = Utils.findRequiredViewAsType(source, R.id.ground_report_count, "field 'groundReportCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_booth_incharge_ll, "method 'onNewBoothInchargeLlClicked'");
    view7f0902f2 = view;
    // The debouncing listener drops a repeat tap that arrives while a previous tap is still being
    // handled, so one fast double tap sends one interaction.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewBoothInchargeLlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.volunteer_request_ll, "method 'onVolunteerRequestLlClicked'");
    view7f0904d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVolunteerRequestLlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.requesst_material_ll, "method 'onRequesstMaterialLlClicked'");
    view7f0903a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequesstMaterialLlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ground_report_ll, "method 'onGroundReportLlClicked'");
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroundReportLlClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CandidateApprovalFragment target = this.target;
    // Clearing target first makes a second unbind call fail here rather than touch views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newBoothInchargeCount = null;
    target.volunteerInchargeRequestCount = null;
    target.requesstMaterialCount = null;
    target.groundReportCount = null;

    // Removing the listeners stops the row views from holding references to the fragment after
    // unbinding.
    view7f0902f2.setOnClickListener(null);
    view7f0902f2 = null;
    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;
    view7f0903a6.setOnClickListener(null);
    view7f0903a6 = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
  }
}
