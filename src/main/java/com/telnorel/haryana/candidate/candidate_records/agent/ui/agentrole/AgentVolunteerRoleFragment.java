/*
 * Shows a scrolling list of volunteer users fetched from the server and hands the add button off
 * to the host listener. Each onResume resets the static page counter, builds a new adapter over
 * mRegisterRequestsList and starts a Retrofit request; the response replaces the list, and
 * updateAdapterData switches between the RecyclerView and the error text. Scrolling near the end
 * sets the adapter's loading flag and calls onLoadMore, which bumps the page and requests again;
 * updateAdapterData clears the flag once data arrives. onPause cancels the pending call and closes
 * the dialog, and the static factories hand out one shared instance.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.volunteerInfo.VolunteerResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.volunteerInfo.VolunteerUserInfoItem;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgentVolunteerRoleFragment extends AgentRoleBase implements OnLoadMoreListener, LocalParentFragmentListUpdateListener {
    public static final String TAG = "AgentVolRoleFragment";
    /**
     * Shared instance returned by all three factory methods; created on the first request and
     * never cleared in this class.
     */
    private static AgentVolunteerRoleFragment fragment;
    @BindView(R.id.error_message)
    TextView error_message;
    /**
     * Each successful response replaces this list outright rather than appending to it; onCreate
     * supplies an empty list if none exists.
     */
    List<VolunteerUserInfoItem> mRegisterRequestsList = null;
    /**
     * The most recent request, kept so onPause can cancel it.
     */
    Call<VolunteerResponse> call = null;
    private ProgressDialog mProgressDialog = null;
    @BindView(R.id.requested_agentuser)
    RecyclerView recyclerView;
    private VolunteerRecyclerViewAdapter mRegisterRequests;
    /**
     * Static, so the value outlives the instance; onResume resets it. Only while it is below 2 is
     * the progress dialog shown.
     */
    private static int pageNumber = 1;
    private LinearLayoutManager linearLayoutManager;
    private int lastVisibleItem, totalItemCount;
    /**
     * How many items from the end a load is triggered. Example: with 20 items and item 15 last
     * visible, 20 <= 15 + 5, so a load starts.
     */
    private int visibleThreshold = 5;

    /**
     * Creates the shared instance on the first call; every later call returns that same object.
     */
    public static AgentVolunteerRoleFragment newInstance() {
        if (fragment == null) {
            fragment = new AgentVolunteerRoleFragment();
        }
        return fragment;
    }

    public static AgentVolunteerRoleFragment getInstance() {
        if (fragment == null) {
            fragment = new AgentVolunteerRoleFragment();
        }
        return fragment;
    }

    public static AgentVolunteerRoleFragment getInstance(String role) {
        if (fragment == null) {
            fragment = new AgentVolunteerRoleFragment();
        }
        return fragment;
    }

    @Override
    public String getBaseTag() {
        // Requests the toolbar from the base class each time the tag is read.
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public String getTitle() {
        return "Volunteer's List";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_register_volunteer_agent, container, false);
        ButterKnife.bind(this, view);
        // The layout manager set here is replaced by the one setRecycleViewAdapter installs on
        // each resume.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        if (Constants.isDebug) Log.d(TAG, "onCreateView: ");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Constants.isDebug) Log.d(TAG, "onStart: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset so the first fetch after returning to the screen shows the progress dialog.
        pageNumber = 1;
        if (Constants.isDebug) Log.d(TAG, "onResume: ");
        setRecycleViewAdapter();
        getAllAgentsList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retain this fragment across configuration changes.
        setRetainInstance(true);
        // Only creates the list when none exists, so an instance that already holds one keeps its
        // contents.
        if (mRegisterRequestsList == null) {
            mRegisterRequestsList = new ArrayList<>();
        }
    }

    @OnClick(R.id.fab_addAgentuser)
    public void createNewAgentRequest() {
        // The host decides what to show for this key.
        mListener.onFragmentInteraction("AddVolunteerFragment");
    }

    @Override
    public void onPause() {
        // A pending call is cancelled; the next resume starts a fresh request.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        // Dismissed here so the dialog does not stay up over the paused screen.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onPause();
    }

    /**
     * An empty list hides the RecyclerView and shows the error text; otherwise the adapter gets
     * the current list, is refreshed and has its loading flag cleared so scrolling can trigger
     * another load. A null list takes the else branch.
     */
    private void updateAdapterData() {
        if (mRegisterRequestsList != null && mRegisterRequestsList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            error_message.setVisibility(View.VISIBLE);
        } else {
            if (recyclerView.getVisibility() != View.VISIBLE)
                recyclerView.setVisibility(View.VISIBLE);
            if (error_message.getVisibility() != View.GONE)
                error_message.setVisibility(View.GONE);
            mRegisterRequests.setUpdatedList(mRegisterRequestsList);
            mRegisterRequests.notifyDataSetChanged();
            mRegisterRequests.setLoaded(false);
        }
    }

    private void setRecycleViewAdapter() {
        // Runs on every resume, so each resume builds a fresh layout manager and adapter over the
        // current list.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mRegisterRequests = new VolunteerRecyclerViewAdapter(mRegisterRequestsList, mListListener, this);
        recyclerView.setAdapter(mRegisterRequests);
        mRegisterRequests.setOnLoadMoreListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (Constants.isDebug)
                    Log.d(TAG, "onScrolled: " + totalItemCount + "  lastVisibleItem " + lastVisibleItem + " isLoading " + mRegisterRequests.isLoading());
                // Setting the flag before onLoadMore stops further scroll events from starting a
                // second load until updateAdapterData clears it.
                if (!mRegisterRequests.isLoading() && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    // End has been reached
                    mRegisterRequests.setLoaded(true);
                    onLoadMore();
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // pageNumber moves past 1, so the request started below runs without showing the dialog.
        pageNumber = pageNumber + 1;
        getAllAgentsList();
        if (Constants.isDebug) Log.d(TAG, "onLoadMore: ");
    }

    public void getAllAgentsList() {
        if (Constants.isDebug) Log.d(TAG, "getAllAgentsList: ");
        // A new dialog on every call; mProgressDialog keeps only the latest one so onPause can
        // dismiss it.
        ProgressDialog progDailog = new ProgressDialog(getActivity());
        progDailog.setMessage("Fetching Requests...");

        if (pageNumber < 2) {
            progDailog.show();
        }
        mProgressDialog = progDailog;
        // Reassigned on every fetch, so onPause cancels only this latest request.
        call = RetroFitClientAccessor.getSWTokenClient().getAllVolunteerUsers();
        call.enqueue(new Callback<VolunteerResponse>() {
            @Override
            public void onResponse(Call<VolunteerResponse> call, Response<VolunteerResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        error_message.setVisibility(View.GONE);
                        // Replaces the whole list with the items in the body, then refreshes the
                        // view.
                        mRegisterRequestsList = response.body().getData().getData();
                        updateAdapterData();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse data: " + mRegisterRequestsList);
                    }
                    if (Constants.isDebug) Log.d(TAG, "onResponse: response.isSuccessful() " + response.toString());
                } else {
                    ErrorResponse errorPojo = null;
                    try {
                        if (Constants.isDebug) Log.d(TAG, "onResponse error: " + response.toString());
                        Gson gson = new Gson();
                        errorPojo = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        // Both token_expired and token_invalid send the same "token_expired"
                        // message to the list listener.
                        if (errorPojo != null && ("token_expired".equals(errorPojo.getErrorMsg())
                                || "token_invalid".equals(errorPojo.getErrorMsg()))) {
                            mListListener.sendMessage("token_expired");
                        }
                    } catch (Exception e) {
                        if (Constants.isDebug)
                            Log.i(TAG, "onResponse: " + e.getLocalizedMessage());
                    }
                    // updateAdapterData hides the error text when the list has items, so it is
                    // made visible again afterwards.
                    updateAdapterData();
                    error_message.setVisibility(View.VISIBLE);
                    if (errorPojo != null) {
                        error_message.setText(errorPojo.getErrorMsg());
                    } else {
                        // getString throws if the fragment is no longer attached; that exception
                        // is ignored and the text stays as it was.
                        try {
                            error_message.setText(getString(R.string.no_new_request_found));
                        } catch (Exception e) {
                        }
                    }
                    if (Constants.isDebug && errorPojo != null)
                        Log.d(TAG, "onResponse error: " + errorPojo.toString());
                }
                // Runs on the success and error paths alike, so the dialog is closed whatever the
                // status code.
                if (progDailog != null)
                    progDailog.dismiss();
            }

            @Override
            public void onFailure(Call<VolunteerResponse> call, Throwable error) {
                // On network failure the dialog is closed and the current list is shown again
                // unchanged; a call cancelled in onPause only closes the dialog.
                if (progDailog != null)
                    progDailog.dismiss();
                if (call.isCanceled())
                    return;
                updateAdapterData();
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse error: " + error.toString());

            }

        });
    }

    @Override
    public void adapterResponse(String... responce) {
        if (Constants.isDebug) Log.d(TAG, "adapterResponse: " + responce);
        // Only the "No Record Found" signal from the adapter empties the list, which makes
        // updateAdapterData show the error text.
        if ("No Record Found".equals(responce[0])) {
            mRegisterRequestsList.clear();
            updateAdapterData();
        }
    }
}
