/*
 * Binds the volunteer list fragment's RecyclerView and error text and wires the add button to
 * createNewAgentRequest. That button is kept here so unbind can remove its click listener; unbind
 * clears the fields and throws if called a second time.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class AgentVolunteerRoleFragment_ViewBinding implements Unbinder {
  private AgentVolunteerRoleFragment target;

  private View view7f0901b2;

  public AgentVolunteerRoleFragment_ViewBinding(final AgentVolunteerRoleFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.requested_agentuser, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
    // Bound only for its click handler; the fragment has no field for this button.
    view = Utils.findRequiredView(source, R.id.fab_addAgentuser, "method 'createNewAgentRequest'");
    view7f0901b2 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap sends a single add
    // request to the host.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.createNewAgentRequest();
      }
    });
  }

  @Override
  public void unbind() {
    AgentVolunteerRoleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;

    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
  }
}
