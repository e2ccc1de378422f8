/*
 * Connects MarkerFilterDialogFragment to its layout. The constructor finds the header TextView and
 * the RecyclerView in the given view by id and stores them on the fragment, failing if either is
 * missing or of the wrong type. unbind nulls both fields and may run only once, since a second
 * call throws IllegalStateException.
 */
package com.telnorel.haryana.candidate.candidate_records.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class MarkerFilterDialogFragment_ViewBinding implements Unbinder {
  private MarkerFilterDialogFragment target;

  @UiThread
  public MarkerFilterDialogFragment_ViewBinding(MarkerFilterDialogFragment target, View source) {
    this.target = target;

    target.chatHeader = Utils.findRequiredViewAsType(source, R.id.chat_header, "field 'chatHeader'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarkerFilterDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatHeader = null;
    target.recyclerView = null;
  }
}
