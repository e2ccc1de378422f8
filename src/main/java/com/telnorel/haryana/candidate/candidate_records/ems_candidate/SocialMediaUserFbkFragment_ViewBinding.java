/*
 * Attaches the RecyclerView and message TextView of SocialMediaUserFbkFragment by view id, and
 * clears both fields on unbind.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class SocialMediaUserFbkFragment_ViewBinding implements Unbinder {
  private SocialMediaUserFbkFragment target;

  public SocialMediaUserFbkFragment_ViewBinding(SocialMediaUserFbkFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.social_media_list, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
  }

  @Override
  public void unbind() {
    SocialMediaUserFbkFragment target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;
  }
}
