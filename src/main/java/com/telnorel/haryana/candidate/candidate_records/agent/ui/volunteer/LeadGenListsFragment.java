/*
 * Shows the leads fetched from the server in a vertical list, with a message instead when there
 * are none. onResume rebuilds the adapter around mRegisterRequestsList and calls
 * getALlCreatedLeads when the shared AppProvider.isUpdateRequired flag is set or the list is
 * empty. The Retrofit callback then replaces the list, clears the flag and refreshes the view
 * through updateAdapterData. onPause cancels the pending call and sets isPauseExecuted, so a reply
 * that still arrives is dropped. getInstance hands out one static instance, and that instance is
 * retained across configuration changes.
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
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters.LeadGenListViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.ground_report.LeadGenItem;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.ground_report.LeadGenResponseData;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadGenListsFragment extends AgentRoleBase {

    public static final String TAG = "LeadGenListsFragment";
    /**
     * Static and set to 1 here; getALlCreatedLeads shows its progress dialog only while this value
     * is below 2.
     */
    private static int pageNumber = 1;

    /**
     * Holds the last fetched leads. The adapter is built around this list, and each successful
     * fetch replaces the whole list with the server's list.
     */
    List<LeadGenItem> mRegisterRequestsList = null;
    /**
     * Kept so onPause can cancel a fetch that is still in flight.
     */
    Call<LeadGenResponseData> call = null;
    private ProgressDialog mProgressDialog = null;

    @BindView(R.id.error_message)
    TextView error_message;
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerView;

    /**
     * Shared instance returned by both getInstance overloads; newInstance always builds a separate
     * one.
     */
    private static LeadGenListsFragment fragment;
    private LeadGenListViewAdapter mRegisterRequests;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Set in onPause and reset in onResume; the fetch callback checks it to drop replies that
     * arrive while the screen is paused.
     */
    private boolean isPauseExecuted = false;


    public static LeadGenListsFragment newInstance() {
        return new LeadGenListsFragment();
    }

    /**
     * Returns the shared instance and sets AppProvider.isUpdateRequired, so the next onResume
     * refetches even when leads are already loaded.
     */
    public static LeadGenListsFragment getInstance(String agent_mobile) {
        if (fragment == null) {
            fragment = new LeadGenListsFragment();
        }
        AppProvider.isUpdateRequired = true;
        return fragment;
    }
    public static LeadGenListsFragment getInstance() {
        if (fragment == null) {
            fragment = new LeadGenListsFragment();
        }
        return fragment;
    }

    /**
     * Besides returning the tag, this switches the toolbar on through the base class.
     */
    @Override
    public String getBaseTag() {
        setToolBarRequired(true);
        return TAG;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lead_gen_list, container, false);
        ButterKnife.bind(this, view);
        // setRecycleViewAdapter replaces this layout manager on every onResume.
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
        isPauseExecuted = false;
        if (Constants.isDebug) {
            Log.d(TAG, "onResume: ");
        }
        // The adapter is rebuilt on every resume so that it wraps the current list object, which
        // an earlier fetch may have replaced.
        setRecycleViewAdapter();
        // Fetches when another screen asked for a refresh through the shared flag, or when nothing
        // is loaded yet; otherwise the retained list is shown as it is.
        if (AppProvider.isUpdateRequired || (mRegisterRequestsList == null || mRegisterRequestsList.isEmpty())) {
            getALlCreatedLeads();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mRegisterRequestsList through configuration changes, so a
        // rotation finds the list filled and does not fetch again.
        setRetainInstance(true);
        // If this instance is created again, the old leads are emptied, and the next onResume then
        // fetches.
        if (mRegisterRequestsList == null) {
            mRegisterRequestsList = new ArrayList<>();
        } else {
            mRegisterRequestsList.clear();
        }
    }

    @Override
    public void onPause() {
        // Cancels a fetch still in flight and closes its dialog, so neither outlives the paused
        // screen.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        isPauseExecuted = true;
        super.onPause();
    }



    private void updateAdapterData() {
        // A null or empty list hides the recycler view and shows the no-leads text; the adapter is
        // not touched in that case.
        if (mRegisterRequestsList == null || (mRegisterRequestsList != null && mRegisterRequestsList.isEmpty())) {
            recyclerView.setVisibility(View.GONE);
            error_message.setText("No Lead Posted");
            error_message.setVisibility(View.VISIBLE);
            return;
        }

        if (recyclerView.getVisibility() != View.VISIBLE)
            recyclerView.setVisibility(View.VISIBLE);
        if (error_message.getVisibility() != View.GONE)
            error_message.setVisibility(View.GONE);

        // The adapter is given the list object itself, so it has to receive the list again
        // whenever a fetch replaces mRegisterRequestsList.
        mRegisterRequests.setUpdatedList(mRegisterRequestsList);
        mRegisterRequests.notifyDataSetChanged();
    }


    private void setRecycleViewAdapter() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Built with the current list, which may still be empty; updateAdapterData later swaps in
        // the fetched data.
        mRegisterRequests = new LeadGenListViewAdapter(getActivity(), mRegisterRequestsList, mListener);
        recyclerView.setAdapter(mRegisterRequests);
    }


    public void getALlCreatedLeads() {
        if (Constants.isDebug) {
            Log.d(TAG, "getAllAgentsList: ");
        }
        if (mRegisterRequestsList == null) {
            mRegisterRequestsList = new ArrayList<>();
        }
        // The dialog is also stored in mProgressDialog so onPause can dismiss it; with pageNumber
        // at 1 the dialog is shown.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Reports...");
        if (pageNumber < 2)
            progressDialog.show();
        mProgressDialog = progressDialog;

        call = RetroFitClientAccessor.getSWTokenClient().getAllLeads();
        call.enqueue(new Callback<LeadGenResponseData>() {
            @Override
            public void onResponse(Call<LeadGenResponseData> call, Response<LeadGenResponseData> response) {
                // A reply that arrives after onPause only closes its dialog; the views and the
                // list are left untouched.
                if (isPauseExecuted) {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        error_message.setVisibility(View.GONE);
                        // The list is replaced rather than appended to. The refresh flag is
                        // cleared so the next resume reuses this list.
                        mRegisterRequestsList = response.body().getData();
                        AppProvider.isUpdateRequired = false;
                        updateAdapterData();
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse data: " + mRegisterRequestsList);
                        }
                    }

                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse: response.isSuccessful() " + response.toString());
                    }
                } else {
                    ErrorResponse errorResponse = null;
                    try {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + response.toString());
                        }
                        // The error body is parsed as ErrorResponse. A missing body or bad JSON
                        // throws, is caught below and leaves errorResponse null.
                        errorResponse = new Gson().fromJson(response.errorBody().charStream(),
                                ErrorResponse.class);

                        // Both token_expired and token_invalid are passed to the listener as
                        // token_expired.
                        if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg())
                                || "token_invalid".equals(errorResponse.getErrorMsg()))) {
                            mListListener.sendMessage("token_expired");
                        }
                    } catch (Exception e) {
                        if (Constants.isDebug) {
                            Log.i(TAG, "onResponse: " + e.getLocalizedMessage());
                        }
                    }

                    // The error text is set only while the dialog is still showing.
                    // updateAdapterData runs first and hides the message when leads remain, so the
                    // message is made visible again. Its text then becomes the server's error or
                    // the no-leads string.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        updateAdapterData();
                        error_message.setVisibility(View.VISIBLE);
                        if (errorResponse != null) {
                            error_message.setText(errorResponse.getErrorMsg());
                        } else {
                            if (error_message != null && error_message.getContext() != null)
                                error_message.setText(error_message.getContext().getString(R.string.no_leads_available));
                        }
                        if (Constants.isDebug) {
                            if (errorResponse != null)
                                Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        }
                    }
                }
                // Closes the dialog on every path that reaches this point, success or error.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<LeadGenResponseData> call, Throwable t) {
                // On a network failure or cancel, only the dialog is closed; the list and the
                // message keep their previous state.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.toString());
                }
            }
        });
    }

    @Override
    public String getTitle() {
        return "LeadGens List";
    }
}
