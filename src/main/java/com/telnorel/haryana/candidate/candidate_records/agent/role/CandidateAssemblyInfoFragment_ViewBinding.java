/*
 * Connects CandidateAssemblyInfoFragment to its inflated layout. The constructor finds the list,
 * the change-assembly button and the error text in source and stores them in the fragment's
 * fields, and it wires the button to showBoothChooserTypeDialog. unbind undoes this and may run
 * only once per binding.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import telnorel.inc.mofar.R;

public class CandidateAssemblyInfoFragment_ViewBinding implements Unbinder {
  private CandidateAssemblyInfoFragment target;

  private View view7f090100;

  public CandidateAssemblyInfoFragment_ViewBinding(final CandidateAssemblyInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from source or the view is not of the
    // given class, so the layout must contain all three views.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expan, "field 'expandableListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.change_assembly, "field 'changeAssembly' and method 'showBoothChooserTypeDialog'");
    target.changeAssembly = Utils.castView(view, R.id.change_assembly, "field 'changeAssembly'", FloatingActionButton.class);
    view7f090100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBoothChooserTypeDialog();
      }
    });
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
  }

  @Override
  public void unbind() {
    CandidateAssemblyInfoFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.changeAssembly = null;
    target.error_message = null;

    // The button view is kept in view7f090100 so its listener can still be removed here after the
    // fragment's field has been nulled.
    view7f090100.setOnClickListener(null);
    view7f090100 = null;
  }
}
