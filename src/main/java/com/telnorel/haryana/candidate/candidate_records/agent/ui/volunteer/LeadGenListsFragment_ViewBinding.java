/*
 * ButterKnife binding for LeadGenListsFragment. The constructor looks up the recycler view and the
 * error text by id in the inflated view and assigns them to the fragment, failing if either is
 * missing or of another type. unbind clears both fields and throws if it is called a second time.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class LeadGenListsFragment_ViewBinding implements Unbinder {
  private LeadGenListsFragment target;

  public LeadGenListsFragment_ViewBinding(LeadGenListsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
  }

  @Override
  public void unbind() {
    LeadGenListsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;
  }
}
