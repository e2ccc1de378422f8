/*
 * Shows booth-wise polling statistics in a list, fetched from the server each time the screen
 * resumes. onResume starts the request and shows a progress dialog. The asynchronous callback
 * either fills the list by building a new adapter or shows an error message parsed from the error
 * body. onPause cancels any pending request and closes the dialog, so no response is applied to a
 * paused screen. getInstance hands out one shared instance.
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

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter.BoothwiseResultStatRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.BoothPollingResultItem;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.BoothwisePollingResultResponse;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoothsPollingResultStatisticsFragment extends AgentRoleBase {


    public static final String TAG = "BoothsPollingResult";
    /**
     * Held statically so getInstance returns the same fragment object on every call.
     */
    private static BoothsPollingResultStatisticsFragment fragment;

    Call<BoothwisePollingResultResponse> call = null;
    private ProgressDialog mProgressDialog = null;
    @BindView(R.id.opinion_result_list)
    RecyclerView recyclerView;
    @BindView(R.id.opinion_result)
    TextView myAssemblyTV;
    @BindView(R.id.opinion_error)
    TextView opinion_error;
    private List<BoothPollingResultItem> resultList;

    public static BoothsPollingResultStatisticsFragment getInstance() {
        if (fragment == null) {
            fragment = new BoothsPollingResultStatisticsFragment();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_boothwise_resultstatistics_list, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so returning to this screen always reloads the data.
        getBoothwisePollingResultResponses();
    }

    @Override
    public void onPause() {
        // A cancelled Retrofit call reports through onFailure, which only dismisses its dialog, so
        // no list or error text is updated afterwards.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onPause();
    }


    @Override
    public String getBaseTag() {
        return TAG;
    }

    @Override
    public String getTitle() {
        return "Boothwise Poll Statistics";
    }

    public void getBoothwisePollingResultResponses() {
        if (Constants.isDebug) {
            Log.d(TAG, "getBoothwisePollingResultResponses: ");
        }
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Live Results...");
        progressDialog.show();
        // The field lets onPause close this dialog, while the callback closes the local copy it
        // captured, so it always dismisses the dialog of its own request.
        mProgressDialog = progressDialog;
        call = RetroFitClientAccessor.getSWTokenClient().getBoothwisePollingResults();
        call.enqueue(new Callback<BoothwisePollingResultResponse>() {
            @Override
            public void onResponse(Call<BoothwisePollingResultResponse> call, retrofit2.Response<BoothwisePollingResultResponse> response) {
                if (response.isSuccessful()) {
                    // A successful response with no body leaves the list and the error text as
                    // they were.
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
                        // The error body is read as JSON into ErrorResponse. A missing body,
                        // unparsable JSON or a null parse result all throw and fall to the catch,
                        // which shows the generic retry message.
                        ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        opinion_error.setVisibility(View.VISIBLE);
                        opinion_error.setText(errorResponse.getErrorMsg());
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                            if ( getActivity() != null) {
                                // The toast appears only in debug builds and only while the
                                // fragment is attached to an activity.
                                Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }


                    } catch (Exception e) {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + e.getMessage());

                        }
                        opinion_error.setVisibility(View.VISIBLE);
                        opinion_error.setText(R.string.not_able_to_fetch_try_later);
                    }


                }

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<BoothwisePollingResultResponse> call, Throwable t) {
                // Network failures and cancellations only close the dialog; the error text stays
                // unchanged.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds a new layout manager and adapter for each response rather than updating an existing
     * adapter, passing the inherited mListener to it.
     */
    private void updateResultAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new BoothwiseResultStatRecyclerViewAdapter(resultList, mListener));
    }
}
