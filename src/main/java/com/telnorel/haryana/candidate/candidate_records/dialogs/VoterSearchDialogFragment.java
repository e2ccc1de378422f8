/*
 * Lets the user search voters by one of four fields (name, house number, serial number or voter
 * id), send the query to the server and see the matches in a list inside a dialog. setArgument
 * must be called before the dialog is shown, because initViews hands its values to the list
 * adapter. onCreateView inflates and binds the views, onActivityCreated builds the list, and
 * onResume wires the search-type radio group. A search click empties the shared items list and
 * queues a Retrofit call; every response path then calls updateAdapter, which switches between the
 * list and a status text. The isClear flag is set by type changes, the clear button and responses,
 * and updateAdapter resets it after use.
 */
package com.telnorel.haryana.candidate.candidate_records.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.ListSelectedInterface;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters.SearchedVoterDialogRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.BasicVoterInfoResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.VoterBasicInfoItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.VoterDataInfo;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself with the adapter as its ListSelectedInterface, so a row selection can close the
 * dialog.
 */
public class VoterSearchDialogFragment extends DialogFragment implements ListSelectedInterface {


    private static final String TAG = VoterSearchDialogFragment.class.getCanonicalName();
    @BindView(R.id.dialog_header)
    TextView dialogHeader;
    @BindView(R.id.search_voter_et)
    EditText searchVoterEt;
    @BindView(R.id.search_voter_et_ll)
    RadioGroup searchVoterEtLl;
    @BindView(R.id.card_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_voter_info)
    TextView noVoterInfo;
    /**
     * Created once by getMappaedListAdaper, then cleared and refilled in place rather than
     * replaced, so the adapter built with it keeps working on the same object.
     */
    List<VoterBasicInfoItem> items;
    Context context;
    View view;
    AgentRoleBase agentRoleBase;
    /**
     * Passed to the adapter by updateAdapter. It is set true by a search-type change, the clear
     * button and each server outcome, and reset to false at the end of every updateAdapter.
     */
    boolean isClear = false;
    protected List<VoterDataInfo> list;
    private SearchedVoterDialogRecyclerViewAdapter mListAdapter;
    /**
     * Search field sent with each query. It starts as "name" and is replaced by the tag of
     * whichever radio button is checked.
     */
    private String type = "name";

    /**
     * Must run before the views are built, since initViews passes both values straight to the
     * adapter constructor; nothing here checks them for null.
     */
    public void setArgument(AgentRoleBase agentRoleBase,  List<VoterDataInfo> list) {
        this.agentRoleBase = agentRoleBase;
        this.list = list;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_search_voter_fragment_filter, null, false);
        // The title feature has to be requested before the dialog window gets its content, which
        // is why it happens here, right after inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The @BindView fields are null until this call returns.
        ButterKnife.bind(this, view);
        context = view.getContext();
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews runs here because it needs the views bound in onCreateView.
        initViews();
    }

    private void initViews() {
        // The header shows the tag passed to show(), so show(manager, "Search Voter") gives the
        // title "Search Voter".
        dialogHeader.setText(getTag());

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        items = getMappaedListAdaper();

        // The adapter is built once per fragment instance; if the view is recreated, the existing
        // adapter is attached to the new RecyclerView.
        if (mListAdapter == null) {
            mListAdapter = new SearchedVoterDialogRecyclerViewAdapter(items, agentRoleBase, this.list);

        }
        mListAdapter.setDialogInterface(this);
        recyclerView.setAdapter(mListAdapter);

    }

    @Override
    public void selectedItem(String... selItem) {
        // Any selection from the adapter closes the dialog; the selected values are not read here.
        dismiss();
    }

    /**
     * Creates items lazily, so it is non-null from initViews onwards.
     */
    public List<VoterBasicInfoItem> getMappaedListAdaper() {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is set on every resume, and each call replaces the one set before.
        searchVoterEtLl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String previousType = type; //keep true on different than previous click
                RadioButton rb = group.findViewById(checkedId);
                // The tag of each radio button chooses the query field; a tag other than the four
                // handled below still changes type but leaves the text and hint as they were.
                type = rb.getTag().toString();
                if ("name".equals(type)) {
                    searchVoterEt.setText("");
                    searchVoterEt.setHint(Html.fromHtml("<small><small><small>Type Name for search</small></small></small>"));
                } else if ("house_no".equals(type)) {
                    searchVoterEt.setText("");
                    searchVoterEt.setHint(Html.fromHtml("<small><small><small>Type house no for search</small></small></small>"));
                } else if ("serial_no".equals(type)) {
                    searchVoterEt.setText("");
                    searchVoterEt.setHint(Html.fromHtml("<small><small><small>Type voter sr number for search</small></small></small>"));
                } else if ("voter_id".equals(type)) {
                    searchVoterEt.setText("");
                    searchVoterEt.setHint(Html.fromHtml("<small><small><small>Type voter id for search</small></small></small>"));
                }
                // Example: moving from "name" to "serial_no" clears the text, shows the
                // serial-number hint and sets isClear to true.
                isClear = !type.equals(previousType);
            }
        });
    }

    /**
     * Hides the soft keyboard only while the activity is alive and some view has focus; otherwise
     * there is no window token to use.
     */
    void hideKeyboard() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            InputMethodManager inputManager = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocusedView = getActivity().getCurrentFocus();
            if (currentFocusedView != null) {
                //hide keyboard
                inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
            }
        }
    }

    @OnClick(R.id.clear_fetched_data)
    public void clearMappedData() {
        // Set before the update so updateAdapter hands the now-empty list to the adapter; without
        // it an empty list would only change visibility.
        isClear = true;
        if (items != null) {
            items.clear();
        }
        noVoterInfo.setText(getString(R.string.type_search_voter));
        updateAdapter();
    }

    @OnClick(R.id.open_details_view)
    public void postMappedData() {
        items.clear();
    }


    @OnClick(R.id.search_voter_button)
    public void getSearchedVotersNameList() {
        //Hide keyboard
        hideKeyboard();

        if (searchVoterEt != null) {
            String toSearch = searchVoterEt.getText().toString();
            if (toSearch != null && !toSearch.isEmpty()) {
                // Old results are dropped before the request, so after the callback the list holds
                // only matches for this query.
                items.clear();
                ProgressDialog progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Fetching Requests...");
                progressDialog.show();
                // enqueue runs the request asynchronously, and on Android Retrofit delivers the
                // callbacks on the main thread, so the callbacks below can touch views directly.
                // Example: type "voter_id" with the typed id as the search value.
                RetroFitClientAccessor.getSWTokenClient().getVotersForMappingWithWorker(type, toSearch)
                        .enqueue(new Callback<BasicVoterInfoResponse>() {
                            @Override
                            public void onResponse(Call<BasicVoterInfoResponse> call, Response<BasicVoterInfoResponse> response) {
                                // The progress dialog is closed first in every callback path, so
                                // it never outlives the request.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        if (response.body().getData() != null && response.body().getData() != null && !response.body().getData().isEmpty()) {
                                            items.addAll(response.body().getData());
                                        }
                                        // Forced true so the adapter is refreshed even with zero
                                        // matches. Example: no results means the list is hidden,
                                        // the adapter gets the empty list and the status reads "No
                                        // information exist".
                                        isClear = true;
                                        updateAdapter();
                                        if (items.isEmpty()) {
                                            noVoterInfo.setText("No information exist");
                                        }
                                    }
                                    if (Constants.isDebug)
                                        Log.d(TAG, "onResponse: " + response.toString());
                                } else {
                                    if (Constants.isDebug)
                                        Log.d(TAG, "onResponse: " + response.toString());
                                    isClear = true;
                                    try {
                                        // The error body is read as an ErrorResponse JSON, and its
                                        // message replaces the status text; the toast appears only
                                        // in debug builds.
                                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                                        noVoterInfo.setText(errorResponse.getErrorMsg());
                                        if (Constants.isDebug) {
                                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                                            if (getActivity() != null)
                                                Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception ex) {
                                        // Any parse failure, such as a body that is not JSON,
                                        // falls back to the generic "try later" string.
                                        if (Constants.isDebug)
                                            Log.d(TAG, "onResponse error: " + ex.getMessage());
                                        noVoterInfo.setText(R.string.not_able_to_fetch_try_later);
                                    }
                                    // Because items was cleared before the request, this hides the
                                    // list and shows the error text.
                                    updateAdapter();
                                }
                            }

                            @Override
                            public void onFailure(Call<BasicVoterInfoResponse> call, Throwable t) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                // On a network failure the status text keeps whatever it showed
                                // before; only the list is reset.
                                isClear = true;
                                if (Constants.isDebug)
                                    Log.d(TAG, "onFailure error: " + t.toString());
                                updateAdapter();
                            }
                        });
            }
        }
    }

    /**
     * Shows the list when items has entries and the status text when it is empty. Example: with 3
     * items, the adapter gets the list and a full refresh; with 0 items and isClear true, the
     * adapter is given the empty list; with 0 items and isClear false, only the visibility
     * changes.
     */
    private void updateAdapter() {
        if (this.items.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            noVoterInfo.setVisibility(View.VISIBLE);
            // With isClear false, the adapter keeps its old rows, but they are hidden along with
            // the RecyclerView.
            if (mListAdapter != null && isClear) {
                mListAdapter.setUpdatedVoterList(this.items, isClear);
            }
        } else {
            if (mListAdapter != null) {
                noVoterInfo.setVisibility(View.GONE);
                mListAdapter.setUpdatedVoterList(this.items, isClear);
                recyclerView.setVisibility(View.VISIBLE);
                mListAdapter.notifyDataSetChanged();
                mListAdapter.notifyItemChanged(0);

            }
        }

        // Reset so the next update passes true only if some new event sets it again.
        isClear = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
