/*
 * Looks up the header TextView and the RecyclerView in RoleDialogFragment's inflated view and
 * stores them in its fields; unbind nulls them and throws IllegalStateException if called again. A
 * required view that is missing or of another type makes the lookup throw.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class RoleDialogFragment_ViewBinding implements Unbinder {
  private RoleDialogFragment target;

  @UiThread
  public RoleDialogFragment_ViewBinding(RoleDialogFragment target, View source) {
    this.target = target;

    target.chatHeader = Utils.findRequiredViewAsType(source, R.id.chat_header, "field 'chatHeader'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatHeader = null;
    target.recyclerView = null;
  }
}
