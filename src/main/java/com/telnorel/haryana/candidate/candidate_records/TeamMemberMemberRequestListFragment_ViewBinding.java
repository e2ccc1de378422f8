/*
 * Connects the member request fragment's annotated fields to views in its inflated layout;
 * ButterKnife.bind in onCreateView creates this binding, and unbind clears the fields.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class TeamMemberMemberRequestListFragment_ViewBinding implements Unbinder {
  private TeamMemberMemberRequestListFragment target;

  public TeamMemberMemberRequestListFragment_ViewBinding(TeamMemberMemberRequestListFragment target,
      View source) {
    this.target = target;

    // Throws if a view with that id is absent or has another type, so the layout must supply both
    // views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.myteam_list, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamMemberMemberRequestListFragment target = this.target;
    // Blocks a second unbind, since the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears both fields so the fragment stops referencing the destroyed view.
    target.recyclerView = null;
    target.error_message = null;
  }
}
