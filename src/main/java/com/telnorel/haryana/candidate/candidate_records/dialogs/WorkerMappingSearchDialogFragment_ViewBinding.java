/*
 * Wires a worker-mapping search dialog fragment to its inflated layout. The constructor looks up
 * each required view by resource id and stores it in the fragment's fields. It also attaches
 * listeners that pass clicks, spinner selections and checkbox changes on to fragment methods, with
 * clicks debounced through ButterKnife's DebouncingOnClickListener. Each view that gets a listener
 * is also kept in a private field here, so unbind() can detach those listeners after clearing the
 * fragment's own view fields. unbind() may run once per binding; a second call throws.
 */
package com.telnorel.haryana.candidate.candidate_records.dialogs;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class WorkerMappingSearchDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind() sets it to null, and that null is what makes a
   * repeated unbind() fail.
   */
  private WorkerMappingSearchDialogFragment target;

  /**
   * Kept so unbind() can remove the click listener without going through the fragment's field,
   * which it has already nulled by then.
   */
  private View searchVoterButtonView;

  private View spinnerPoliticalPostInfoView;

  private View viewSource;

  private View clearFetchedDataView;

  private View postMappedDataView;

  private View mappedVotersView;

  /**
   * Every lookup here is required: if the layout lacks one of these ids, or the view has another
   * type, ButterKnife throws an IllegalStateException whose message uses the quoted field or
   * method description. The anonymous listeners capture target, so the views keep the fragment
   * reachable until unbind() removes them.
   */
  public WorkerMappingSearchDialogFragment_ViewBinding(
      final WorkerMappingSearchDialogFragment target, View source) {
    this.target = target;

    View view;
    target.dialogHeader = Utils.findRequiredViewAsType(source, R.id.dialog_header, "field 'dialogHeader'", TextView.class);
    target.voterCapabilty = Utils.findRequiredViewAsType(source, R.id.voter_capabilty, "field 'voterCapabilty'", LinearLayout.class);
    target.isWorker = Utils.findRequiredViewAsType(source, R.id.is_worker, "field 'isWorker'", CheckBox.class);
    target.isHeadOfFamily = Utils.findRequiredViewAsType(source, R.id.isHeadOfFamily, "field 'isHeadOfFamily'", CheckBox.class);
    target.isApproachable = Utils.findRequiredViewAsType(source, R.id.isApproachable, "field 'isApproachable'", CheckBox.class);
    target.isOutside = Utils.findRequiredViewAsType(source, R.id.is_outside, "field 'isOutside'", CheckBox.class);
    target.inputSearchLayout = Utils.findRequiredViewAsType(source, R.id.inputSearchLayout, "field 'inputSearchLayout'", RelativeLayout.class);
    target.searchVoterEt = Utils.findRequiredViewAsType(source, R.id.search_voter_et, "field 'searchVoterEt'", EditText.class);
    // Found as a plain View first so that the same instance can be cast into the fragment field
    // and also given the click listener below.
    view = Utils.findRequiredView(source, R.id.search_voter_button, "field 'searchVoterButton' and method 'getSearchedVotersNameList'");
    target.searchVoterButton = Utils.castView(view, R.id.search_voter_button, "field 'searchVoterButton'", ImageButton.class);
    searchVoterButtonView = view;
    // The debouncing listener ignores another click that arrives before it re-enables itself, so
    // one rapid double tap does not run getSearchedVotersNameList() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSearchedVotersNameList();
      }
    });
    target.searchVoterEtLl = Utils.findRequiredViewAsType(source, R.id.search_voter_et_ll, "field 'searchVoterEtLl'", RadioGroup.class);
    target.bySr = Utils.findRequiredViewAsType(source, R.id.by_sr, "field 'bySr'", RadioButton.class);
    target.byVoteId = Utils.findRequiredViewAsType(source, R.id.by_vote_id, "field 'byVoteId'", RadioButton.class);
    target.byName = Utils.findRequiredViewAsType(source, R.id.by_name, "field 'byName'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noVoterInfo = Utils.findRequiredViewAsType(source, R.id.no_voter_info, "field 'noVoterInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.spinner_political_post_info, "field 'spinner_political_post_info' and method 'spinnerItemSelected'");
    target.spinner_political_post_info = Utils.castView(view, R.id.spinner_political_post_info, "field 'spinner_political_post_info'", Spinner.class);
    spinnerPoliticalPostInfoView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // The AdapterView is cast to Spinner, which throws if it is another type, and only the
        // selected position is passed on; the row view and row id are dropped. Example: picking
        // the third entry calls spinnerItemSelected(spinner, 2).
        target.spinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), p2);
      }

      // Clearing the selection triggers no fragment method.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.cb_political_post_info = Utils.findRequiredViewAsType(source, R.id.cb_political_post_info, "field 'cb_political_post_info'", CheckBox.class);
    // Reuses the checkbox just bound instead of doing a second lookup, and keeps it in viewSource
    // for unbind().
    view = target.cb_political_post_info;
    viewSource = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The new checked state is not passed on, so onCheckChange() has to read the checkbox
        // itself.
        target.onCheckChange();
      }
    });
    // This view has no fragment field, so the reference kept in clearFetchedDataView is the only
    // handle unbind() has on it.
    view = Utils.findRequiredView(source, R.id.clear_fetched_data, "method 'clearMappedData'");
    clearFetchedDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMappedData();
      }
    });
    view = Utils.findRequiredView(source, R.id.post_mapped_data, "method 'postMappedData'");
    postMappedDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postMappedData();
      }
    });
    view = Utils.findRequiredView(source, R.id.mapped_voters, "method 'getMappedVotersOnly'");
    mappedVotersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMappedVotersOnly();
      }
    });
  }

  @Override
  public void unbind() {
    WorkerMappingSearchDialogFragment target = this.target;
    // Copying target to a local and nulling the field first means a second unbind() fails here
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogHeader = null;
    target.voterCapabilty = null;
    target.isWorker = null;
    target.isHeadOfFamily = null;
    target.isApproachable = null;
    target.isOutside = null;
    target.inputSearchLayout = null;
    target.searchVoterEt = null;
    target.searchVoterButton = null;
    target.searchVoterEtLl = null;
    target.bySr = null;
    target.byVoteId = null;
    target.byName = null;
    target.recyclerView = null;
    target.noVoterInfo = null;
    target.spinner_political_post_info = null;
    target.cb_political_post_info = null;

    // Listeners are removed only after the fragment fields are cleared, so the detaching goes
    // through the saved View references; removing them stops the views from reaching the fragment.
    searchVoterButtonView.setOnClickListener(null);
    searchVoterButtonView = null;
    ((AdapterView<?>) spinnerPoliticalPostInfoView).setOnItemSelectedListener(null);
    spinnerPoliticalPostInfoView = null;
    ((CompoundButton) viewSource).setOnCheckedChangeListener(null);
    viewSource = null;
    clearFetchedDataView.setOnClickListener(null);
    clearFetchedDataView = null;
    postMappedDataView.setOnClickListener(null);
    postMappedDataView = null;
    mappedVotersView.setOnClickListener(null);
    mappedVotersView = null;
  }
}
