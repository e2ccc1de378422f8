/*
 * Binds RegisterAgentFragment's RecyclerView and error_message to views in its layout and routes
 * clicks on the add-agent button to createNewAgentRequest. unbind clears the two fields and the
 * click listener, and it may be called only once: a second call throws IllegalStateException. A
 * required view that is missing or of another type makes the lookup throw.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class RegisterAgentFragment_ViewBinding implements Unbinder {
  private RegisterAgentFragment target;

  /**
   * Holds the button so unbind can detach its click listener.
   */
  private View view7f0901b2;

  @UiThread
  public RegisterAgentFragment_ViewBinding(final RegisterAgentFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.requested_agentuser, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_addAgentuser, "method 'createNewAgentRequest'");
    view7f0901b2 = view;
    // ButterKnife's debouncing listener drops a click that comes too soon after another, so rapid
    // repeated taps do not call createNewAgentRequest several times.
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
    RegisterAgentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;

    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
  }
}
