/*
 * Shows a list of voters who have a mobile number, fetched from the server, and gives the list
 * adapter the call feedback options loaded alongside it. Each onResume builds a fresh adapter over
 * the retained list field, then starts two independent requests: one replaces the list and redraws
 * it through updateAdapterData, the other hands feedback options to that same adapter, so the
 * adapter must exist before either reply arrives. The list request and its progress dialog are
 * kept in fields so onPause can cancel and dismiss them; the feedback request is not kept. Server
 * errors whose message is token_expired or token_invalid are passed to the listener as
 * "token_expired".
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

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.adapters.VoterByMobileCallRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.models.FeedbackResponse;
import com.telnorel.haryana.candidate.candidate_records.models.HeadOfFamily;
import com.telnorel.haryana.candidate.candidate_records.models.HofResponse;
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
 * A fragment Call Thye votr having mobile number.
 * Use the {@link VoterByMobileCallFragment#getInstance} factory method to
 * create an instance of this fragment.
 */
public class VoterByMobileCallFragment extends AgentRoleBase {

    public static final String TAG = "VoterByMobileFragment";

    /**
     * Single shared instance handed out by getInstance; it is created on the first call and
     * returned unchanged afterwards, so every caller gets the same fragment and the same retained
     * list.
     */
    private static VoterByMobileCallFragment fragment = null;
    private LinearLayoutManager linearLayoutManager = null;

    @BindView(R.id.hof_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.error_message)
    TextView error_message;

    private VoterByMobileCallRecyclerViewAdapter mRegisterRequests = null;

    /**
     * Rows shown by the adapter; created empty in onCreate and replaced wholesale by each
     * successful list reply, which never leaves it null.
     */
    List<HeadOfFamily> mRegisterRequestsList = null;
    /**
     * Kept so onPause can cancel the list request that is still in flight.
     */
    Call<HofResponse> call=null;
    /**
     * Dialog of the latest list request, kept so onPause can dismiss it.
     */
    private ProgressDialog mProgressDialog = null;

    public static VoterByMobileCallFragment getInstance() {
        if (fragment == null)
            fragment = new VoterByMobileCallFragment();
        return fragment;
    }
    /**
     * Also marks the toolbar as required every time the tag is asked for.
     */
    @Override
    public String getBaseTag() {
        setToolBarRequired(true);
        return TAG;
    }

    /**
     * Chooses between list and error text. An empty list hides the RecyclerView and shows
     * error_message with whatever text it already holds. A null or non-empty list shows the
     * RecyclerView, hides the message and pushes the list into the adapter. Example: a reply with
     * 0 voters shows the message, while 3 voters give 3 rows.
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
            // Depends on setRecycleViewAdapter having run first, which onResume ensures before any
            // request starts.
            mRegisterRequests.setUpdatedList(this.mRegisterRequestsList);
            mRegisterRequests.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_voter_by_mobile_list, container, false);
        ButterKnife.bind(this, v);

        // This manager is replaced in onResume by setRecycleViewAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));
        if (Constants.isDebug) {
            Log.d(TAG, "onCreateView: ");
        }

        return v;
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
        // The adapter is built first, so both request callbacks below find mRegisterRequests set.
        setRecycleViewAdapter();
        getVoterListHavingMobile();
        getFeedbackOptionList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so the list built below is kept and only
        // created when still null.
        setRetainInstance(true);
        if (mRegisterRequestsList == null) {
            mRegisterRequestsList = new ArrayList<>();
        }

    }

    @Override
    public void onPause() {
        // Only the list request is cancelled here; Retrofit then reports the cancelled call
        // through onFailure.
        if(call!=null&&!call.isCanceled())
            call.cancel();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onPause();
    }

    /**
     * A new adapter is built on every resume, wrapping the current list and the inherited listener
     * mListListener.
     */
    private void setRecycleViewAdapter() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mRegisterRequests = new VoterByMobileCallRecyclerViewAdapter(this.mRegisterRequestsList, mListListener);
        recyclerView.setAdapter(mRegisterRequests);
    }

    @Override
    public String getTitle() {
        return "Voter's Mobile List";
    }

    public void getVoterListHavingMobile() {
        if (Constants.isDebug) {
            Log.d(TAG, "getVoterListHavingMobile: ");
        }
        // A new dialog is created for each request; touches outside it do not close it, so it
        // stays until a reply, a failure or onPause.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Requests...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        mProgressDialog = progressDialog;

        // Overwrites any earlier call reference, so onPause can cancel only the newest request.
        call= RetroFitClientAccessor.getSWTokenClient().getVoerHavingMobileNumberBoothwise();
        call.enqueue(new Callback<HofResponse>() {
            @Override
            public void onResponse(Call<HofResponse> call, Response<HofResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Hidden up front; updateAdapterData may show it again if the returned
                        // list is empty.
                        error_message.setVisibility(View.GONE);
                        mRegisterRequestsList = response.body().getData();
                        // A body without data is treated as an empty list, which shows the error
                        // text instead of rows.
                        if (mRegisterRequestsList == null) {
                            mRegisterRequestsList = new ArrayList<>();
                        }
                        updateAdapterData();
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse data: " + mRegisterRequestsList);
                        }
                    }
                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse: response.isSuccessful() " + response.toString());
                    }
                } else {
                    // Stays null if the error body cannot be parsed; the catch below only logs,
                    // and the fallback text is then used.
                    ErrorResponse errorResponse = null;
                    try {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + response.toString());
                        }
                        errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg()) || "token_invalid".equals(errorResponse.getErrorMsg())))
                            mListListener.sendMessage("token_expired");
                    } catch (Exception e) {
                        if (Constants.isDebug) {
                            Log.i(TAG, "onResponse: " + e.getLocalizedMessage());
                        }
                    }
                    // Redraws with the list still held from before, then forces the message
                    // visible. With an earlier non-empty list, the old rows and the message
                    // therefore show together.
                    updateAdapterData();

                    error_message.setVisibility(View.VISIBLE);
                    if (errorResponse != null) {
                        error_message.setText(errorResponse.getErrorMsg());
                    } else {
                        error_message.setText("You have not registered volunteer ");
                    }

                    if (Constants.isDebug && errorResponse != null) {
                        Log.d(TAG, "onResponse error: " + errorResponse.toString());
                    }
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            // Network failure or cancellation: no message text is set, and the list held so far is
            // redrawn.
            @Override
            public void onFailure(Call<HofResponse> call, Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();

                updateAdapterData();
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.toString());
                }
            }
        });
    }

    /**
     * Requests the "call_feedback" options and gives them to the current adapter; failures only
     * log, apart from the token check that notifies the listener.
     */
    public void getFeedbackOptionList() {
        RetroFitClientAccessor.getSWTokenClient().getFeedbackCallOptions("call_feedback").enqueue(new Callback<FeedbackResponse>() {
            @Override
            public void onResponse(Call<FeedbackResponse> call, Response<FeedbackResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        mRegisterRequests.setFeedbackOption(response.body().getData());
                    }
                } else {
                    ErrorResponse errorResponse = null;
                    try {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + response.toString());
                        }
                        errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg()) || "token_invalid".equals(errorResponse.getErrorMsg())))
                            mListListener.sendMessage("token_expired");
                    } catch (Exception e) {
                        if (Constants.isDebug) {
                            Log.i(TAG, "onResponse: " + e.getLocalizedMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FeedbackResponse> call, Throwable t) {
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.toString());
                }
            }
        });
    }
}
