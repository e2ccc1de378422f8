/*
 * Connects the voter list fragment to its layout: the constructor looks up the RecyclerView and
 * the error TextView by id and stores them in the fragment's fields, and unbind clears them again.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class VoterByMobileCallFragment_ViewBinding implements Unbinder {
  private VoterByMobileCallFragment target;

  public VoterByMobileCallFragment_ViewBinding(VoterByMobileCallFragment target, View source) {
    this.target = target;

    // Both lookups are required; a missing view or one of another type makes the lookup throw,
    // naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.hof_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
  }

  @Override
  public void unbind() {
    VoterByMobileCallFragment target = this.target;
    // A second unbind fails here, because the target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;
  }
}
