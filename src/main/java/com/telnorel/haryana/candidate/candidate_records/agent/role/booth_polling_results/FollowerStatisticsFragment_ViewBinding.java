/*
 * Finds the fragment's RecyclerView and error TextView in the inflated layout by id and assigns
 * them to its fields. The lookup fails if either view is missing or has another type. unbind
 * clears those fields and may run only once; a second call throws IllegalStateException.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class FollowerStatisticsFragment_ViewBinding implements Unbinder {
  private FollowerStatisticsFragment target;

  public FollowerStatisticsFragment_ViewBinding(FollowerStatisticsFragment target, View source) {
    this.target = target;

    // The quoted field name is the text used in the failure raised when the view cannot be found
    // as a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.opinion_error = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'opinion_error'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowerStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.opinion_error = null;
  }
}
