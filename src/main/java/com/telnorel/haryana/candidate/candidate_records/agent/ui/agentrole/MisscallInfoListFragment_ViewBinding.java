/*
 * Wires MisscallInfoListFragment's recyclerView and error_message fields, and its sync button, to
 * views in the inflated layout, and undoes that wiring in unbind.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class MisscallInfoListFragment_ViewBinding implements Unbinder {
  private MisscallInfoListFragment target;

  private View fabSyncList;

  /**
   * Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
   * string names the field or method. Clicks go through a debouncing listener that drops rapid
   * repeat clicks.
   */
  public MisscallInfoListFragment_ViewBinding(final MisscallInfoListFragment target, View view) {
    this.target = target;

    View source;
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.hof_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(view, R.id.error_message, "field 'error_message'", TextView.class);
    source = Utils.findRequiredView(view, R.id.fab_sync_list, "method 'createNewAgentRequest'");
    fabSyncList = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createNewAgentRequest();
      }
    });
  }

  /**
   * May run once only; a second call throws IllegalStateException. It clears the fields and the
   * click listener so nothing keeps the destroyed views.
   */
  @Override
  public void unbind() {
    MisscallInfoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;

    fabSyncList.setOnClickListener(null);
    fabSyncList = null;
  }
}
