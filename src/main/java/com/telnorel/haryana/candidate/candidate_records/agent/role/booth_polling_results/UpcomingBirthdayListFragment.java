/*
 * Shows the voters whose birthdays fall in the current month, fetched from the server. getInstance
 * returns one shared static instance. onResume fetches only while resultList is null or empty, and
 * onDestroyView clears the list so that a recreated view fetches again. The fetch shows a progress
 * dialog and enqueues a Retrofit call; a successful body goes to updateResultAdapter, and an error
 * body's parsed message is shown in the error TextView. onPause cancels the pending call and
 * dismisses the dialog.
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
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter.UpcomingBirthdayRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.BasicVoterInfoResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.VoterBasicInfoItem;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingBirthdayListFragment extends AgentRoleBase {
    public static final String TAG = "UpcomingBirthdayList";
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    TextView opinion_error;
    /**
     * Looked up from butterknife.R rather than the app's R, and hidden on every resume.
     */
    @BindView(butterknife.R.id.title)
    TextView header_title;
    /**
     * One static instance is shared by every getInstance caller and lasts as long as the class
     * stays loaded.
     */
    private static UpcomingBirthdayListFragment fragment = null;
    Call<BasicVoterInfoResponse> call = null;
    private ProgressDialog mProgressDialog = null;
    private List<VoterBasicInfoItem> resultList;

    /**
     * The first call creates the fragment, and later calls return the same object together with
     * any resultList it still holds.
     */
    public static UpcomingBirthdayListFragment getInstance() {
        if (fragment == null) {
            fragment = new UpcomingBirthdayListFragment();
        }
        return fragment;
    }

    @Override
    public String getBaseTag() {
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =
                inflater.inflate(R.layout.fragment_update_profile_request_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getTitle() {
        return "Upcoming Month Birthdays";
    }

    @Override
    public void onResume() {
        super.onResume();
        header_title.setVisibility(View.GONE);
        // A loaded list skips the fetch, but an empty result fetches again: if the server returns
        // zero items, every resume calls the server once more.
        if (resultList == null || resultList.isEmpty()) {
            getUpcomingBirthdayResponses();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view starts with an empty RecyclerView, so without clearing the list here
        // onResume would skip the fetch and the screen would stay blank.
        resultList = null;
    }

    @Override
    public void onPause() {
        // Cancels a pending call; resultList then stays unset, so onResume fetches again. call
        // stays null until the first fetch.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onPause();
    }

    public void getUpcomingBirthdayResponses() {
        if (Constants.isDebug) {
            Log.d(TAG, "getUpcomingBirthdayResponses: ");
        }
        // Captured as a final local so the callback dismisses the dialog from this fetch rather
        // than whatever mProgressDialog later points to.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching upcoming birthdays in this month...");// Setting Message
        progressDialog.show();
        mProgressDialog = progressDialog;
        call = RetroFitClientAccessor.getSWTokenClient().getUpcomingBirthdayResults();
        call.enqueue(new Callback<BasicVoterInfoResponse>() {
            @Override
            public void onResponse(Call<BasicVoterInfoResponse> call, Response<BasicVoterInfoResponse> response) {
                if (response.isSuccessful()) {
                    // A success with a null body leaves resultList unset, so the next resume tries
                    // again.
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
                        // An unreadable or null error body throws inside this try and is shown as
                        // the generic message in the catch.
                        ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        opinion_error.setVisibility(View.VISIBLE);
                        opinion_error.setText(errorResponse.getErrorMsg());
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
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
                // Runs after both the success and the error branch.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<BasicVoterInfoResponse> call, Throwable t) {
                // A transport failure leaves resultList unset, so the next onResume repeats the
                // fetch.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private void updateResultAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This adapter receives mListListener, whereas the summary fragment's adapter receives
        // mListener.
        UpcomingBirthdayRecyclerViewAdapter adapter =
                new UpcomingBirthdayRecyclerViewAdapter(resultList, mListListener);
        recyclerView.setAdapter(adapter);

    }
}
