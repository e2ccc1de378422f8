/*
 * Lists team member requests for the signed-in candidate, requesting the same team member endpoint
 * and using the same layout and adapter as the team member list. Each resume calls
 * getAllTeamMember, which shows a progress dialog, keeps it in mProgressDialog and enqueues a
 * Retrofit call keyed by the profile's user id. A successful body becomes a new adapter and then
 * updateUI decides whether the error message shows; an error status shows the server's message
 * when it can be read. onPause cancels the pending call and closes the dialog, and onDetach clears
 * the stored list and listener.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.adapters.MyTeamMemberRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.models.AllJoinedTeamMemberResponse;
import com.telnorel.haryana.candidate.candidate_records.models.TeamJoinMember;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.ui_pack.features.OnListFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamMemberMemberRequestListFragment extends AppBaseFragment {

    public static final String TAG = "TeamMemberMemberRequestList";
    /**
     * Backs getInstance, so all callers share one fragment and its fetched list.
     */
    private static TeamMemberMemberRequestListFragment fragment = null;
    /**
     * Set by getAllTeamMember; onPause cancels it while pending, and onDetach only if it was never
     * enqueued.
     */
    Call<AllJoinedTeamMemberResponse> call = null;
    /**
     * Gives onPause a handle on the latest dialog, whose own reference is local to
     * getAllTeamMember.
     */
    private ProgressDialog mProgressDialog = null;

    /**
     * Null until a successful response and again after onDetach; updateUI treats null like an
     * empty list.
     */
    public List<TeamJoinMember> mAllTeamMemberItems;
    @BindView(R.id.myteam_list)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    TextView error_message;

    //Mandatory Constructor
    public TeamMemberMemberRequestListFragment() {
    }


    /**
     * Returns the one shared instance, creating it on the first call.
     */
    public static TeamMemberMemberRequestListFragment getInstance() {

        if (fragment == null) {
            fragment = new TeamMemberMemberRequestListFragment();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teammember_list, container, false);
        // Binds recyclerView and error_message, which the response handlers and updateUI use
        // later.
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the first listener type is tested, so a context missing the second one fails at
        // that cast with ClassCastException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
            mListListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, replacing whatever list was shown.
        getAllTeamMember();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mAllTeamMemberItems = null;
        // Because enqueue marks a call executed, this only cancels a call that was never enqueued.
        if (call != null && !call.isCanceled() && !call.isExecuted()) {
            call.cancel();
        }

        mListener = null;

    }

    @Override
    public void updateUI() {
        // VISIBLE for a null or empty list, GONE otherwise; for example one request hides the
        // message.
        if (mAllTeamMemberItems == null
                || ((mAllTeamMemberItems == null || mAllTeamMemberItems.isEmpty()) && error_message != null)) {
            error_message.setVisibility(View.VISIBLE);
        } else if (error_message != null) {
            error_message.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPause() {
        // Cancelling before super.onPause sends the call to onFailure, which closes the dialog and
        // refreshes the message.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onPause();

    }

    public void getAllTeamMember() {

        if (Constants.isDebug) {
            Log.d(TAG, "getAllTeamMember()s: ");
        }
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Team Members...");
        progressDialog.show();
        mProgressDialog = progressDialog;

        // Requires a loaded candidate profile; its user id selects whose requests are returned.
        call = RetroFitClientAccessor.getCandidateWithToken()
                .getCandidateTeamMember(AppProvider.getInstance().getCandidateProfile().getUserId());

        // Retrofit delivers these callbacks on the main thread, so view updates here need no
        // thread switch.
        call.enqueue(new Callback<AllJoinedTeamMemberResponse>() {

            @Override
            public void onResponse(Call<AllJoinedTeamMemberResponse> call, Response<AllJoinedTeamMemberResponse> response) {

                if (response.isSuccessful()) {

                    if (response.body() != null) {

                        String res = response.body().toString();
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse res: " + res);
                        }
                        String data = response.body().toString();
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse data: " + response.body().toString());
                        }
                        // Stored so updateTeamMemberAdapter can bind it and updateUI can test it
                        // for emptiness.
                        mAllTeamMemberItems = response.body().getResult();
                        updateTeamMemberAdapter();
                    }
                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse: " + response.toString());
                    }

                } else {
                    Gson gson = new Gson();
                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse: " + response.errorBody());
                    }
                    // Parses the error body as ErrorResponse; the text is only replaced when
                    // parsing gives an object.
                    ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                    error_message.setVisibility(View.VISIBLE);
                    if (errorResponse != null) {
                        error_message.setText(errorResponse.getErrorMsg());
                    }
                    updateUI();
                }
                // Guarded because onPause may already have closed this dialog.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<AllJoinedTeamMemberResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Shows the message when no list was loaded, as after a cancelled or failed first
                // fetch.
                updateUI();

            }
        });

    }

    private void updateTeamMemberAdapter() {
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new MyTeamMemberRecyclerViewAdapter(mAllTeamMemberItems, mListListener, this));
        // Runs after the adapter is set, so an empty server list still shows the message.
        updateUI();
    }

    @Override
    public String getBaseTag() {
        return TAG;
    }

    @Override
    public String getTitle() {
        return "Member Request";
    }
}
