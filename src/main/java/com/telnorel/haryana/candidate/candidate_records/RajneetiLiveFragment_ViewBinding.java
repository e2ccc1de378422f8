/*
 * Routes taps on RajneetiLiveFragment's applink view to showWriteMe through a debounced listener,
 * and removes that listener in unbind.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class RajneetiLiveFragment_ViewBinding implements Unbinder {
  private RajneetiLiveFragment target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View view2131296375;

  public RajneetiLiveFragment_ViewBinding(final RajneetiLiveFragment target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no applink view.
    view = Utils.findRequiredView(source, R.id.applink, "method 'showWriteMe'");
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWriteMe();
      }
    });
  }

  @Override
  public void unbind() {
    RajneetiLiveFragment target = this.target;
    // Guards against a second unbind, which would otherwise act on an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener breaks the view's reference back to the fragment.
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
