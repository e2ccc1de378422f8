/*
 * Shows the employee list for the village currently selected in AppProvider, with an error text
 * for failed requests. It fetches only while no rows are held, and onDestroyView drops the held
 * rows so a rebuilt view fetches again. onPause cancels a pending request and closes the progress
 * dialog. The callback either builds a new adapter over the returned rows or shows a message
 * parsed from the error body.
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
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter.EmployeeInfoContactRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.EmployeeInfoResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.EmployeeItem;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeListFragment extends AgentRoleBase {


    public static final String TAG = "EmployeeListFragment ";
    /**
     * R in this file is butterknife.R, so this title id comes from that library's resources, while
     * the other ids are qualified with the app's R.
     */
    @BindView(R.id.title)
    TextView header_title;
    @BindView(telnorel.inc.mofar.R.id.recycler_view_list)
    RecyclerView recyclerView;
    @BindView(telnorel.inc.mofar.R.id.error_message)
    TextView opinion_error;
    private List<EmployeeItem> resultList;
    /**
     * Static, so getInstance hands out one shared fragment object.
     */
    private static EmployeeListFragment fragment;
    Call<EmployeeInfoResponse> call = null;
    private ProgressDialog mProgressDialog = null;

    public static EmployeeListFragment getInstance() {
        if (fragment == null) {
            fragment = new EmployeeListFragment();
        }
        return fragment;
    }

    @Override
    public String getBaseTag() {
        // Every call to getBaseTag also sets the base class's toolbar flag to true as a side
        // effect.
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(telnorel.inc.mofar.R.layout.fragment_update_profile_request_list, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        header_title.setVisibility(View.GONE);

        // Fetches only when nothing is held. A failed request or an empty result leaves resultList
        // null or empty, so the next resume tries again, while a non-empty list is reused without
        // a new request.
        if(resultList == null || resultList.isEmpty()) {
            getEmployeeInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the rows means a recreated view refetches, since the adapter is only built
        // inside the request callback.
        resultList = null;
    }

    @Override
    public void onPause() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onPause();
    }

    public void getEmployeeInfo() {
        if (Constants.isDebug) {
            Log.d(TAG, "getEmployeeInfo: ");
        }
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Employees List...");
        progressDialog.show();
        mProgressDialog = progressDialog;
        // Because a non-empty list skips the fetch, a change of selected village shows up only
        // after onDestroyView has cleared the rows.
        call = RetroFitClientAccessor.getSWTokenClient().getEmployeeList(AppProvider.getInstance().getSelectedVillage().getId()
        );
        call.enqueue(new Callback<EmployeeInfoResponse>() {
            @Override
            public void onResponse(Call<EmployeeInfoResponse> call, retrofit2.Response<EmployeeInfoResponse> response) {
                // A successful response without a body leaves resultList and the error text
                // unchanged.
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
                        // A missing error body, unparsable JSON or a null parse result throws here
                        // and falls to the catch, which shows the generic retry message instead.
                        ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        opinion_error.setVisibility(View.VISIBLE);
                        opinion_error.setText(errorResponse.getErrorMsg());
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                            if ( getActivity() != null) {
                                Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }


                    } catch (Exception e) {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + e.getMessage());

                        }
                        opinion_error.setVisibility(View.VISIBLE);
                        opinion_error.setText(telnorel.inc.mofar.R.string.not_able_to_fetch_try_later);
                    }


                }

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<EmployeeInfoResponse> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Replaces the adapter on each response, passing it the inherited mListListener.
     */
    private void updateResultAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new EmployeeInfoContactRecyclerViewAdapter(resultList, mListListener));
    }

    @Override
    public String getTitle() {
        return "Employees List";
    }
}
