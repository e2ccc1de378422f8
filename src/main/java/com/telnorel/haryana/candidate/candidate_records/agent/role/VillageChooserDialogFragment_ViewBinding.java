/*
 * Finds the village dialog's header text and list by id in the inflated layout and assigns them to
 * the fragment, throwing if either is missing or of the wrong type. unbind nulls both and throws
 * if it is called a second time, so it must pair with exactly one bind.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class VillageChooserDialogFragment_ViewBinding implements Unbinder {
  private VillageChooserDialogFragment target;

  public VillageChooserDialogFragment_ViewBinding(VillageChooserDialogFragment target,
      View source) {
    this.target = target;

    target.chatHeader = Utils.findRequiredViewAsType(source, R.id.chat_header, "field 'chatHeader'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VillageChooserDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatHeader = null;
    target.recyclerView = null;
  }
}
