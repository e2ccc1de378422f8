/*
 * Shows follower statistics fetched from the server and reloads them every time the screen
 * resumes. onCreateView inflates the layout and binds the list and error views. onResume then
 * calls getFollowerState, which enqueues one Retrofit request and keeps it in call so that onPause
 * can cancel it. A successful body replaces resultList, and updateResultAdapter builds a new
 * adapter from it. An unsuccessful response is parsed as an ErrorResponse and its message is shown
 * in the error view. The progress dialog appears only while no rows are held, and it is closed
 * either by the callback or by onPause.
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
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter.FollowerStatRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.follower.FollowStats;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.follower.FollowerResponse;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowerStatisticsFragment extends AgentRoleBase {
    /**
     * Single instance handed out by getInstance and never reset, so resultList and call stay on
     * the same object between visits while the views are rebound in each onCreateView.
     */
    private static FollowerStatisticsFragment fragment;
    public static final String TAG = "FollowerStatFragment";
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    TextView opinion_error;
    /**
     * Latest request enqueued by getFollowerState, kept so onPause can cancel it if it is still
     * pending.
     */
    Call<FollowerResponse> call = null;
    /**
     * Assigned only when a dialog is actually shown, so onPause dismisses a dialog that was made
     * visible.
     */
    private ProgressDialog mProgressDialog = null;
    /**
     * Rows from the last successful response, or null before the first one; whether it is empty
     * decides if the next load shows the progress dialog.
     */
    private List<FollowStats> resultList;
    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     */
    public static FollowerStatisticsFragment getInstance() {
        if (fragment == null) {
            fragment = new FollowerStatisticsFragment();
        }
        return fragment;
    }

    /**
     * Also switches the toolbar on as a side effect, so asking for the tag changes toolbar state.
     */
    @Override
    public String getBaseTag() {
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_follower_statistics_list, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarRequired(true);
        getFollowerState();
    }

    @Override
    public void onPause() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        super.onPause();
    }

    /**
     * A new dialog is built on each call but shown only when no rows are held. For example, the
     * first load with resultList null shows it, while a later resume with 12 rows refreshes the
     * list silently.
     */
    public void getFollowerState() {
        if (Constants.isDebug)
            Log.d(TAG, "getFollowerState: ");
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Follower Info...");
        if (resultList == null || resultList.isEmpty()) {
            progressDialog.show();
            mProgressDialog = progressDialog;
        }
        // Reassigning call drops the reference to any earlier request, so onPause can cancel only
        // the newest one.
        call = RetroFitClientAccessor.getSWTokenClient().getAllFollower();
        call.enqueue(
                new Callback<FollowerResponse>() {
                    @Override
                    public void onResponse(Call<FollowerResponse> call, Response<FollowerResponse> response) {
                        // A successful status with a null body changes nothing on screen; only the
                        // dialog is dismissed below.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                opinion_error.setVisibility(View.GONE);
                                // The whole list is replaced, not appended to.
                                resultList = response.body().getData();
                                updateResultAdapter();
                            }
                            if (Constants.isDebug)
                                Log.d(TAG, "onResponse: " + response.toString());
                        } else {
                            try {
                                // The error body is read as JSON into ErrorResponse. Any exception
                                // here, for example from a body that is not that JSON, falls to
                                // the catch, which shows the fixed retry string instead.
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                                opinion_error.setVisibility(View.VISIBLE);
                                opinion_error.setText(errorResponse.getErrorMsg());
                                if (Constants.isDebug) {
                                    Log.d(TAG, "onResponse error: " + errorResponse.toString());
                                    // The toast appears only when Constants.isDebug is set and the
                                    // fragment still has an activity.
                                    if (getActivity() != null)
                                        Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                if (Constants.isDebug)
                                    Log.d(TAG, "onResponse error: " + e.getMessage());
                                opinion_error.setVisibility(View.VISIBLE);
                                opinion_error.setText(R.string.not_able_to_fetch_try_later);
                            }

                        }
                        // Dismisses the local dialog rather than mProgressDialog, so it also runs
                        // when the dialog was never shown.
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<FollowerResponse> call, Throwable t) {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    }
                }
        );
    }

    /**
     * Sets a new layout manager and adapter on every response instead of updating the previous
     * adapter; mListener is passed through unchanged.
     */
    private void updateResultAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new FollowerStatRecyclerViewAdapter(resultList, mListener));
    }

    @Override
    public String getTitle() {
        return "Follower Trends";
    }
}
