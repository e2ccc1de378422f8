/*
 * Loads PersonalInfoItem rows for the village currently selected in AppProvider and shows them in
 * a RecyclerView. onResume fetches only while resultList is null or empty. onDestroyView sets
 * resultList back to null, so a recreated view fetches again. getManyavarListResponses sends the
 * selected village's id and name, stores the returned rows and builds a
 * SarpanchPanchRecyclerViewAdapter. A failed status shows the server's error message or a fixed
 * retry string, and onPause cancels the pending call and closes the dialog.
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
import butterknife.R;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter.SarpanchPanchRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.MobileInfoResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.PersonalInfoItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.mappedvillagesbooth.VillagesItem;
import com.telnorel.haryana.candidate.network.RetroAgentInterface;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SarpanchListFragment extends AgentRoleBase {
    /**
     * Created once by getInstance and reused; its resultList survives pauses but is reset when the
     * view is destroyed.
     */
    private static SarpanchListFragment fragment;
    public static final String TAG = "SarpanchListFragment";
    @BindView(telnorel.inc.mofar.R.id.recycler_view_list)
    RecyclerView recyclerView;
    @BindView(telnorel.inc.mofar.R.id.error_message)
    TextView opinion_error;
    /**
     * R in this file is butterknife.R because of the import, so app resources are written with the
     * full telnorel.inc.mofar.R name.
     */
    @BindView(R.id.title)
    TextView header_title;
    /**
     * Latest request, kept so onPause can cancel it while still pending.
     */
    Call<MobileInfoResponse> call = null;
    private ProgressDialog mProgressDialog = null;
    /**
     * Null before the first response and after onDestroyView; a non-empty list makes onResume skip
     * the network call.
     */
    private List<PersonalInfoItem> resultList;

    public static SarpanchListFragment getInstance() {
        if (fragment == null) {
            fragment = new SarpanchListFragment();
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
        View v = inflater.inflate(telnorel.inc.mofar.R.layout.fragment_update_profile_request_list, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        header_title.setVisibility(View.GONE);
        if (resultList == null || resultList.isEmpty()) {
            getManyavarListResponses();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        resultList = null;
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
     * Shows the dialog on every call and stores it so onPause can close it.
     */
    public void getManyavarListResponses() {
        if (Constants.isDebug)
            Log.d(TAG, "getManyavarListResponses: ");
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Manyavar List...");
        progressDialog.show();
        mProgressDialog = progressDialog;
        RetroAgentInterface swTokenClient = RetroFitClientAccessor.getSWTokenClient();
        // A village must already be selected in AppProvider before this runs, because both its id
        // and its village name are read for the request.
        VillagesItem selectedVillage = AppProvider.getInstance().getSelectedVillage();
        call = swTokenClient.getSarpanchList(selectedVillage.getId(), selectedVillage.getVillage());
        call.enqueue(
                new Callback<MobileInfoResponse>() {
                    @Override
                    public void onResponse(Call<MobileInfoResponse> call, Response<MobileInfoResponse> response) {
                        // A successful status with a null body leaves resultList unchanged, so the
                        // next resume fetches again if it was still empty.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                opinion_error.setVisibility(View.GONE);
                                resultList = response.body().getData();
                                updateResultAdapter();
                            }
                            if (Constants.isDebug)
                                Log.d(TAG, "onResponse: " + response.toString());
                        } else {
                            try {
                                // If the error body cannot be parsed as an ErrorResponse, the
                                // catch shows the fixed retry string instead.
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                                opinion_error.setVisibility(View.VISIBLE);
                                opinion_error.setText(errorResponse.getErrorMsg());
                                if (Constants.isDebug) {
                                    Log.d(TAG, "onResponse error: " + errorResponse.toString());
                                    if (getActivity() != null)
                                        Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                if (Constants.isDebug)
                                    Log.d(TAG, "onResponse error: " + e.getMessage());
                                opinion_error.setVisibility(View.VISIBLE);
                                opinion_error.setText(telnorel.inc.mofar.R.string.not_able_to_fetch_try_later);
                            }

                        }
                        // Runs after both the success and the error branch, so the dialog always
                        // closes once a response arrives.
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<MobileInfoResponse> call, Throwable t) {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    }
                }
        );
    }

    /**
     * Sets a new layout manager and a new adapter built from resultList and mListListener,
     * replacing any earlier adapter.
     */
    private void updateResultAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new SarpanchPanchRecyclerViewAdapter(resultList, mListListener));
    }

    @Override
    public String getTitle() {
        return "Manyavar List";
    }
}
