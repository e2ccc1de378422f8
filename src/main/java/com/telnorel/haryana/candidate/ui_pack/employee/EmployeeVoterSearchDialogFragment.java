/*
 * A dialog lets the user search voters by text and shows the matches through
 * EmployeeSearchedVoterDialogRecyclerViewAdapter. Before showing it, callers pass a listener and a
 * voter list through setArgument. Both go to the adapter, which reports map taps to the listener
 * with that list. A search clears items, sends a Retrofit request with type and the typed text,
 * then refills items in the callback. updateAdapter then toggles between the list and the message
 * view. The isClear flag tells updateAdapter whether the adapter should drop its old rows; each
 * update resets the flag.
 */
package com.telnorel.haryana.candidate.ui_pack.employee;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.ListSelectedInterface;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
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

public class EmployeeVoterSearchDialogFragment extends DialogFragment implements ListSelectedInterface {
    private static final String TAG = EmployeeVoterSearchDialogFragment.class.getCanonicalName();
    /**
     * Sent as the first query parameter of the search. The shown code only ever sets it to "name".
     */
    private String type = "name";
    View view;
    Context context;
    @BindView(R.id.dialog_header)
    TextView dialogHeader;
    @BindView(R.id.no_voter_info)
    TextView noVoterInfo;
    @BindView(R.id.search_voter_et)
    EditText searchVoterEt;
    @BindView(R.id.card_recycler_view)
    RecyclerView recyclerView;
    private EmployeeSearchedVoterDialogRecyclerViewAdapter mListAdapter;
    /**
     * Search results. This list is given to the adapter when it is built, and it is cleared and
     * refilled on each search.
     */
    List<VoterBasicInfoItem> items;
    protected List<VoterDataInfo> list;
    AgentRoleListFragmentListener agentRoleBase;
    /**
     * Set to true by clear and by each response path just before updateAdapter, which resets it to
     * false once the adapter is updated.
     */
    boolean isClear = false;

    /**
     * Must be called before the dialog's views are set up, because initViews passes both values
     * into the adapter constructor.
     */
    public void setArgument(AgentRoleListFragmentListener listener, List<VoterDataInfo> value) {
        this.agentRoleBase = listener;
        this.list = value;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_employee_search_voter_fragment_filter, null, false);
        // The title feature is requested before the dialog window gets its content, which the
        // window requires. The tag supplies the header text instead.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, view);
        context = view.getContext();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // The header shows the tag the dialog was shown with.
        dialogHeader.setText(getTag());
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        // Makes sure items is non-null before the adapter receives it, so the adapter's count
        // starts at zero, not null.
        getMappaedListAdaper();
        if (mListAdapter == null)
            mListAdapter = new EmployeeSearchedVoterDialogRecyclerViewAdapter(items, agentRoleBase, list);
        recyclerView.setAdapter(mListAdapter);

    }

    @Override
    public void selectedItem(String... anyValues) {
        // Any selection closes the dialog, whatever values are passed.
        dismiss();
    }


    public List<VoterBasicInfoItem> getMappaedListAdaper() {
        if (items == null)
            items = new ArrayList<>();
        return items;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the search mode each time the dialog comes back to the foreground.
        type = "name";
    }

    void hideKeyboard() {
        // Skips the call when the activity is gone or closing, or when no view has focus, since
        // there is then no window token to hide the keyboard from.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        InputMethodManager inputManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        View v = getActivity().getCurrentFocus();
        if (v == null)
            return;

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @OnClick(R.id.clear_fetched_data)
    public void clearMappedData() {
        // The flag is set before updateAdapter, so the adapter drops its rows too and not only the
        // fragment's list.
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
        hideKeyboard();
        if (searchVoterEt != null) {
            String searchedData = searchVoterEt.getText().toString();
            // Blank input starts no request and leaves the current results and message as they
            // are.
            if (searchedData != null && !searchedData.isEmpty()) {
                // Old results are removed before the request, so every callback path starts from
                // an empty list.
                items.clear();
                final ProgressDialog progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Fetching Requests...");
                progressDialog.show();
                // The request runs asynchronously; the UI updates below happen in the callbacks.
                Call<BasicVoterInfoResponse> call = RetroFitClientAccessor.getSWTokenClient().getVotersForMappingWithWorker(type,
                        searchedData);

                call.enqueue(new Callback<BasicVoterInfoResponse>() {
                    @Override
                    public void onResponse(Call<BasicVoterInfoResponse> call, Response<BasicVoterInfoResponse> response) {
                        // Each callback dismisses the progress dialog first, so it closes whatever
                        // the outcome.
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // An empty or missing data list still reaches updateAdapter, which
                                // then shows the message view.
                                if (response.body().getData() != null && response.body().getData() != null && !response.body().getData().isEmpty()) {
                                    items.addAll(response.body().getData());
                                }
                                isClear = true;
                                updateAdapter();
                                // With no matches, the message view that updateAdapter just made
                                // visible gets the no-information text.
                                if (items.isEmpty()) {
                                    noVoterInfo.setText("No information exist");
                                }
                            }
                            if (Constants.isDebug) {
                                Log.d(TAG, "onResponse: " + response.toString());
                            }
                        } else {
                            if (Constants.isDebug) {
                                Log.d(TAG, "onResponse: " + response.toString());
                            }
                            isClear = true;
                            // The error body is read as JSON into ErrorResponse to show its
                            // message.
                            try {
                                Gson gson = new Gson();
                                // A missing error body or unparsable JSON throws and falls through
                                // to the generic message below.
                                ErrorResponse error = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                                noVoterInfo.setText(error.getErrorMsg());
                                if (Constants.isDebug) {
                                    Log.d(TAG, "onResponse error: " + error.toString());
                                    if (getActivity() != null)
                                        Toast.makeText(getActivity(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                if (Constants.isDebug) {
                                    Log.d(TAG, "onResponse error: " + e.getMessage());
                                }
                                noVoterInfo.setText(R.string.not_able_to_fetch_try_later);
                            }
                            // Because items was cleared before the request, this hides the list
                            // and shows the error text.
                            updateAdapter();
                        }
                    }

                    @Override
                    public void onFailure(Call<BasicVoterInfoResponse> call, Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        // After a network failure the list is empty, so the message view keeps
                        // whatever text it already had.
                        isClear = true;
                        if (Constants.isDebug) {
                            Log.d(TAG, "onFailure error: " + t.toString());
                        }
                        updateAdapter();
                    }
                });
            }
        }
    }

    private void updateAdapter() {
        // With no items the message is shown. The adapter is only told to clear when the flag is
        // set, so it is not emptied otherwise.
        if (items.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            noVoterInfo.setVisibility(View.VISIBLE);
            if (this.mListAdapter != null && isClear) {
                mListAdapter.setUpdatedVoterList(items, isClear);
            }
        } else {
            if (this.mListAdapter != null) {
                noVoterInfo.setVisibility(View.GONE);
                // Passing isClear makes the adapter replace its rows rather than add to them.
                mListAdapter.setUpdatedVoterList(items, isClear);
                recyclerView.setVisibility(View.VISIBLE);
                this.mListAdapter.notifyDataSetChanged();
                this.mListAdapter.notifyItemChanged(0);
            }
        }
        // The flag covers exactly one update.
        isClear = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
