/*
 * Shows the volunteer requests returned by getAllUnapprovedVolunteersUsers in a RecyclerView, with
 * a text message in place of the list when it is empty or the request fails. The static factories
 * hand out one shared instance, and onDestroy clears it. Each onResume rebuilds the adapter and
 * scroll listener and then starts a fetch. Scrolling near the end calls onLoadMore, which bumps
 * the static page counter and fetches again. Every response replaces the whole list and goes
 * through updateAdapterData, which switches between list and message; onPause cancels the pending
 * call and dismisses the dialog.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate;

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

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters.NewVolunteerRequestViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.registerAgentRequest.RegisterAgentsResponse;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.registerAgentRequest.RegisteredAgentRequestItem;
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

public class NewVolunteerRequestListsFragment extends AgentRoleBase implements OnLoadMoreListener, LocalParentFragmentListUpdateListener {
    public static final String TAG = "NewVolunteerRequestList";
    /**
     * Shared instance returned by all three factories. It is created lazily and reset to null in
     * onDestroy, but only while it still refers to the fragment being destroyed.
     */
    private static NewVolunteerRequestListsFragment fragment = null;
    /**
     * Static, so every instance shares it; it starts at 1 and is only incremented.
     * getAllAgentsList shows its progress dialog only while the value is below 2, so later loads
     * run without a dialog.
     */
    private static int pageNumber = 1;
    @BindView(R.id.requested_agentuser)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    TextView error_message;
    /**
     * Created in onCreate only when absent, so a retained instance keeps its list. Each successful
     * response swaps in a new list reference, while adapterResponse empties it in place.
     */
    List<RegisteredAgentRequestItem> mRegisterRequestsList = null;
    /**
     * Holds only the most recent request, because each fetch overwrites it; onPause can reach no
     * earlier call.
     */
    Call<RegisterAgentsResponse> call = null;
    /**
     * Dialog of the latest fetch, kept here so onPause can dismiss it if the screen leaves the
     * foreground mid-request.
     */
    private ProgressDialog mProgressDialog = null;
    /**
     * Rows from the end that trigger another load. With 20 items, the listener fires once the last
     * visible position reaches 15, since 20 <= 15 + 5.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    private LinearLayoutManager linearLayoutManager;
    private NewVolunteerRequestViewAdapter mRegisterRequestsAdapter;

    public NewVolunteerRequestListsFragment() {
    }

    public static NewVolunteerRequestListsFragment newInstance() {
        if (fragment == null)
            fragment = new NewVolunteerRequestListsFragment();
        return fragment;
    }

    public static NewVolunteerRequestListsFragment getInstance() {
        if (fragment == null)
            fragment = new NewVolunteerRequestListsFragment();
        return fragment;
    }

    /**
     * Behaves like getInstance(): agentId is not read, and the shared instance is returned.
     */
    public static NewVolunteerRequestListsFragment getInstance(String agentId) {
        if (fragment == null)
            fragment = new NewVolunteerRequestListsFragment();
        return fragment;
    }

    @Override
    public String getBaseTag() {
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_volunteer_agent_request_list, container, false);
        // Fills recyclerView and error_message; both must be bound before setRecycleViewAdapter or
        // updateAdapterData use them.
        ButterKnife.bind(this, view);
        // Interim manager only: setRecycleViewAdapter replaces it on every resume with the
        // instance the scroll listener measures.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        if (Constants.isDebug)
            Log.d(TAG, "onCreateView: ");

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Constants.isDebug)
            Log.d(TAG, "onStart: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Constants.isDebug)
            Log.d(TAG, "onResume: ");
        // The adapter is built before the fetch because the response callback hands its data to
        // mRegisterRequestsAdapter.
        setRecycleViewAdapter();
        getAllAgentsList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this object, and with it mRegisterRequestsList, across configuration changes
        // instead of recreating the fragment.
        setRetainInstance(true);
        if (mRegisterRequestsList == null)
            mRegisterRequestsList = new ArrayList<>();
    }

    @Override
    public void onPause() {
        // Cancels the current call, enqueued or not, unless it is already cancelled.
        if (call != null && !call.isCanceled())
            call.cancel();
        // Dismissing here keeps a showing dialog from outliving the paused screen, since the
        // cancelled call's callback is the only other place that closes it.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (fragment == this)
            fragment = null;
        super.onDestroy();
    }

    /**
     * Chooses the view from the list state. A non-null empty list hides the RecyclerView and shows
     * the message. Any other list, including null, shows the RecyclerView, hands the list to the
     * adapter and redraws it.
     */
    private void updateAdapterData() {
        if (mRegisterRequestsList != null && mRegisterRequestsList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            error_message.setVisibility(View.VISIBLE);
        } else {
            if (recyclerView.getVisibility() != View.VISIBLE)//set default
                recyclerView.setVisibility(View.VISIBLE);
            if (error_message.getVisibility() != View.GONE)//set default
                error_message.setVisibility(View.GONE);

            mRegisterRequestsAdapter.setUpdatedList(mRegisterRequestsList);
            mRegisterRequestsAdapter.notifyDataSetChanged();
            // Resets the flag the scroll listener reads through isLoading, so the next approach to
            // the list end can start another load.
            mRegisterRequestsAdapter.setLoaded(false);
        }
    }

    private void setRecycleViewAdapter() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter also gets this fragment as its update listener, which is how adapterResponse
        // is reached.
        mRegisterRequestsAdapter = new NewVolunteerRequestViewAdapter(mRegisterRequestsList, mListListener,this
        );
        recyclerView.setAdapter(mRegisterRequestsAdapter);
        mRegisterRequestsAdapter.setOnLoadMoreListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (Constants.isDebug)
                    Log.d(TAG, "onScrolled: " + totalItemCount + "  lastVisibleItem " + lastVisibleItem + " isLoading " + mRegisterRequestsAdapter.isLoading());
                // Loads only when no load is marked in progress and the last visible row is within
                // visibleThreshold of the end. The flag is set before onLoadMore so further scroll
                // events don't start duplicate fetches.
                if (!mRegisterRequestsAdapter.isLoading() && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    mRegisterRequestsAdapter.setLoaded(true);
                    onLoadMore();
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        pageNumber++;
        getAllAgentsList();
        if (Constants.isDebug)
            Log.d(TAG, "onLoadMore: ");
    }

    public void getAllAgentsList() {
        if (Constants.isDebug)
            Log.d(TAG, "getAllAgentsList: ");

        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Requests...");
        // Only the first page shows the dialog. The dialog is still created and stored each time,
        // so both dismiss paths act on the object of this fetch.
        if (pageNumber < 2)
            progressDialog.show();
        mProgressDialog = progressDialog;

        call = RetroFitClientAccessor.getSWTokenClient().getAllUnapprovedVolunteersUsers();

        call.enqueue(new Callback<RegisterAgentsResponse>() {
            @Override
            public void onResponse(Call<RegisterAgentsResponse> call, Response<RegisterAgentsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        error_message.setVisibility(View.GONE);
                        // Replaces the list with the nested data of the body rather than appending
                        // to it, so the screen shows only the latest response.
                        mRegisterRequestsList = response.body().getRegisteredAgentRequestData().getData();
                        updateAdapterData();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse data: " + mRegisterRequestsList);
                    }
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: response.isSuccessful() " + response.toString());
                } else {
                    ErrorResponse errorResponse = null;
                    try {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + response.toString());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        // Both token error strings are reported to the host as "token_expired". A
                        // body that fails to parse throws into the catch, leaving errorResponse
                        // null.
                        if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg()) || "token_invalid".equals(errorResponse.getErrorMsg())))
                            mListListener.sendMessage("token_expired");

                    } catch (Exception e) {
                        if (Constants.isDebug)
                            Log.i(TAG, "onResponse: " + e.getLocalizedMessage());
                    }
                    // updateAdapterData hides the message whenever the list is non-empty, so the
                    // message is forced visible afterwards to show the error either way.
                    updateAdapterData();
                    error_message.setVisibility(View.VISIBLE);
                    if (errorResponse != null)
                        error_message.setText(errorResponse.getErrorMsg());
                    else
                        error_message.setText("You have not registered volunteer ");
                    if (Constants.isDebug && errorResponse != null)
                        Log.d(TAG, "onResponse error: " + errorResponse.toString());
                }
                // Runs after both the success and error branches, closing the dialog of this
                // particular fetch.
                if (progressDialog != null)
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<RegisterAgentsResponse> call, Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                // A call cancelled by onPause skips all view updates.
                if (call.isCanceled())
                    return;
                updateAdapterData();
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse error: " + t.toString());
            }
        });
    }

    @Override
    public void adapterResponse(String... val) {
        if (Constants.isDebug)
            Log.d(TAG, "adapterResponse: " + val);
        // The adapter reports "No Record Found" in the first argument once it has nothing left.
        // The list is then emptied so updateAdapterData switches to the message view.
        if ("No Record Found".equals(val[0])) {
            mRegisterRequestsList.clear();
            updateAdapterData();
        }
    }

    @Override
    public String getTitle() {
        return "Volunteer's List";
    }
}
