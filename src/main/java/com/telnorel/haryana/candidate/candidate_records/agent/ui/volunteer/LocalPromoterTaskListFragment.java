/*
 * Shows the local promoter task list fetched from the server in a RecyclerView, with a TextView
 * that takes its place when there is nothing to show or the request fails. Each onResume builds a
 * fresh adapter around mRegisterRequestsList and then starts getDisplayInfoList, whose Retrofit
 * callback replaces the list and calls updateAdapterData to switch between list and message. The
 * pending call and progress dialog are kept in fields so onPause can cancel and dismiss them. A
 * token_expired or token_invalid error is passed on as "token_expired" through mListListener.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer;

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

public class LocalPromoterTaskListFragment extends AgentRoleBase {
    public static final String TAG = "Local Promoter";

    /**
     * getInstance creates one instance lazily and returns it on every later call;
     * setRetainInstance in onCreate keeps its fields across configuration changes.
     */
    private static LocalPromoterTaskListFragment fragment = null;
    public static LocalPromoterTaskListFragment getInstance(){
        if (fragment == null) {
            fragment = new LocalPromoterTaskListFragment();
        }
        return fragment;
    }
    public LocalPromoterTaskListFragment() {

    }

    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    TextView error_message;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Created empty in onCreate only while still null, so a retained instance keeps its last
     * loaded tasks; each successful response replaces it outright.
     */
    List<CommonTask> mRegisterRequestsList = null;
    /**
     * The in-flight request, held so onPause can cancel it.
     */
    Call<CommonTaskItemsResponse> call = null;
    private ProgressDialog mProgressDialog = null;

    @Override
    public String getBaseTag() {
        // Also passes true to setToolBarRequired as a side effect of the tag lookup.
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_local_promoter_task, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        if(Constants.isDebug)Log.d(TAG, "onCreateView: ");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(Constants.isDebug)Log.d(TAG, "onStart: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        if(Constants.isDebug)Log.d(TAG, "onResume: ");
        // The adapter must exist before the fetch, because updateAdapterData pushes results into
        // mRegisterRequests.
        this.setRecycleViewAdapter();
        this.getDisplayInfoList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if(mRegisterRequestsList == null) {
            mRegisterRequestsList = new ArrayList<CommonTask>();
        }
    }

    @Override
    public void onPause() {
        // Ends the fetch when the fragment is paused, and dismisses the dialog so it does not
        // outlive the visible screen.
        if (call != null &&
                !call.isCanceled()){
            call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onPause();
    }

    /**
     * Update Adapter with updated data
     */
    private void updateAdapterData(){
        // Only a non-null empty list shows the message; a null list goes to the else branch.
        if(mRegisterRequestsList != null && mRegisterRequestsList.isEmpty()){
            recyclerView.setVisibility(View.GONE);
            error_message.setVisibility(View.VISIBLE);
        }else {
            if (recyclerView.getVisibility() != View.VISIBLE){
                recyclerView.setVisibility(View.VISIBLE);
            }
            if (error_message.getVisibility() != View.GONE){
                error_message.setVisibility(View.GONE);
            }
            // The adapter is handed the list again because responses replace mRegisterRequestsList
            // with a new object, while the adapter was built with the earlier one.
            mRegisterRequests.setUpdatedList(mRegisterRequestsList);
            mRegisterRequests.notifyDataSetChanged();
        }
    }

    private OfficeExecutiveTaskRecyclerViewAdapter mRegisterRequests;
    /**
     * Set the Recycler View LayoutManager and the task list adapter
     */
    private void setRecycleViewAdapter() {

        // Replaces the layout manager set in onCreateView with one tied to the activity, and
        // creates a new adapter on every call.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mRegisterRequests = new OfficeExecutiveTaskRecyclerViewAdapter(mRegisterRequestsList, mListListener);
        recyclerView.setAdapter(mRegisterRequests);
    }

    /**
     * Fetch the local promoter task list
     */
    public void getDisplayInfoList(){
        if(Constants.isDebug)Log.d(TAG, "getDisplayInfoList: ");
        // A new dialog per fetch; the callback captures this local reference, so it dismisses its
        // own dialog even if mProgressDialog is replaced later.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Requests...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        mProgressDialog = progressDialog;

        // Assigned before enqueue so onPause can cancel it while it is still pending.
        call = RetroFitClientAccessor.getSWTokenClient().getLocalPromoterTask();

        call.enqueue(new Callback<CommonTaskItemsResponse>() {
            @Override
            public void onResponse(Call<CommonTaskItemsResponse> call, Response<CommonTaskItemsResponse> response) {
                if (response.isSuccessful()){
                    if(response.body() != null){
                        error_message.setVisibility(View.GONE);
                        // The old tasks are replaced, not merged.
                        mRegisterRequestsList = response.body().getData();
                        updateAdapterData();
                        if(Constants.isDebug) Log.d(TAG, "onResponse data: " + mRegisterRequestsList);
                    }

                    if(Constants.isDebug) Log.d(TAG, "onResponse: response.isSuccessful() " + response.toString());
                }else{
                    ErrorResponse res=null;
                    try {
                        if(Constants.isDebug) Log.d(TAG, "onResponse error: " + response.toString());
                        Gson gson=new Gson();
                        // Any parse failure, including a missing error body, is caught below and
                        // leaves res null.
                        res = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (res != null) {
                            if ("token_expired".equals(res.getErrorMsg()) ||
                                    "token_invalid".equals(res.getErrorMsg()))
                            {
                                mListListener.sendMessage("token_expired");
                            }
                        }
                    }catch (Exception e){
                        if(Constants.isDebug) Log.i(TAG, "onResponse: " + e.getLocalizedMessage());
                    }
                    // updateAdapterData may hide the message when earlier tasks remain, so the
                    // message is made visible after it, with the server's error text or the
                    // no-info string.
                    updateAdapterData();
                    error_message.setVisibility(View.VISIBLE);
                    if(res != null) {
                        error_message.setText(res.getErrorMsg());
                    }else {
                        error_message.setText(getString(R.string.no_info_exist));
                    }
                    if(Constants.isDebug && res != null) Log.d(TAG, "onResponse error: " + res.toString());
                }
                if(progressDialog != null) progressDialog.dismiss();
            }
            @Override
            public void onFailure(Call<CommonTaskItemsResponse> call, Throwable t) {
                // A network failure or a cancelled call sets no message text; updateAdapterData
                // shows the message only if the list is empty.
                if(progressDialog != null) progressDialog.dismiss();
                updateAdapterData();
                if(Constants.isDebug) Log.d(TAG, "onResponse error: " + t.toString());
            }
        });
    }

    @Override
    public String getTitle() {
        return "Local Promoter ";
    }
}
