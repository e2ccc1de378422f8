/*
 * Fetches a vote summary from the server each time the fragment resumes and shows its items in a
 * list. onCreateView inflates the layout and binds the views; onResume then calls getVoteSummary.
 * That method shows a progress dialog and enqueues a Retrofit call. A successful body goes to
 * updateResultAdapter, while an error body is parsed into ErrorResponse and its message is shown
 * in the error TextView. onPause cancels the pending call and dismisses the dialog, and two click
 * handlers pass a fixed fragment name to mListener.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter.TargetSummaryRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.summary.TargetSummaryResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.summary.VoteSummaryItem;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TargetSummaryStatisticsFragment extends AgentRoleBase {
    /**
     * Serves as the log tag and is also the value getBaseTag returns.
     */
    public static final String TAG = "TargetSummaryStatistics";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    TextView opinion_error;
    /**
     * Holds the latest call so onPause can cancel it; each fetch replaces it.
     */
    Call<TargetSummaryResponse> call = null;
    /**
     * Tracks the most recent dialog so onPause can dismiss it; each fetch creates a new one.
     */
    private ProgressDialog mProgressDialog = null;
    /**
     * Each successful response replaces this list outright, and it is passed straight into a new
     * adapter.
     */
    private List<VoteSummaryItem> resultList;

    /**
     * Creates a new instance on every call.
     */
    public static TargetSummaryStatisticsFragment getInstance() {
        return new TargetSummaryStatisticsFragment();
    }

    @Override
    public String getBaseTag() {
        // Calls setToolBarRequired(true) before returning the tag, so any caller that asks for the
        // tag also sets that flag.
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =
                inflater.inflate(R.layout.fragment_target_summary_statistics_list, container, false);
        // Fills recyclerView and opinion_error and wires both click handlers; those fields are
        // only usable after this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getTitle() {
        return "Summary";
    }

    @OnClick(R.id.worker_list)
    public void transitToworkerList() {
        // Hands a fixed name to mListener and leaves the navigation to whatever implements it.
        mListener.onFragmentInteraction("WorkerListFragment");
    }

    @OnClick(R.id.follower_info_list)
    public void transitToFollowerState() {
        mListener.onFragmentInteraction("FollowerStatFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // There is no guard here, so every resume runs a new fetch and shows a new dialog, even
        // when data is already shown.
        getVoteSummary();

    }

    @Override
    public void onPause() {
        // Cancels any call that is not cancelled yet, including a pending enqueued one. call stays
        // null until the first fetch.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onPause();
    }

    public void getVoteSummary() {
        if (Constants.isDebug) {
            Log.d(TAG, "getVoteSummary: ");
        }
        // Captured as a final local so the callback dismisses the dialog from this fetch, even if
        // a later fetch has already replaced mProgressDialog.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Live Results...");// Setting Message
        progressDialog.show();
        mProgressDialog = progressDialog;
        call = RetroFitClientAccessor.getSWTokenClient().getVoteSummary();
        call.enqueue(new Callback<TargetSummaryResponse>() {
            @Override
            public void onResponse(Call<TargetSummaryResponse> call, Response<TargetSummaryResponse> response) {
                // A success with a null body changes nothing on screen: the list and the error
                // text keep their previous state.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        opinion_error.setVisibility(View.GONE);
                        resultList = response.body().getData();
                        updateResultAdapter();
                    }
                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse: " + response.toString());
                    }
                } else {
                    try {
                        Gson gson = new Gson();
                        // Any exception here, such as from a body that is not valid JSON or one
                        // that parses to null, falls to the catch, which shows a generic message.
                        ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        opinion_error.setVisibility(View.VISIBLE);
                        opinion_error.setText(errorResponse.getErrorMsg());
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                            // The toast appears only in debug builds and only while an activity is
                            // attached.
                            if (getActivity() != null)
                                Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + e.getMessage());
                        }
                        opinion_error.setVisibility(View.VISIBLE);
                        opinion_error.setText(R.string.not_able_to_fetch_try_later);
                    }
                }
                // Runs after both the success and the error branch, so the dialog closes whichever
                // way the response went.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<TargetSummaryResponse> call, Throwable t) {
                // A transport failure only closes the dialog and leaves the list and the error
                // text unchanged.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private void updateResultAdapter() {
        // Each successful response installs a fresh layout manager and adapter instead of updating
        // the existing ones.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        TargetSummaryRecyclerViewAdapter adapter =
                new TargetSummaryRecyclerViewAdapter(resultList, mListener);
        recyclerView.setAdapter(adapter);

    }
}
