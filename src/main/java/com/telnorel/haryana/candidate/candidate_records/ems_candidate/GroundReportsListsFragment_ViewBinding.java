/*
 * Binds the ground reports fragment's RecyclerView and error TextView to their layout ids and
 * clears both fields in unbind. A second unbind throws, because the target is cleared on the
 * first.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class GroundReportsListsFragment_ViewBinding implements Unbinder {
  private GroundReportsListsFragment target;

  public GroundReportsListsFragment_ViewBinding(GroundReportsListsFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
  }

  @Override
  public void unbind() {
    GroundReportsListsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;
  }
}
