/*
 * Attaches the RecyclerView and message TextView of NewVolunteerRequestListsFragment by view id,
 * and clears those fields again on unbind.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class NewVolunteerRequestListsFragment_ViewBinding implements Unbinder {
  private NewVolunteerRequestListsFragment target;

  public NewVolunteerRequestListsFragment_ViewBinding(NewVolunteerRequestListsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.requested_agentuser, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
  }

  @Override
  public void unbind() {
    NewVolunteerRequestListsFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;
  }
}
