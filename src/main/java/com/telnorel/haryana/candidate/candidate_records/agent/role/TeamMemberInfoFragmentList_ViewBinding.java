/*
 * Connects the three views that TeamMemberInfoFragmentList marks with BindView to the inflated
 * layout, and releases them again; ButterKnife.bind in that fragment's onCreateView uses it. Each
 * id is looked up as a required view of the expected type.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class TeamMemberInfoFragmentList_ViewBinding implements Unbinder {
  private TeamMemberInfoFragmentList target;

  public TeamMemberInfoFragmentList_ViewBinding(TeamMemberInfoFragmentList target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.info_list, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
    target.fetchRecordBar = Utils.findRequiredViewAsType(source, R.id.fetchRecordBar, "field 'fetchRecordBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TeamMemberInfoFragmentList target = this.target;
    // unbind can run only once: it forgets the target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;
    target.fetchRecordBar = null;
  }
}
