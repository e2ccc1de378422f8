/*
 * Binds a worker-role mapping dialog fragment to its inflated layout. The constructor resolves
 * each required view by id into the fragment's fields and attaches listeners that pass clicks and
 * spinner selections on to fragment methods. The mapped_voters view is both stored in a field and
 * given a click handler, while clear_fetched_data, post_mapped_data and house_location get
 * handlers but no field. Each view given a listener is also held here, so unbind() can detach it
 * after clearing the fragment's fields. unbind() may run once per binding; calling it again
 * throws.
 */
package com.telnorel.haryana.candidate.candidate_records.dialogs;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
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

public class WorkerRoleMappedWorkerDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null left afterwards is the check that rejects
   * a second unbind().
   */
  private WorkerRoleMappedWorkerDialogFragment target;

  /**
   * Views that carry listeners are kept apart from the fragment's fields because unbind() nulls
   * those fields before it detaches the listeners.
   */
  private View mappedVotersView;

  private View searchVoterButtonView;

  private View spinnerPoliticalPostInfoView;

  private View clearFetchedDataView;

  private View postMappedDataView;

  private View houseLocationView;

  /**
   * Each lookup is required: a missing id, or a view of another type, makes ButterKnife throw an
   * IllegalStateException citing the quoted description, so the layout must define every id used
   * here. All listeners capture target, which keeps the fragment reachable from its views until
   * unbind().
   */
  public WorkerRoleMappedWorkerDialogFragment_ViewBinding(
      final WorkerRoleMappedWorkerDialogFragment target, View source) {
    this.target = target;

    View view;
    target.dialogHeader = Utils.findRequiredViewAsType(source, R.id.dialog_header, "field 'dialogHeader'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noVoterInfo = Utils.findRequiredViewAsType(source, R.id.no_voter_info, "field 'noVoterInfo'", TextView.class);
    // Looked up as a plain View so that the one instance can be cast into mappedVoters as a
    // TextView and also given the click listener.
    view = Utils.findRequiredView(source, R.id.mapped_voters, "field 'mappedVoters' and method 'getMappedVotersOnly'");
    target.mappedVoters = Utils.castView(view, R.id.mapped_voters, "field 'mappedVoters'", TextView.class);
    mappedVotersView = view;
    // Debounced: a second click that arrives before the listener re-enables itself is ignored, so
    // one rapid double tap does not run getMappedVotersOnly() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMappedVotersOnly();
      }
    });
    target.isWorker = Utils.findRequiredViewAsType(source, R.id.is_worker, "field 'isWorker'", CheckBox.class);
    target.isOutside = Utils.findRequiredViewAsType(source, R.id.is_outside, "field 'isOutside'", CheckBox.class);
    target.voterAuth = Utils.findRequiredViewAsType(source, R.id.voter_auth, "field 'voterAuth'", LinearLayout.class);
    target.isHeadOfFamily = Utils.findRequiredViewAsType(source, R.id.isHeadOfFamily, "field 'isHeadOfFamily'", CheckBox.class);
    target.isApproachable = Utils.findRequiredViewAsType(source, R.id.isApproachable, "field 'isApproachable'", CheckBox.class);
    target.voterCapabilty = Utils.findRequiredViewAsType(source, R.id.voter_capabilty, "field 'voterCapabilty'", LinearLayout.class);
    target.searchVoterEt = Utils.findRequiredViewAsType(source, R.id.search_voter_et, "field 'searchVoterEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_voter_button, "field 'searchVoterButton' and method 'getSearchedVotersNameList'");
    target.searchVoterButton = Utils.castView(view, R.id.search_voter_button, "field 'searchVoterButton'", ImageButton.class);
    searchVoterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSearchedVotersNameList();
      }
    });
    target.inputSearchLayout = Utils.findRequiredViewAsType(source, R.id.inputSearchLayout, "field 'inputSearchLayout'", RelativeLayout.class);
    target.bySr = Utils.findRequiredViewAsType(source, R.id.by_sr, "field 'bySr'", RadioButton.class);
    target.bySrNo = Utils.findRequiredViewAsType(source, R.id.by_sr_no, "field 'bySrNo'", RadioButton.class);
    target.byVoteId = Utils.findRequiredViewAsType(source, R.id.by_vote_id, "field 'byVoteId'", RadioButton.class);
    target.byName = Utils.findRequiredViewAsType(source, R.id.by_name, "field 'byName'", RadioButton.class);
    target.searchVoterEtLl = Utils.findRequiredViewAsType(source, R.id.search_voter_et_ll, "field 'searchVoterEtLl'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.spinner_political_post_info, "field 'spinner_political_post_info' and method 'spinnerItemSelected'");
    target.spinner_political_post_info = Utils.castView(view, R.id.spinner_political_post_info, "field 'spinner_political_post_info'", Spinner.class);
    spinnerPoliticalPostInfoView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Casts the AdapterView to Spinner, which throws if it is not one, and passes on only the
        // position. For example, selecting the first entry calls spinnerItemSelected(spinner, 0).
        // The row view and row id are ignored.
        target.spinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), p2);
      }

      // Losing the selection reaches no fragment method.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Bound as a field only; unlike the search dialog, no checked-change listener is attached, so
    // toggling this checkbox calls nothing here.
    target.cb_political_post_info = Utils.findRequiredViewAsType(source, R.id.cb_political_post_info, "field 'cb_political_post_info'", CheckBox.class);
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
    // house_location has no fragment field, so houseLocationView is the only reference unbind()
    // can use to remove its listener.
    view = Utils.findRequiredView(source, R.id.house_location, "method 'houseLocationUpdate'");
    houseLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.houseLocationUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    WorkerRoleMappedWorkerDialogFragment target = this.target;
    // Nulling target before the clearing work means any later unbind() call stops here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogHeader = null;
    target.recyclerView = null;
    target.noVoterInfo = null;
    target.mappedVoters = null;
    target.isWorker = null;
    target.isOutside = null;
    target.voterAuth = null;
    target.isHeadOfFamily = null;
    target.isApproachable = null;
    target.voterCapabilty = null;
    target.searchVoterEt = null;
    target.searchVoterButton = null;
    target.inputSearchLayout = null;
    target.bySr = null;
    target.bySrNo = null;
    target.byVoteId = null;
    target.byName = null;
    target.searchVoterEtLl = null;
    target.spinner_political_post_info = null;
    target.cb_political_post_info = null;

    // Detaching goes through the saved references because the fragment fields are already null.
    // Each removal drops that listener's hold on the fragment.
    mappedVotersView.setOnClickListener(null);
    mappedVotersView = null;
    searchVoterButtonView.setOnClickListener(null);
    searchVoterButtonView = null;
    ((AdapterView<?>) spinnerPoliticalPostInfoView).setOnItemSelectedListener(null);
    spinnerPoliticalPostInfoView = null;
    clearFetchedDataView.setOnClickListener(null);
    clearFetchedDataView = null;
    postMappedDataView.setOnClickListener(null);
    postMappedDataView = null;
    houseLocationView.setOnClickListener(null);
    houseLocationView = null;
  }
}
