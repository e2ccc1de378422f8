/*
 * Binds the fragment's message RecyclerView and error TextView from the inflated layout by id, and
 * clears both again on unbind. findRequiredViewAsType fails at bind time if either view is missing
 * or has the wrong type.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class SocialMessagesToDoFragment_ViewBinding implements Unbinder {
  private SocialMessagesToDoFragment target;

  public SocialMessagesToDoFragment_ViewBinding(SocialMessagesToDoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.social_media_list, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
  }

  @Override
  public void unbind() {
    SocialMessagesToDoFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target was set to null by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;
  }
}
