/*
 * Connects EmployeeVoterSearchDialogFragment's header, search field, result list and message view
 * to their ids in the inflated layout. It attaches click handlers to three buttons that call the
 * fragment's clear, details and search methods. The three button views are kept in fields so
 * unbind() can remove their listeners and release them along with the fragment's view fields.
 */
package com.telnorel.haryana.candidate.ui_pack.employee;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class EmployeeVoterSearchDialogFragment_ViewBinding implements Unbinder {
  private EmployeeVoterSearchDialogFragment target;

  /**
   * Kept only so unbind() can remove the click listener from this button.
   */
  private View view7f090118;

  private View view7f090322;

  private View view7f0903d7;

  public EmployeeVoterSearchDialogFragment_ViewBinding(final EmployeeVoterSearchDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has a different type. The quoted text
    // names the field in that error.
    target.dialogHeader = Utils.findRequiredViewAsType(source, R.id.dialog_header, "field 'dialogHeader'", TextView.class);
    target.searchVoterEt = Utils.findRequiredViewAsType(source, R.id.search_voter_et, "field 'searchVoterEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noVoterInfo = Utils.findRequiredViewAsType(source, R.id.no_voter_info, "field 'noVoterInfo'", TextView.class);
    // The quoted text names the method wired to this view, for the same error.
    view = Utils.findRequiredView(source, R.id.clear_fetched_data, "method 'clearMappedData'");
    view7f090118 = view;
    // DebouncingOnClickListener lets rapid repeated taps run the handler once instead of several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMappedData();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_details_view, "method 'postMappedData'");
    view7f090322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postMappedData();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_voter_button, "method 'getSearchedVotersNameList'");
    view7f0903d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSearchedVotersNameList();
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeVoterSearchDialogFragment target = this.target;
    // Nulling the target first means a second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogHeader = null;
    target.searchVoterEt = null;
    target.recyclerView = null;
    target.noVoterInfo = null;

    // The listeners are removed so the buttons no longer hold the fragment through their anonymous
    // handlers.
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
  }
}
