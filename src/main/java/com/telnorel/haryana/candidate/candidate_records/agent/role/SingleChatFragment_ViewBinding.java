/*
 * Connects SingleChatFragment's annotated fields to views in its inflated layout and sends clicks
 * on the send button to sendMessage. unbind undoes all of it and clears the fragment's view
 * fields.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class SingleChatFragment_ViewBinding implements Unbinder {
  private SingleChatFragment target;

  /**
   * Keeps the send button so unbind can remove its click listener.
   */
  private View view7f0900d9;

  public SingleChatFragment_ViewBinding(final SingleChatFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails here at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reyclerview_message_list, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edittext_chatbox, "field 'editText'", EditText.class);
    target.fetchRecordBar = Utils.findRequiredViewAsType(source, R.id.fetchRecordBar, "field 'fetchRecordBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.button_chatbox_send, "method 'sendMessage'");
    view7f0900d9 = view;
    // The debouncing listener drops repeat clicks until it re-enables itself, so a quick double
    // tap sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
  }

  @Override
  public void unbind() {
    SingleChatFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;
    target.editText = null;
    target.fetchRecordBar = null;

    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
  }
}
