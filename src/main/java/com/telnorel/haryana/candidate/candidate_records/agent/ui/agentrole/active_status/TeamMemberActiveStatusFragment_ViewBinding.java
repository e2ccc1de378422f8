/*
 * Connects the team status fragment to its layout: the three count TextViews are both fields and
 * click targets, the pending count is only a field, and the three label views only carry click
 * handlers. Each clickable view is kept in a field so unbind can remove its listener. unbind also
 * clears the fragment's view fields and can run only once.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.active_status;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class TeamMemberActiveStatusFragment_ViewBinding implements Unbinder {
  private TeamMemberActiveStatusFragment target;

  /**
   * One field per clickable view, each released in unbind.
   */
  private View totalCountView;
  private View activeCountView;
  private View inactiveCountView;
  private View totalView;
  private View inactiveView;
  private View activeView;

  public TeamMemberActiveStatusFragment_ViewBinding(final TeamMemberActiveStatusFragment target,
      View source) {
    this.target = target;

    View view;
    // The same view serves as the field and as a click target, so the lookup message names both.
    view = Utils.findRequiredView(source, R.id.member_total_count, "field 'member_total_count' and method 'showTotalMemberList'");
    target.member_total_count = Utils.castView(view, R.id.member_total_count, "field 'member_total_count'", TextView.class);
    totalCountView = view;
    // Debouncing listener: rapid repeated clicks are dropped before the fragment's method runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTotalMemberList();
      }
    });
    // The active and inactive counts follow the same pattern as the total count.
    view = Utils.findRequiredView(source, R.id.member_active_count, "field 'member_active_count' and method 'showActiveMemberList'");
    target.member_active_count = Utils.castView(view, R.id.member_active_count, "field 'member_active_count'", TextView.class);
    activeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showActiveMemberList();
      }
    });
    view = Utils.findRequiredView(source, R.id.member_inactive_count, "field 'member_inactive_count' and method 'showInactiveMemberList'");
    target.member_inactive_count = Utils.castView(view, R.id.member_inactive_count, "field 'member_inactive_count'", TextView.class);
    inactiveCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInactiveMemberList();
      }
    });
    // The pending count has no click handler, so it is looked up only as a field.
    target.member_pending_count = Utils.findRequiredViewAsType(source, R.id.member_pending_count, "field 'member_pending_count'", TextView.class);
    // The label views are not stored in the fragment; only their listeners are set.
    view = Utils.findRequiredView(source, R.id.member_total, "method 'showTotalMemberList'");
    totalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTotalMemberList();
      }
    });
    view = Utils.findRequiredView(source, R.id.member_inactive, "method 'showInactiveMemberList'");
    inactiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInactiveMemberList();
      }
    });
    view = Utils.findRequiredView(source, R.id.member_active, "method 'showActiveMemberList'");
    activeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showActiveMemberList();
      }
    });
  }

  @Override
  public void unbind() {
    TeamMemberActiveStatusFragment target = this.target;
    // Calling unbind twice throws, since the target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.member_total_count = null;
    target.member_active_count = null;
    target.member_inactive_count = null;
    target.member_pending_count = null;

    // Listeners are removed before each view is dropped, so the views no longer call back into the
    // fragment.
    totalCountView.setOnClickListener(null);
    totalCountView = null;
    activeCountView.setOnClickListener(null);
    activeCountView = null;
    inactiveCountView.setOnClickListener(null);
    inactiveCountView = null;
    totalView.setOnClickListener(null);
    totalView = null;
    inactiveView.setOnClickListener(null);
    inactiveView = null;
    activeView.setOnClickListener(null);
    activeView = null;
  }
}
