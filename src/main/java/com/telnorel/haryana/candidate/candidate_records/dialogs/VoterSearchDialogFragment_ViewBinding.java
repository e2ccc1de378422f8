/*
 * Connects VoterSearchDialogFragment to its inflated layout: it stores five views in the
 * fragment's fields and attaches click listeners that call its clearMappedData, postMappedData and
 * getSearchedVotersNameList methods. The three clickable views are kept here so unbind can remove
 * their listeners as well as null the fields. unbind may be called only once.
 */
package com.telnorel.haryana.candidate.candidate_records.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class VoterSearchDialogFragment_ViewBinding implements Unbinder {
  private VoterSearchDialogFragment target;

  /**
   * These three fields hold the clear, open-details and search views so that unbind can detach
   * their listeners.
   */
  private View view7f090118;

  private View view7f090322;

  private View view7f0903d7;

  public VoterSearchDialogFragment_ViewBinding(final VoterSearchDialogFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view; it is stored in its own field right after each lookup.
    View view;
    target.dialogHeader = Utils.findRequiredViewAsType(source, R.id.dialog_header, "field 'dialogHeader'", TextView.class);
    target.searchVoterEt = Utils.findRequiredViewAsType(source, R.id.search_voter_et, "field 'searchVoterEt'", EditText.class);
    target.searchVoterEtLl = Utils.findRequiredViewAsType(source, R.id.search_voter_et_ll, "field 'searchVoterEtLl'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noVoterInfo = Utils.findRequiredViewAsType(source, R.id.no_voter_info, "field 'noVoterInfo'", TextView.class);
    // A missing id fails here with an exception naming the handler method, before any listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.clear_fetched_data, "method 'clearMappedData'");
    view7f090118 = view;
    // The debouncing listener ignores a second click that arrives right after the first, so a
    // double tap does not run the handler twice.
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
    VoterSearchDialogFragment target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogHeader = null;
    target.searchVoterEt = null;
    target.searchVoterEtLl = null;
    target.recyclerView = null;
    target.noVoterInfo = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbind.
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
  }
}
