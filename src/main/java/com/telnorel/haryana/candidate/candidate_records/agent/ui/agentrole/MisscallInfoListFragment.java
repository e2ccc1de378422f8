/*
 * Shows the missed-call contacts fetched from the server in a RecyclerView, and lets the user
 * start a server-side sync with a button. onCreate creates the backing list and retains the
 * instance, and onCreateView binds the views. Each onResume builds a fresh adapter over the
 * current list and then starts a fetch; the fetch callback replaces the list and pushes it to the
 * adapter through updateAdapterData. A successful sync triggers the same fetch again. Error bodies
 * that name an expired or invalid token are reported to mListListener as "token_expired", and a
 * row's "BrowseVoters" request opens a voter-linking search dialog.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.adapters.MisscallInfoRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.dialogs.SearchMisscallVoterLinkingDialogFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.misscall_contact.MisscallContactResponse;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.misscall_contact.MisscallInfo;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentExtendedFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MisscallInfoListFragment extends AgentRoleBase implements LocalParentExtendedFragmentListUpdateListener {
    public static final String TAG = "MisscallListFragment";
    @BindView(R.id.hof_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    TextView error_message;
    /**
     * Backing list for the adapter. It is created empty in onCreate, and each successful fetch
     * replaces it with a new list rather than appending to it.
     */
    List<MisscallInfo> mRegisterRequestsList = null;
    /**
     * Latest list fetch, kept so onPause can cancel it. A cancelled call ends in onFailure, which
     * returns before touching the UI.
     */
    Call<MisscallContactResponse> call = null;
    /**
     * Progress dialog of the latest fetch, so onPause can close it if it is still showing.
     */
    private ProgressDialog mProgressDialog = null;
    /**
     * Header row above the list: shown after a successful fetch that has a body, hidden after an
     * error response.
     */
    View headerView = null;
    private MisscallInfoRecyclerViewAdapter mRegisterRequests;
    private LinearLayoutManager linearLayoutManager;
    private static MisscallInfoListFragment fragment;

    /**
     * Returns one shared instance, created on the first call. Later calls get the same object, so
     * its list and fields carry over between uses.
     */
    public static MisscallInfoListFragment getInstance() {
        if (fragment == null)
            fragment = new MisscallInfoListFragment();
        return fragment;
    }


    @Override
    public String getBaseTag() {
        // Also marks the toolbar as required, so calling this getter has a side effect.
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public String getTitle() {
        return "MissedCall List";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_misscall_contact_list, container, false);
        headerView = view.findViewById(R.id.header_items);
        ButterKnife.bind(this, view);

        // Only a first layout manager; setRecycleViewAdapter replaces it on every resume.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        if (Constants.isDebug) {
            Log.d(TAG, "onCreateView: ");
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Constants.isDebug) {
            Log.d(TAG, "onStart: ");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Constants.isDebug) {
            Log.d(TAG, "onResume: ");
        }
        // The adapter is built before the fetch starts, so updateAdapterData has a non-null
        // adapter when the callback runs.
        setRecycleViewAdapter();
        getAllMisscallList();


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, and the list is created only when
        // null so retained data survives.
        setRetainInstance(true);
        if (mRegisterRequestsList == null) {
            mRegisterRequestsList = new ArrayList<>();
        }
    }

    @Override
    public void onPause() {
        // Cancelling makes Retrofit deliver onFailure, where the isCanceled check stops any UI
        // update.
        if (call != null && !call.isCanceled())
            call.cancel();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onPause();
    }

    /**
     * An empty list hides the RecyclerView and shows error_message. Any other list, including
     * null, shows the RecyclerView and hands the list to the adapter. An empty result therefore
     * leaves the adapter holding its previous rows, hidden.
     */
    private void updateAdapterData() {

        if (mRegisterRequestsList != null && mRegisterRequestsList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            error_message.setVisibility(View.VISIBLE);
        } else {
            if (recyclerView.getVisibility() != View.VISIBLE) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            if (error_message.getVisibility() != View.GONE) {
                error_message.setVisibility(View.GONE);
            }
            mRegisterRequests.setUpdatedList(mRegisterRequestsList);
            mRegisterRequests.notifyDataSetChanged();
        }
    }

    private void setRecycleViewAdapter() {

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The fragment passes itself as the row listener, so row actions arrive in
        // adapterResponse.
        mRegisterRequests = new MisscallInfoRecyclerViewAdapter(mRegisterRequestsList, mListListener, this);
        recyclerView.setAdapter(mRegisterRequests);

    }

    /**
     * The sync button runs syncMisscallList.
     */
    @OnClick(R.id.fab_sync_list)
    public void createNewAgentRequest() {
        syncMisscallList();
    }


    public void getAllMisscallList() {
        if (Constants.isDebug) {
            Log.d(TAG, "getAllMisscallList: ");
        }
        // The callback captures this local dialog, so it closes the dialog of its own request even
        // if a later fetch has replaced mProgressDialog.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Requests...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        mProgressDialog = progressDialog;
        // The call is stored before enqueue so onPause can cancel it while it is in flight.
        call = RetroFitClientAccessor.getSWTokenClient().getMisscallContactList();

        call.enqueue(new Callback<MisscallContactResponse>() {

            @Override
            public void onResponse(Call<MisscallContactResponse> call, Response<MisscallContactResponse> response) {


                // A successful response with a null body changes nothing but the log; the dialog
                // is still dismissed at the end.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        error_message.setVisibility(View.GONE);
                        mRegisterRequestsList = response.body().getData();
                        if (headerView != null)
                            headerView.setVisibility(View.VISIBLE);
                        updateAdapterData();
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse data: " + mRegisterRequestsList);
                        }
                    }
                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse: response.isSuccessful() " + response.toString());
                    }
                } else {
                    ErrorResponse data = null;
                    try {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + response.toString());
                        }
                        // The error body is parsed as a JSON ErrorResponse. A missing body or a
                        // parse failure is caught below and leaves data null, which selects the
                        // generic message.
                        data = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);

                        if (data != null) {
                            // Both token_expired and token_invalid are forwarded as the single
                            // message "token_expired".
                            if ("token_expired".equals(data.getErrorMsg()) ||
                                    "token_invalid".equals(data.getErrorMsg())) {
                                mListListener.sendMessage("token_expired");
                            }
                        }
                    } catch (Exception e) {
                        if (Constants.isDebug) {
                            Log.i(TAG, "onResponse: " + e.getLocalizedMessage());
                        }
                    }
                    // This redraws with the previous list; the next line then forces error_message
                    // visible whatever that list holds.
                    updateAdapterData();
                    error_message.setVisibility(View.VISIBLE);
                    // Shows the server's errorMsg when the body parsed, otherwise the no-contacts
                    // string resource.
                    if (data != null) {
                        error_message.setText(data.getErrorMsg());
                    } else {
                        error_message.setText(R.string.no_misscall_contacts_available);
                    }
                    if (Constants.isDebug && data != null) {
                        Log.d(TAG, "onResponse error: " + data.toString());
                    }
                    if (headerView != null)
                        headerView.setVisibility(View.GONE);
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<MisscallContactResponse> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // A call cancelled in onPause stops here, after the dialog is dismissed.
                if (call.isCanceled()) {
                    return;
                }
                // On a network failure the previous list is shown again, and no error text is set.
                updateAdapterData();
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.toString());
                }
            }
        });


    }


    @Override
    public void adapterResponse(String... args) {
    }

    @Override
    public void adapterResponse(String requestType, Object data) {
        // Only "BrowseVoters" is handled, compared without case. Its data must be a MisscallInfo,
        // or the cast throws ClassCastException.
        if ("BrowseVoters".equalsIgnoreCase(requestType)) {
            MisscallInfo mCallInfo = (MisscallInfo) data;
            FragmentManager manager = getActivity().getSupportFragmentManager();
            SearchMisscallVoterLinkingDialogFragment mSearchVoter = new SearchMisscallVoterLinkingDialogFragment();
            mSearchVoter.setVoterInfo(mCallInfo);
            mSearchVoter.setArgument(getActivity(), null);
            mSearchVoter.show(manager, "SearchVoter");

        }
    }


    /**
     * Unlike the fetch, this call is not stored, so onPause neither cancels it nor closes its
     * dialog.
     */
    public void syncMisscallList() {
        if (Constants.isDebug) {
            Log.d(TAG, "syncMisscallList: ");
        }
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Sync New Record Requests...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        RetroFitClientAccessor.getSWTokenClient().synchMisscallContactList().enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    // The list is fetched again only when the body is non-null and the fragment is
                    // still attached, because getAllMisscallList needs the activity for its
                    // dialog.
                    if (response.body() != null && getActivity() != null) {
                        getAllMisscallList();
                    }
                    if (getActivity() != null && response.body() != null) {
                        // The toast shows the data text from the sync response.
                        Toast.makeText(getActivity(), response.body().getData(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    try {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + response.toString());
                        }
                        // Uses the same token handling as the fetch; a missing or unparsable error
                        // body is caught below.
                        ErrorResponse data = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (data != null) {
                            if ("token_expired".equals(data.getErrorMsg()) ||
                                    "token_invalid".equals(data.getErrorMsg())) {
                                mListListener.sendMessage("token_expired");
                            }
                        }
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + data.toString());
                        }
                    } catch (Exception e) {
                        if (Constants.isDebug)
                            Log.i(TAG, "onResponse: " + e.getLocalizedMessage());

                    }
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.toString());
                }

            }
        });


    }
}
