/*
 * Shows four counts from a poll status object and sends taps on four rows to the host through
 * mListener. Each onResume first draws the status cached in AppProvider, then asks the server for
 * a fresh one. A successful reply replaces both the field and the cache and redraws the counts. On
 * an error reply, the body is read as an ErrorResponse: token_expired or token_invalid messages go
 * to mListListener, and any other message is toasted. onPause cancels a request that is still
 * pending.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.PollStatus;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CandidateApprovalFragment extends AgentRoleBase {

    public static final String TAG = "CandidateApproFrgt";
    private static final int MANAGEMENT = 0;

    private static final int AGENT = 1;

    private static final int VOLUNTEER = 2;

    /**
     * Single shared instance, created on the first getInstance call and returned by every later
     * call.
     */
    private static CandidateApprovalFragment fragment = null;

    @BindView(R.id.new_booth_incharge_count)
    TextView newBoothInchargeCount;

    @BindView(R.id.volunteer_incharge_request_count)
    TextView volunteerInchargeRequestCount;

    @BindView(R.id.requesst_material_count)
    TextView requesstMaterialCount;

    @BindView(R.id.ground_report_count)
    TextView groundReportCount;

    /**
     * Last known status, filled from the AppProvider cache in onResume and then from the server
     * reply; while it is null, the counts are not redrawn.
     */
    PollStatus mPollStatus = null;

    /**
     * Held so onPause can cancel the request started by fetch.
     */
    Call<PollStatus> call = null;


    public static CandidateApprovalFragment getInstance() {
        if (fragment == null) {
            fragment = new CandidateApprovalFragment();
        }
        return fragment;
    }

    @Override
    public String getTitle() {
        return "Candidate Approval";
    }

    @Override
    public String getBaseTag() {
        // Reading the tag also turns the toolbar on, so every caller of getBaseTag triggers that
        // side effect.
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.candidate_approval_fragment, container, false);
        // Binds the TextViews and row click handlers to this view; updateViewInformation in
        // onResume depends on these fields being set here.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The cached status is drawn right away, so the counts show before the network reply
        // arrives.
        mPollStatus = AppProvider.getInstance().getPollStatus();
        updateViewInformation();
        fetch();
    }

    /**
     * Does nothing when there is no status, so earlier text stays; the last two fields both show
     * getTotal().
     */
    void updateViewInformation(){
        if(mPollStatus != null){
            newBoothInchargeCount.setText(String.valueOf(mPollStatus.getPoled()));
            volunteerInchargeRequestCount.setText(String.valueOf(mPollStatus.getUnpoled()));
            requesstMaterialCount.setText(String.valueOf(mPollStatus.getTotal()));
            groundReportCount.setText(String.valueOf(mPollStatus.getTotal()));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener comes from the base class; the row click handlers call it without a null
        // check, so they rely on the fragment being attached.
        mListener = null;
    }

    @Override
    public void onPause() {
        // Cancelling a Retrofit call delivers onFailure instead of onResponse, and onFailure here
        // only logs.
        if(call!= null && !call.isCanceled())
            call.cancel();
        super.onPause();

    }

    void fetch() {

        call = RetroFitClientAccessor.getSWTokenClient().getVoterStatus();
        call.enqueue(new Callback<PollStatus>() {
            @Override
            public void onResponse(Call<PollStatus> call, Response<PollStatus> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Writing the status to AppProvider lets the next onResume draw it before
                        // fetching again.
                        mPollStatus = response.body();
                        AppProvider.getInstance().setPollStatus(mPollStatus);
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse data: " + mPollStatus.toString());
                        updateViewInformation();
                    }

                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: " + response.toString());
                } else {

                    ErrorResponse errorResponse = null;
                    try {
                         // A missing error body or malformed JSON throws here and ends in the
                         // generic toast in the catch block; a null parse result ends there too,
                         // through the getErrorMsg calls.
                         errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + errorResponse.getErrorMsg());

                        if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg())
                                || "token_invalid".equals(errorResponse.getErrorMsg()))) {
                            // Both token messages are forwarded as the same "token_expired"
                            // string.
                            mListListener.sendMessage("token_expired");
                        } else {
                            // getActivity() is null if the fragment has been detached by the time
                            // the reply arrives, so no toast is shown then.
                            if (getActivity() != null)
                                Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        if (getActivity() != null)
                            AppProvider.showToast(getActivity(),
                                    "Approval vote Status information from server not able to access for this role! try later",
                                    Toast.LENGTH_LONG,
                                    Gravity.CENTER);

                    }
                }

            }

            @Override
            public void onFailure(Call<PollStatus> call, Throwable t) {


                // Network failures and cancellations leave the counts as they were.
                if (Constants.isDebug)
                    Log.d(TAG, "onFailure error: " + t.toString());
            }
        });
    }

    /**
     * Each row tap sends the host a fixed key naming the list screen to open.
     */
    @OnClick(R.id.new_booth_incharge_ll)
    public void onNewBoothInchargeLlClicked() {
        mListener.onFragmentInteraction("NewAgentsRequestList");
    }

    @OnClick(R.id.volunteer_request_ll)
    public void onVolunteerRequestLlClicked() {
        mListener.onFragmentInteraction("NewVolunteerRequestList");
    }

    @OnClick(R.id.requesst_material_ll)
    public void onRequesstMaterialLlClicked() {
        mListener.onFragmentInteraction("MaterialRequestList");
    }

    @OnClick(R.id.ground_report_ll)
    public void onGroundReportLlClicked() {
        mListener.onFragmentInteraction("GroundReportsLists");
    }
}
