/*
 * ButterKnife binding for the broadcast screen: it assigns both text fields and attaches a click
 * handler on the send button that calls postWriteMe, and unbind reverses all of it.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class BroadcastToUsersFragment_ViewBinding implements Unbinder {
  private BroadcastToUsersFragment target;

  /**
   * Holds the send button so unbind can remove the click handler it set.
   */
  private View view7f090364;

  public BroadcastToUsersFragment_ViewBinding(final BroadcastToUsersFragment target,
      View source) {
    this.target = target;

    View view;
    target.description = Utils.findRequiredViewAsType(source, R.id.input_description, "field 'description'", EditText.class);
    target.input_description_title = Utils.findRequiredViewAsType(source, R.id.input_description_title, "field 'input_description_title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.postSuggestion, "method 'postWriteMe'");
    view7f090364 = view;
    // A debouncing listener ignores further taps that arrive right after one is handled, so a
    // quick double tap reaches postWriteMe once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postWriteMe();
      }
    });
  }

  @Override
  public void unbind() {
    BroadcastToUsersFragment target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.input_description_title = null;

    // Removing the handler stops the button from keeping a reference to the fragment.
    view7f090364.setOnClickListener(null);
    view7f090364 = null;
  }
}
