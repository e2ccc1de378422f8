/*
 * Shows a list of office executive tasks fetched from the server in a RecyclerView, and falls back
 * to an error label when the list is empty or the request fails. Each onResume builds a fresh
 * adapter over the held list, then enqueues a new Retrofit call behind a progress dialog. The
 * callback replaces the list and calls updateAdapterData, which switches between the list and the
 * label. onPause cancels that call and dismisses the dialog, so the call and mProgressDialog
 * fields are shared between the fetch and the pause. A server error of token_expired or
 * token_invalid is passed to mListListener as "token_expired".
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.adapters.OfficeExecutiveTaskRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.commontask.CommonTask;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.commontask.CommonTaskItemsResponse;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfficeExecutiveTaskListFragment extends AgentRoleBase {

    public static final String TAG = "Executive";
    private static OfficeExecutiveTaskListFragment fragment;

    /**
     * Creates one instance lazily, keeps it in the static field and returns that same object on
     * every later call.
     */
    public static OfficeExecutiveTaskListFragment getInstance() {
        if(null == fragment) {
            fragment = new OfficeExecutiveTaskListFragment();
        }
        return fragment;
    }

    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    TextView error_message;

    /**
     * Created empty in onCreate and replaced whole by each successful response's data, never
     * appended to.
     */
    List<CommonTask> mRegisterRequestsList = null;
    private OfficeExecutiveTaskRecyclerViewAdapter mRegisterRequests;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds the last enqueued request so onPause can cancel it.
     */
    Call<CommonTaskItemsResponse> call = null;
    private ProgressDialog mProgressDialog = null;

    @Override
    public String getBaseTag() {
        // Besides returning the tag, this turns the toolbar on as a side effect.
        setToolBarRequired(true);
        return TAG;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_office_executive_task, container, false);
        ButterKnife.bind(this, view);
        // This layout manager is replaced by setRecycleViewAdapter on every resume.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        if(Constants.isDebug)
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

        // The adapter must exist before the fetch, because the callback's updateAdapterData calls
        // methods on mRegisterRequests.
        setRecycleViewAdapter();
        getDisplayInfoList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the fields across configuration changes, and the null check
        // below keeps an already fetched list instead of replacing it.
        setRetainInstance(true);
        if(mRegisterRequestsList  == null){
            mRegisterRequestsList = new ArrayList<>();
        }

    }

    @Override
    public void onPause() {
        // Cancels the pending request and closes its dialog; onResume starts a fresh request.
        if(call != null && !call.isCanceled()) {
            call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Only the field is cleared; the callback holds its own reference to the dialog it
        // created.
        mProgressDialog = null;
        super.onPause();
    }

    // function that changes status of dataset provided
    private void updateAdapterData() {
        // if data is empty
        if (mRegisterRequestsList != null && mRegisterRequestsList.isEmpty()) {
            // An empty list hides the list view, shows the label and leaves the adapter holding
            // its old data; a null list skips this branch and goes on to update the adapter.
            recyclerView.setVisibility(View.GONE);
            error_message.setVisibility(View.VISIBLE);
            // done.
            return;
        }

        // Visibility is changed only when it differs from the wanted state.
        if (recyclerView.getVisibility() != View.VISIBLE)
            recyclerView.setVisibility(View.VISIBLE);
        if (error_message.getVisibility() != View.GONE)
            error_message.setVisibility(View.GONE);
        // set new updated list to adapter
        mRegisterRequests.setUpdatedList(mRegisterRequestsList);
        // ask adapter to display the changes done
        mRegisterRequests.notifyDataSetChanged();
    }

    // sets views for dataset
    private void setRecycleViewAdapter() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Built over the current list, so tasks from an earlier fetch show at once while the new
        // request is pending.
        mRegisterRequests = new OfficeExecutiveTaskRecyclerViewAdapter(mRegisterRequestsList,mListListener);
        recyclerView.setAdapter(mRegisterRequests);
    }

    // Function that obtains dataset
    public void getDisplayInfoList() {
        if (Constants.isDebug)
            Log.d(TAG, "getDisplayInfoList: ");

        // Kept in a final local so the callback dismisses this exact dialog even after onPause has
        // set mProgressDialog to null.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Requests...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        mProgressDialog = progressDialog;

        // call query
        call = RetroFitClientAccessor.getSWTokenClient().getOfficeExecutiveTask();
        // Runs asynchronously; on Android, Retrofit delivers these callbacks on the main thread by
        // default, which is why they touch views directly.
        call.enqueue(new Callback<CommonTaskItemsResponse>() {
            // called when a response is received
            @Override
            public void onResponse(@NonNull Call<CommonTaskItemsResponse> call, @NonNull Response<CommonTaskItemsResponse> response) {
                if (response.isSuccessful()) {//in case of response
                    if (response.body() != null) {
                        // The list is swapped for the body's data and the views are refreshed
                        // through updateAdapterData.
                        error_message.setVisibility(View.GONE);
                        // get the list and set it.
                        mRegisterRequestsList = response.body().getData();
                        // update dataset in adapter (which will trigger its refresh)
                        updateAdapterData();
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse data: " + mRegisterRequestsList);
                        }
                    }
                    // logging mechanism
                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse: response.isSuccessful() " + response.toString());
                    }
                } else {//case of error
                    ErrorResponse errorResponse = null;
                    try {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + response.toString());
                        }
                        // Any exception while reading or parsing the error body is caught below
                        // and leaves errorResponse null, so the label then shows no_info_exist.
                        errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);

                        // check if 'Token expired' error caused
                        if(null != errorResponse && ("token_expired".equals(errorResponse.getErrorMsg()) || "token_invalid".equals(errorResponse.getErrorMsg()))) {
                            // if so, notify user about it
                            mListListener.sendMessage("token_expired");
                        }
                    } catch (Exception e) {
                        if (Constants.isDebug) {
                            Log.i(TAG, "onResponse: " + e.getLocalizedMessage());
                        }
                    }
                    // update adapter and make error message label visible
                    updateAdapterData();
                    // Forced visible after updateAdapterData; for example, with three tasks from
                    // an earlier fetch, those rows stay on screen and the label shows the error
                    // text as well.
                    error_message.setVisibility(View.VISIBLE);
                    // display message on label
                    if (errorResponse != null)
                        error_message.setText(errorResponse.getErrorMsg());
                    else
                        error_message.setText(getString(R.string.no_info_exist));

                    if (Constants.isDebug) {
                        if (errorResponse != null)
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                    }
                }
                // Runs after both the success and error branches, so the dialog closes for every
                // response.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            // called if query failed
            @Override
            public void onFailure(@NonNull Call<CommonTaskItemsResponse> call, @NonNull Throwable t) {
                // Also reached when onPause cancels the call, since Retrofit reports cancellation
                // through onFailure; the list is refreshed with whatever it already held.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // refresh list
                updateAdapterData();
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.toString());
                }
            }
        });
    }

    @Override
    public String getTitle() {
        // Fixed title string for this screen.
        return "Office Executive";
    }

}
