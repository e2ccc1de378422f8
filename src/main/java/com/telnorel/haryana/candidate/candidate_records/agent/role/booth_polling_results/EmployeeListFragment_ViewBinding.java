/*
 * Connects the employee list fragment's list, title and error text fields to views in its layout
 * by id, and clears them on unbind. The title lookup uses butterknife.R.id.title, while the others
 * use the app's R. unbind nulls the target first, so a second call throws IllegalStateException.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class EmployeeListFragment_ViewBinding implements Unbinder {
  private EmployeeListFragment target;

  public EmployeeListFragment_ViewBinding(EmployeeListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.header_title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'header_title'", TextView.class);
    target.opinion_error = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'opinion_error'", TextView.class);
  }

  @Override
  public void unbind() {
    EmployeeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.header_title = null;
    target.opinion_error = null;
  }
}
