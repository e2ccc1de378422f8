/*
 * Binds the agent list fragment's RecyclerView and error text to their layout views and routes
 * debounced clicks on the add button to createNewAgentRequest. unbind clears both fields, detaches
 * the click listener and throws if called a second time.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.villagerrole;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class VillagerRoleFragment_ViewBinding implements Unbinder {
  private VillagerRoleFragment target;

  private View createAgentView;

  @UiThread
  public VillagerRoleFragment_ViewBinding(final VillagerRoleFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.requested_agentuser, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
    // No fragment field receives the add button, so createAgentView is kept only to remove its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.fab_addAgentuser, "method 'createNewAgentRequest'");
    createAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createNewAgentRequest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VillagerRoleFragment target = this.target;
    // The null check makes unbind one-shot, so a repeated call fails instead of dereferencing a
    // listener view that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;

    createAgentView.setOnClickListener(null);
    createAgentView = null;
  }
}
