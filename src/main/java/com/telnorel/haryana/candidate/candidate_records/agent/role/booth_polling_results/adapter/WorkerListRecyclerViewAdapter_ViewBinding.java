/*
 * Attaches a click handler to the photo view found in source that calls the adapter's
 * onViewClicked, and detaches it in unbind. DebouncingOnClickListener drops a click that follows
 * another too quickly.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class WorkerListRecyclerViewAdapter_ViewBinding implements Unbinder {
  private WorkerListRecyclerViewAdapter target;

  private View view7f09034c;

  public WorkerListRecyclerViewAdapter_ViewBinding(final WorkerListRecyclerViewAdapter target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.photo, "method 'onViewClicked'");
    view7f09034c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: a second unbind throws. The stored view also loses its
    // listener, so later taps no longer reach the adapter.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09034c.setOnClickListener(null);
    view7f09034c = null;
  }
}
