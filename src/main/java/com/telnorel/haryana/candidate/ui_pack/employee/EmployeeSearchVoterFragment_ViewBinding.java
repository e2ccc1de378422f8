/*
 * Connects the inflated voter search layout to EmployeeSearchVoterFragment: the constructor looks
 * up each view by id, stores it in the fragment's fields, and attaches click listeners that call
 * the fragment's three click methods. unbind reverses this by clearing those fields and listeners,
 * and it can run only once per binding object.
 */
package com.telnorel.haryana.candidate.ui_pack.employee;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class EmployeeSearchVoterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EmployeeSearchVoterFragment target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View searchVoterButtonView;

  private View clearFetchedDataView;

  private View openDetailsViewView;

  public EmployeeSearchVoterFragment_ViewBinding(final EmployeeSearchVoterFragment target,
      View source) {
    this.target = target;

    // A missing view, or one of the wrong type, makes ButterKnife throw with the field name in the
    // message.
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    target.searchVoterEt = Utils.findRequiredViewAsType(source, R.id.search_voter_et, "field 'searchVoterEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_voter_button, "field 'searchVoterButton' and method 'getSearchedVotersNameList'");
    // Looked up once and then cast, because this view serves both as a field and as the search
    // click source.
    target.searchVoterButton = Utils.castView(view, R.id.search_voter_button, "field 'searchVoterButton'", ImageButton.class);
    searchVoterButtonView = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap
    // starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSearchedVotersNameList();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noVoterInfo = Utils.findRequiredViewAsType(source, R.id.no_voter_info, "field 'noVoterInfo'", TextView.class);
    target.assemblyIdLayoutValue = Utils.findRequiredViewAsType(source, R.id.assembly_id_layout_value, "field 'assemblyIdLayoutValue'", AutoCompleteTextView.class);
    target.villageNameIdLayoutValue = Utils.findRequiredViewAsType(source, R.id.village_name_id_layout_value, "field 'villageNameIdLayoutValue'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.clear_fetched_data, "method 'clearMappedData'");
    clearFetchedDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMappedData();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_details_view, "method 'postMappedData'");
    openDetailsViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postMappedData();
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeSearchVoterFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.details = null;
    target.searchVoterEt = null;
    target.searchVoterButton = null;
    target.recyclerView = null;
    target.noVoterInfo = null;
    target.assemblyIdLayoutValue = null;
    target.villageNameIdLayoutValue = null;

    // Removing the listeners cuts the link from the views back to the fragment that the anonymous
    // listeners hold.
    searchVoterButtonView.setOnClickListener(null);
    searchVoterButtonView = null;
    clearFetchedDataView.setOnClickListener(null);
    clearFetchedDataView = null;
    openDetailsViewView.setOnClickListener(null);
    openDetailsViewView = null;
  }
}
