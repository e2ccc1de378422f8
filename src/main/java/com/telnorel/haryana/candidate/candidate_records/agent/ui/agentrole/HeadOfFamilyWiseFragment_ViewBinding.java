/*
 * Attaches views from the inflated layout to the fragment's fields and routes clicks on the
 * floating button to createNewAgentRequest, then undoes that on unbind. The constructor looks up
 * each view by id and fails if one is missing or of the wrong type. unbind clears the fields and
 * the click listener and can succeed only once.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class HeadOfFamilyWiseFragment_ViewBinding implements Unbinder {
  private HeadOfFamilyWiseFragment target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View fabCallerListView;

  @UiThread
  public HeadOfFamilyWiseFragment_ViewBinding(final HeadOfFamilyWiseFragment target, View view) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.hof_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(view, R.id.error_message, "field 'error_message'", TextView.class);
    View view1 = Utils.findRequiredView(view, R.id.fab_caller_list, "method 'createNewAgentRequest'");
    fabCallerListView = view1;
    // Debouncing listener filters rapid repeated taps before calling the fragment.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.createNewAgentRequest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadOfFamilyWiseFragment target = this.target;
    // target is nulled below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;

    fabCallerListView.setOnClickListener(null);
    fabCallerListView = null;
  }
}
