/*
 * Sets the fragment's RecyclerView and error text fields from the inflated layout, and clears them
 * when unbind is called.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.super_admin;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class CredentialnfoListsFragment_ViewBinding implements Unbinder {
  private CredentialnfoListsFragment target;

  public CredentialnfoListsFragment_ViewBinding(CredentialnfoListsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing from the layout or the view has
    // another type, naming the field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
  }

  @Override
  public void unbind() {
    CredentialnfoListsFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;
  }
}
