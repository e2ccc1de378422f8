/*
 * When constructed, assigns the dialog's header text, voter list and no-voter message views into
 * MappedWorkerDialogFragment by id; unbind nulls them again. No click handlers are wired here.
 */
package com.telnorel.haryana.candidate.candidate_records.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class MappedWorkerDialogFragment_ViewBinding implements Unbinder {
  private MappedWorkerDialogFragment target;

  @UiThread
  public MappedWorkerDialogFragment_ViewBinding(MappedWorkerDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout that drops
    // one of these ids fails as soon as the dialog's view is bound.
    target.dialogHeader = Utils.findRequiredViewAsType(source, R.id.dialog_header, "field 'dialogHeader'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noVoterInfo = Utils.findRequiredViewAsType(source, R.id.no_voter_info, "field 'noVoterInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MappedWorkerDialogFragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogHeader = null;
    target.recyclerView = null;
    target.noVoterInfo = null;
  }
}
