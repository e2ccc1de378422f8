/*
 * Binds MyDialogFragment's chatHeader and recyclerView to their views by id; both are required.
 * unbind nulls both fields and empties the target, so calling it a second time throws.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class MyDialogFragment_ViewBinding implements Unbinder {
  private MyDialogFragment target;

  @UiThread
  public MyDialogFragment_ViewBinding(MyDialogFragment target, View source) {
    this.target = target;

    target.chatHeader = Utils.findRequiredViewAsType(source, R.id.chat_header, "field 'chatHeader'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatHeader = null;
    target.recyclerView = null;
  }
}
