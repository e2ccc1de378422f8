/*
 * Lists profile-update requests fetched with the "pending" argument and reloads them on every
 * resume. getPendingProfilesResponses enqueues one request, stores the rows in resultList and
 * builds a ProfileUpdatePendingRequestViewAdapter, passing in this fragment as its
 * LocalParentFragmentListUpdateListener. Through adapterResponse, a "No Record Found" message
 * clears resultList in place, and updateAdapterData then swaps the list for the error view.
 * onPause cancels the pending request and closes the progress dialog.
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
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter.ProfileUpdatePendingRequestViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.pending_profile.PendingProfilesResponse;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.registerAgentRequest.RegisteredAgentRequestItem;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.OnLoadMoreListener;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingRequestListFragment extends AgentRoleBase implements OnLoadMoreListener, LocalParentFragmentListUpdateListener {
    private static PendingRequestListFragment fragment;
    public static final String TAG = "PendingRequestListFrg";
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerView;
    /**
     * Bound from butterknife.R.id.title rather than the app's R, and hidden on every resume.
     */
    @BindView(butterknife.R.id.title)
    TextView header_title;
    @BindView(R.id.error_message)
    TextView error_message;
    /**
     * Latest request, kept so onPause can cancel it while pending.
     */
    Call<PendingProfilesResponse> call = null;
    private ProgressDialog mProgressDialog = null;
    /**
     * Rows from the last successful response; adapterResponse clears it in place and
     * updateAdapterData hands it back to the adapter.
     */
    private List<RegisteredAgentRequestItem> resultList;

    public static PendingRequestListFragment getInstance() {
        if (fragment == null) {
            fragment = new PendingRequestListFragment();
        }
        return fragment;
    }

    @Override
    public String getBaseTag() {
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pending_request_list, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        header_title.setVisibility(View.GONE);
        getPendingProfilesResponses();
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
     * The dialog is shown on every call here, so mProgressDialog always refers to the most recent
     * one.
     */
    public void getPendingProfilesResponses() {
        if (Constants.isDebug)
            Log.d(TAG, "getPendingProfilesResponses: ");
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Pending Profile ...");
        progressDialog.show();
        mProgressDialog = progressDialog;
        // The string "pending" is the only argument sent, and the reassignment keeps only the
        // newest request cancellable.
        call = RetroFitClientAccessor.getSWTokenClient().getPendingUserProfileUpdates("pending");
        call.enqueue(
                new Callback<PendingProfilesResponse>() {
                    @Override
                    public void onResponse(Call<PendingProfilesResponse> call, Response<PendingProfilesResponse> response) {
                        // A successful status with a null body leaves the list and error view as
                        // they were.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                error_message.setVisibility(View.GONE);
                                resultList = response.body().getData();
                                updateResultAdapter();
                            }
                            if (Constants.isDebug)
                                Log.d(TAG, "onResponse: " + response.toString());
                        } else {
                            try {
                                // If the error body cannot be read as an ErrorResponse, the catch
                                // shows the fixed retry string instead.
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                                error_message.setVisibility(View.VISIBLE);
                                error_message.setText(errorResponse.getErrorMsg());
                                if (Constants.isDebug) {
                                    Log.d(TAG, "onResponse error: " + errorResponse.toString());
                                    if (getActivity() != null)
                                        Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                if (Constants.isDebug)
                                    Log.d(TAG, "onResponse error: " + e.getMessage());
                                error_message.setVisibility(View.VISIBLE);
                                error_message.setText(R.string.not_able_to_fetch_try_later);
                            }

                        }
                        // Runs for both success and error statuses, so the dialog closes whichever
                        // branch ran.
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<PendingProfilesResponse> call, Throwable t) {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    }
                }
        );
    }

    /**
     * Replaces any earlier adapter with a new one built from the current resultList, mListener and
     * this fragment as the list-update listener.
     */
    private void updateResultAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new ProfileUpdatePendingRequestViewAdapter(resultList, mListener, this));
    }

    @Override
    public String getTitle() {
        return "Pending Requests";
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void adapterResponse(String... message) {
        if (Constants.isDebug)
            Log.d(TAG, "adapterResponse: " + message);
        if ("No Record Found".equals(message[0])) {
            resultList.clear();
            updateAdapterData();
        } else if ("update_view".equals(message[0])) {
        }
    }

    /**
     * When called from adapterResponse the list was just cleared, so the first branch runs: the
     * list is hidden and the error view shows whatever text it last had. A null or non-empty list
     * takes the second branch instead.
     */
    private void updateAdapterData() {
        if (resultList != null && resultList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            error_message.setVisibility(View.VISIBLE);
        } else {
            if (recyclerView.getVisibility() != View.VISIBLE)
                recyclerView.setVisibility(View.VISIBLE);
            if (error_message.getVisibility() != View.GONE)
                error_message.setVisibility(View.GONE);
            // The cast requires the adapter installed by updateResultAdapter; the same adapter
            // object is updated rather than replaced.
            ProfileUpdatePendingRequestViewAdapter adapter = (ProfileUpdatePendingRequestViewAdapter) recyclerView.getAdapter();
            adapter.setUpdatedList(resultList);
            adapter.notifyDataSetChanged();
            adapter.setLoaded(false);
        }
    }
}
