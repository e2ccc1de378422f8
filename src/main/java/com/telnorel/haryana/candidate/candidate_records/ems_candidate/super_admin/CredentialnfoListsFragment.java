/*
 * Shows a list of registered-agent requests fetched from the server in a RecyclerView, with a text
 * view that replaces the list when it is empty or the request fails. onCreate keeps the list,
 * onCreateView binds the views, and each onResume resets pageNumber, builds a new adapter and
 * scroll listener, then starts a fetch. Each fetch stores its Retrofit call and progress dialog in
 * fields so onPause can cancel the one and dismiss the other. A scroll near the end of the list
 * calls onLoadMore, which increments pageNumber and fetches again. A successful response replaces
 * the whole list, and updateAdapterData redraws it.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.super_admin;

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
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters.NewAgentRequestViewAdapter;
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

public class CredentialnfoListsFragment extends AgentRoleBase implements OnLoadMoreListener, LocalParentFragmentListUpdateListener {

    public static final String TAG = "credentialInfo";
    /**
     * Shared instance handed out by both getInstance overloads, created on the first call to
     * either; newInstance bypasses it.
     */
    private static CredentialnfoListsFragment fragment = null;
    /**
     * Static, so every instance shares it. It starts at 1, onLoadMore increments it and onResume
     * resets it.
     */
    private static int pageNumber = 1;
    /**
     * Both annotated fields are filled by ButterKnife.bind in onCreateView and set back to null by
     * the binding's unbind.
     */
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    TextView error_message;

    /**
     * Refreshed from the layout manager on every scroll event and read only by the end-of-list
     * check.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * Starts empty in onCreate and is replaced by each successful response rather than appended
     * to.
     */
    List<RegisteredAgentRequestItem> mRegisterRequestsList = null;
    private LinearLayoutManager linearLayoutManager;
    private NewAgentRequestViewAdapter mRegisterRequests;

    /**
     * The most recent request, kept so onPause can cancel it if it is still running.
     */
    Call<RegisterAgentsResponse> call = null;
    private ProgressDialog mProgressDialog = null;
    /**
     * How many items before the end a scroll may reach before the next load is triggered.
     */
    private int visibleThreshold = 5;

    public CredentialnfoListsFragment() {

    }

    /**
     * @return A new instance of this fragment.
     */
    public static CredentialnfoListsFragment newInstance() {
        return new CredentialnfoListsFragment();
    }

    public static CredentialnfoListsFragment getInstance() {
        if (fragment == null) {
            fragment = new CredentialnfoListsFragment();
        }
        return fragment;
    }

    /**
     * The title argument is not used; this returns the same shared instance as getInstance().
     */
    public static CredentialnfoListsFragment getInstance(String title) {
        if (fragment == null) {
            fragment = new CredentialnfoListsFragment();
        }
        return fragment;
    }

    @Override
    public String getTitle() {
        return "Credentials";
    }

    @Override
    public String getBaseTag() {
        // Besides returning the tag, this asks the base class to show the toolbar.
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_credential_list, container, false);
        ButterKnife.bind(this, rootView);
        // This layout manager is replaced by the one setRecycleViewAdapter installs on every
        // onResume.
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        if(Constants.isDebug){
            Log.d(TAG, "onCreateView: ");
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(Constants.isDebug){
            Log.d(TAG, "onStart: ");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here makes the fetch below count as a first page, so its progress dialog is
        // shown.
        pageNumber = 1;
        if(Constants.isDebug){
            Log.d(TAG, "onResume: ");
        }

        setRecycleViewAdapter();
        getAllAgentsList();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance survives configuration changes, so the list built in onCreate is
        // kept; the null check stops it being replaced when onCreate runs again.
        setRetainInstance(true);

        if (mRegisterRequestsList == null) {
            mRegisterRequestsList = new ArrayList<>();
        }
    }

    @Override
    public void onPause() {
        // Cancelling stops the callback from touching views while the fragment is paused; the
        // dialog is dismissed so it is not left on screen.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onPause();
    }


    /**
     * With an empty list, only the error text is shown and the adapter is left unchanged;
     * otherwise the list is shown, handed to the adapter and redrawn. The final setLoaded(false)
     * is the counterpart of the setLoaded(true) call the scroll listener makes before onLoadMore.
     */
    private void updateAdapterData() {
        if (mRegisterRequestsList != null && mRegisterRequestsList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            error_message.setVisibility(View.VISIBLE);
            return;
        }
        if (recyclerView.getVisibility() != View.VISIBLE) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (error_message.getVisibility() != View.GONE) {
            error_message.setVisibility(View.GONE);
        }
        mRegisterRequests.setUpdatedList(mRegisterRequestsList);
        mRegisterRequests.notifyDataSetChanged();
        mRegisterRequests.setLoaded(false);

    }

    private void setRecycleViewAdapter() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets this fragment and mListListener, and the fragment is also set as its
        // load-more listener.
        mRegisterRequests = new NewAgentRequestViewAdapter(mRegisterRequestsList, mListListener, this);
        recyclerView.setAdapter(mRegisterRequests);
        mRegisterRequests.setOnLoadMoreListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                if(Constants.isDebug){
                    Log.d(TAG, "onScrolled: " + totalItemCount + "  lastVisibleItem " + lastVisibleItem + " isLoading " + mRegisterRequests.isLoading());
                }

                // Fires when the last visible position is within visibleThreshold of the end: with
                // 20 items, position 15 gives 20 <= 20 and loads; position 14 gives 20 <= 19 and
                // does not.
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
        // Incremented before the fetch, so every load after the first runs with pageNumber of 2 or
        // more and shows no progress dialog.
        pageNumber++;
        getAllAgentsList();
        if(Constants.isDebug){
            Log.d(TAG, "onLoadMore: ");
        }

    }


    public void getAllAgentsList() {
        if(Constants.isDebug){
            Log.d(TAG, "getAllAgentsList: ");
        }
        final ProgressDialog progressDialog;
        // A new dialog is built on every call, but it is shown only while pageNumber is below 2,
        // that is on the fetch started by onResume.
        progressDialog = new ProgressDialog(this.getActivity());
        progressDialog.setMessage("Fetching Requests...");
        if (pageNumber < 2) {
            progressDialog.show();
        }
        // Storing the dialog and the call in fields lets onPause dismiss and cancel them.
        mProgressDialog = progressDialog;
        call = RetroFitClientAccessor.getSWTokenClient().getAllUnapprovedAgentsUsers();

        call.enqueue(new Callback<RegisterAgentsResponse>() {
            @Override
            public void onResponse(Call<RegisterAgentsResponse> call, Response<RegisterAgentsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        error_message.setVisibility(View.GONE);
                        // The list field now refers to the data inside the response; a successful
                        // response with an empty body skips this and leaves the views unchanged.
                        mRegisterRequestsList = response.body().getRegisteredAgentRequestData().getData();
                        updateAdapterData();
                        if(Constants.isDebug){
                            Log.d(TAG, "onResponse data: " + mRegisterRequestsList);
                        }

                    }
                    if(Constants.isDebug){
                        Log.d(TAG, "onResponse: response.isSuccessful() " + response.toString());
                    }

                } else {
                    ErrorResponse error = null;
                    try {
                        if(Constants.isDebug){
                            Log.d(TAG, "onResponse error: " + response.toString());
                        }

                        Gson gson = new Gson();
                        // The error body is parsed as JSON; any exception here, including a body
                        // that does not parse, is swallowed and leaves error as null.
                        error = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        // Both token_expired and token_invalid are passed to mListListener as the
                        // single message token_expired.
                        if (error != null && ("token_expired".equals(error.getErrorMsg()) || "token_invalid".equals(error.getErrorMsg()))) {
                            mListListener.sendMessage("token_expired");
                        }


                    } catch (Exception e) {
                        if(Constants.isDebug){
                            Log.i(TAG, "onResponse: " + e.getLocalizedMessage());
                        }

                    }
                    // Runs with the list from the last successful response. The error text is then
                    // made visible whatever updateAdapterData chose, and holds the server's
                    // message when one was parsed or the fixed text otherwise.
                    updateAdapterData();
                    error_message.setVisibility(View.VISIBLE);
                    if (error != null) {
                        error_message.setText(error.getErrorMsg());
                    } else {
                        error_message.setText("You have registered registered any agent ");
                    }
                    if(Constants.isDebug){
                        if (error != null) {
                            Log.d(TAG, "onResponse error: " + error.toString());
                        }
                    }

                }
                // The dialog is dismissed on every response, successful or not, once the views are
                // updated.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }


            }

            @Override
            public void onFailure(Call<RegisterAgentsResponse> call, Throwable t) {
                // A failed request only dismisses the dialog and logs; the list and the error text
                // stay as they were.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if(Constants.isDebug){
                    Log.d(TAG, "onResponse error: " + t.toString());
                }

            }
        });

    }


    @Override
    public void adapterResponse(String... value) {
        if(Constants.isDebug){
            Log.d(TAG, "adapterResponse: " + value);
        }

        // Reads value[0] without a length check, so callers must pass at least one value; only No
        // Record Found empties the list and shows the empty state.
        if ("No Record Found".equals(value[0])) {
            mRegisterRequestsList.clear();
            updateAdapterData();

        }
    }

}
