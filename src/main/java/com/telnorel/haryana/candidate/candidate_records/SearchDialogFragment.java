/*
 * Shows a dialog where the user types a voter name and searches the server for matching voters in
 * the booth of the current agent profile. Results appear in a list, or an empty-state label
 * appears instead. onCreateView inflates the layout and binds the views. onActivityCreated then
 * calls initViews, which creates the shared items list and the adapter. A tap on the search button
 * runs getSearchedVotersNameList, which clears items, sends the request and, from its callbacks,
 * refills items and calls updateAdapter. Picking a row reports back through selectedItem, which
 * closes the dialog.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters.SearchVoterInfoRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.SingleVoterNew;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.VoterDataInfo;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.VoterListPage;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchDialogFragment extends DialogFragment implements ListSelectedInterface {

    @BindView(R.id.dialog_header)
    TextView dialog_header;

    @BindView(R.id.card_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.no_voter_info)
    TextView no_voter_info;

    @BindView(R.id.search_voter_et)
    EditText search_voter_et;

    /**
     * Null until initViews runs. After that, each search clears this list and refills it in place,
     * and it is the list handed to the adapter.
     */
    List<VoterDataInfo> items;
    View view;
    Context context;

    private SearchVoterInfoRecyclerViewAdapter mListAdapter;

    public SearchDialogFragment() {
    }

    OnFragmentInteractionListener mListener;

    /**
     * Passed to the adapter only when the adapter is built in initViews. setVoterInfo must
     * therefore be called before onActivityCreated, because later reassignment does not reach an
     * adapter that already exists.
     */
    SingleVoterNew sBinderVoterId = null;

    public void setVoterInfo(SingleVoterNew data) {
        sBinderVoterId = data;
    }

    /**
     * Stores the context and listener in fields; the code shown in this class does not read them
     * again.
     */
    public void setArgument(Context context, OnFragmentInteractionListener mlistener){
        this.mListener = mlistener;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, because the dialog's own window hosts the view returned here.
        view = inflater.inflate(R.layout.dialog_search_voter_fragment, null, false);
        // A window feature must be requested before content is set on the window, and the dialog
        // installs this fragment's view only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Fills the @BindView fields and wires the @OnClick handler; until this runs, every view
        // field is null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the views are bound and the activity is attached, because initViews needs
        // both.
        initViews();
    }

    private static final String TAG = SearchDialogFragment.class.getName();

    private void initViews() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        // Replaces items with a new empty list so that the adapter built below starts with no
        // rows.
        getMappaedListAdaper();
        // The adapter is created only the first time. If one already exists, it is reattached to
        // the RecyclerView unchanged.
        if(mListAdapter == null) {
            mListAdapter = new SearchVoterInfoRecyclerViewAdapter(
                    items,sBinderVoterId, this);
        }
        recyclerView.setAdapter(mListAdapter);
    }

    @Override
    public void selectedItem(String... args) {
        dismissAllowingStateLoss();
    }

    public List<VoterDataInfo> getMappaedListAdaper(){
        items = new ArrayList<>();
        return items;
    }

    /**
     * Hides the soft keyboard using the window token of whichever view holds focus. Nothing
     * happens if the activity is gone, is finishing or has no focused view.
     */
    void hideKeyboard() {
        if(getActivity() != null && !getActivity().isFinishing()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @OnClick(R.id.search_voter_button)
    public void getSearchedVotersNameList() {
        hideKeyboard();

        if(search_voter_et != null) {
            String voterName = search_voter_et.getText().toString();
            // An empty field ends the call quietly. No request is sent, and the results from the
            // previous search stay on screen.
            if(voterName == null || voterName.isEmpty()) {
                return;
            }

            // Cleared before the request so that new results are not appended to those of the
            // previous search.
            items.clear();

            // Both callbacks dismiss this progress dialog, whether the request succeeds or fails.
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Fetching Requests...");
            progressDialog.show();


            // Queries by the typed name and the booth id of the agent profile held by AppProvider.
            // enqueue runs the call in the background, and Retrofit on Android delivers the
            // callbacks on the main thread, where views can be touched.
            RetroFitClientAccessor.getSWTokenClient().
                    getVoterHavingInfo(voterName,
                            AppProvider
                                    .getInstance()
                                    .getAgentProfile()
                                    .getUser().getBoothId())
                    .enqueue(new Callback<VoterListPage>() {
                        @Override
                        public void onResponse(@NotNull Call<VoterListPage> call,
                                               @NotNull Response<VoterListPage> response) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // On a success with a null body, updateAdapter is not called, so the
                            // list and label keep whatever visibility they had before the search.
                            if (response.isSuccessful()) {
                                if (response.body() != null) {

                                    if(response.body().getData() != null && response.body().getData() != null && !response.body().getData().isEmpty()) {
                                        items.addAll(response.body().getData());
                                    }

                                    updateAdapter();
                                }

                                if (Constants.isDebug) {
                                    Log.d(TAG, "onResponse: " + response.toString());
                                }
                            } else {
                                if (Constants.isDebug) {
                                    Log.d(TAG, "onResponse: " + response.toString());
                                }

                                // items was already cleared before the request, so an error
                                // response shows the empty-state label.
                                updateAdapter();
                            }
                        }

                        @Override
                        public void onFailure(@NotNull Call<VoterListPage> call, Throwable t) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            if (Constants.isDebug) {
                                Log.d(TAG, "onFailure error: " + t.toString());
                            }

                            // A network failure likewise leaves items empty and shows the
                            // empty-state label.
                            updateAdapter();
                        }
                    });
        }
    }

    /**
     * An empty list hides the RecyclerView and shows the label. Otherwise the adapter gets the
     * list, is refreshed, and the RecyclerView is shown. If there is no adapter yet, visibility is
     * left as it was.
     */
    private void updateAdapter() {
        if (items.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            no_voter_info.setVisibility(View.VISIBLE);
        } else {

            if (mListAdapter != null) {
                mListAdapter.setUpdatedVoterList(items);
                mListAdapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.VISIBLE);
                no_voter_info.setVisibility(View.GONE);
            }
        }
    }
}
