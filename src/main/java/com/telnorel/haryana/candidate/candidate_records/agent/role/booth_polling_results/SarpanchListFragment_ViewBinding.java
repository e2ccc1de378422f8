/*
 * Assigns SarpanchListFragment's list, header and error views from the inflated layout by id. The
 * list and error views come from the app's R, while the header comes from butterknife.R.id.title,
 * matching the R import in the fragment. Each lookup fails when the view is absent or has another
 * type. unbind clears the three fields once, and a second call throws IllegalStateException.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class SarpanchListFragment_ViewBinding implements Unbinder {
  private SarpanchListFragment target;

  public SarpanchListFragment_ViewBinding(SarpanchListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.header_title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'header_title'", TextView.class);
    target.opinion_error = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'opinion_error'", TextView.class);
  }

  @Override
  public void unbind() {
    SarpanchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled is what lets the check above detect a repeated
    // unbind.
    this.target = null;

    target.recyclerView = null;
    target.header_title = null;
    target.opinion_error = null;
  }
}
