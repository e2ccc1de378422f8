/*
 * Assigns the fragment's list, header and error views from the inflated layout by id. The header
 * is found under butterknife.R.id.title rather than the app's R, and a missing or mistyped view
 * fails the lookup. unbind nulls all three fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class PendingRequestListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind.
   */
  private PendingRequestListFragment target;

  public PendingRequestListFragment_ViewBinding(PendingRequestListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.header_title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'header_title'", TextView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
  }

  @Override
  public void unbind() {
    PendingRequestListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.header_title = null;
    target.error_message = null;
  }
}
