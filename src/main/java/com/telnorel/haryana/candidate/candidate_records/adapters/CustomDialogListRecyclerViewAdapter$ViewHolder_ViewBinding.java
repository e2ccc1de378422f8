/*
 * Wires the three views of a CustomDialogListRecyclerViewAdapter row holder by id and clears them
 * again on unbind.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class CustomDialogListRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomDialogListRecyclerViewAdapter.ViewHolder target;

  public CustomDialogListRecyclerViewAdapter$ViewHolder_ViewBinding(CustomDialogListRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class;
    // the quoted text names the field in that message.
    target.platformLayout = Utils.findRequiredViewAsType(source, R.id.platformLayout, "field 'platformLayout'", RelativeLayout.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'mNameView'", TextView.class);
    target.mNameView_info = Utils.findRequiredViewAsType(source, R.id.profile_name_info, "field 'mNameView_info'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomDialogListRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.platformLayout = null;
    target.mNameView = null;
    target.mNameView_info = null;
  }
}
