/*
 * Connects CandidateChatFragmentlist to its layout. The constructor assigns the list and the error
 * text to the fragment's fields and routes clicks on the add-chat-user button to chooseChatUser.
 * unbind clears those fields and that listener, and it throws if called a second time.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class CandidateChatFragmentlist_ViewBinding implements Unbinder {
  private CandidateChatFragmentlist target;

  private View view7f090148;

  public CandidateChatFragmentlist_ViewBinding(final CandidateChatFragmentlist target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
    // The add button is not stored on the fragment. Only view7f090148 keeps it, so that unbind can
    // detach its click listener.
    view = Utils.findRequiredView(source, R.id.fab_addChatuser, "method 'chooseChatUser'");
    view7f090148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseChatUser();
      }
    });
  }

  @Override
  public void unbind() {
    CandidateChatFragmentlist target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;

    view7f090148.setOnClickListener(null);
    view7f090148 = null;
  }
}
