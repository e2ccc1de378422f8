/*
 * Lists ground reports in a RecyclerView, fetched from the server on every resume. Each successful
 * reply replaces the whole list, and updateAdapterData either hands the list to the adapter or
 * shows the error text when the list is empty. Scrolling near the end calls onLoadMore, which
 * raises the static pageNumber and fetches again; the page number is not sent with the request and
 * only decides whether a progress dialog appears. Adapter callbacks either clear the list or open
 * HistoryDialogFragment with a tapped report's history.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters.GroundReportsListViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.ground_report.GroundReportItem;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.ground_report.GroundReportResponse;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentExtendedFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroundReportsListsFragment extends AgentRoleBase implements OnLoadMoreListener, LocalParentExtendedFragmentListUpdateListener {

    public static final String TAG = "GroundReportsLists";
    /**
     * Shared instance returned by both getInstance methods, while newInstance always builds a new
     * fragment.
     */
    private static GroundReportsListsFragment fragment = null;
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    TextView error_message;
    /**
     * Current list shown by the adapter; created in onCreate and swapped for the server's list on
     * each successful reply.
     */
    List<GroundReportItem> mRegisterRequestsList = null;
    /**
     * Pending request, kept so onPause can consider cancelling it.
     */
    Call<GroundReportResponse>  call = null;
    /**
     * Static, so all instances share one counter. onLoadMore increments it and onResume resets
     * it.
     */
    private static int pageNumber = 1;
    private GroundReportsListViewAdapter mRegisterRequests;
    /**
     * A load is triggered when the last visible position is within visibleThreshold of the item
     * count: with 20 items and position 15 visible, 20 <= 15 + 5 holds and a load starts.
     */
    private int visibleThreshold = 5, lastVisibleItem, totalItemCount;
    /**
     * Set in onPause and cleared in onResume; a reply that arrives after a pause only closes its
     * progress dialog.
     */
    private boolean isPauseExecuted = false;

    public static GroundReportsListsFragment newInstance() {
        GroundReportsListsFragment fragment = new GroundReportsListsFragment();
        return fragment;
    }

    public static GroundReportsListsFragment getInstance() {
        if (fragment == null) {
            fragment = new GroundReportsListsFragment();
        }
        return fragment;
    }

    public static GroundReportsListsFragment getInstance(String optionString) {
        if (fragment == null) {
            fragment = new GroundReportsListsFragment();
        }
        return fragment;
    }

    @Override
    public String getTitle() {
        return "Ground Reports";
    }

    @Override
    public String getBaseTag() {
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ground_report_list, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        if (Constants.isDebug)
            Log.d(TAG, "onCreateView: ");
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        if (Constants.isDebug)
            Log.d(TAG, "onStart: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        isPauseExecuted = false;
        // Resetting to 1 makes the fetch below show the progress dialog again.
        pageNumber = 1;
        if (Constants.isDebug)
            Log.d(TAG, "onResume: ");
        // A new adapter is built before the fetch so updateAdapterData has one to update when the
        // reply arrives.
        setRecycleViewAdapter();
        getAllGroundReports();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields across configuration changes, and the null check
        // keeps the existing list in that case.
        setRetainInstance(true);
        if (mRegisterRequestsList == null)
            mRegisterRequestsList = new ArrayList<>();

    }


    @Override
    public void onPause() {
        if(call!= null && !call.isCanceled()&& !call.isExecuted())
            call.cancel();
        // Checked first thing in onResponse, so late replies do not touch the views.
        isPauseExecuted = true;
        super.onPause();
    }

    /**
     * Update and notify the adapter
     */
    private void updateAdapterData() {
        // An empty list hides the RecyclerView and shows error_message; a null list goes to the
        // else branch and is passed to the adapter as it is.
        if (mRegisterRequestsList != null && mRegisterRequestsList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            error_message.setVisibility(View.VISIBLE);
        } else {
            if(recyclerView.getVisibility() != View.VISIBLE){
                recyclerView.setVisibility(View.VISIBLE);
            }

            if(error_message.getVisibility() != View.GONE){
                error_message.setVisibility(View.GONE);
            }
            // setLoaded(false) pairs with the setLoaded(true) made by the scroll listener before
            // it loads more; the empty branch above does not reset it.
            mRegisterRequests.setUpdatedList(mRegisterRequestsList);
            mRegisterRequests.notifyDataSetChanged();
            mRegisterRequests.setLoaded(false);
        }

    }

    private LinearLayoutManager linearLayoutManager;

    /**
     * Creates a new layout manager and adapter on every call; the scroll listener reads
     * linearLayoutManager from the field, so it sees the one created last.
     */
    private void setRecycleViewAdapter() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mRegisterRequests = new GroundReportsListViewAdapter(mRegisterRequestsList, mListListener, this);
        recyclerView.setAdapter(mRegisterRequests);

        mRegisterRequests.setOnLoadMoreListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (Constants.isDebug)
                    Log.d(TAG, "onScrolled: " + totalItemCount + "  lastVisibleItem " + lastVisibleItem + " isLoading " + mRegisterRequests.isLoading());

                // A load starts only while the adapter is not loading; marking it loading first
                // keeps further scroll events from starting more loads until updateAdapterData
                // resets it.
                if (!mRegisterRequests.isLoading() && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                    // End of the list is near: load the next page
                    mRegisterRequests.setLoaded(true);
                    onLoadMore();
                }

            }
        });

    }

    @Override
    public void onLoadMore() {
        // The counter is static, so every instance of this fragment shares the same page value.
        pageNumber++;
        getAllGroundReports();
        if (Constants.isDebug)
            Log.d(TAG, "onLoadMore: ");
    }


    public void getAllGroundReports() {
        if (Constants.isDebug)
            Log.d(TAG, "getAllAgentsList: ");
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Reports...");
        // Only the first-page fetch shows the dialog; later load-more fetches run without it.
        if (pageNumber < 2) {
            progressDialog.show();
        }
        call = RetroFitClientAccessor.getSWTokenClient().getAllGroundReports();
        call.enqueue(new Callback<GroundReportResponse>() {
            @Override
            public void onResponse(Call<GroundReportResponse> call, Response<GroundReportResponse> response) {
                // After onPause the reply is dropped, so no view is updated once the fragment is
                // paused.
                if(isPauseExecuted) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    return;
                }

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        error_message.setVisibility(View.GONE);
                        // The reply replaces the list rather than extending it.
                        mRegisterRequestsList = response.body().getData().getData();
                        updateAdapterData();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse data: " + mRegisterRequestsList);
                    }

                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: " + "response.isSuccessful() " + response.toString());
                } else {
                    ErrorResponse errorResponse = null;
                    try {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + response.toString());
                        errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg())
                                || "token_invalid".equals(errorResponse.getErrorMsg()))) {
                            mListListener.sendMessage("token_expired");
                        }
                    } catch (Exception e) {
                        if (Constants.isDebug)
                            Log.i(TAG, "onResponse: " + e.getLocalizedMessage());
                    }
                    // The dialog shows only for a first-page fetch, so error text is written only
                    // then; a failed load-more changes nothing on screen.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        updateAdapterData();
                        error_message.setVisibility(View.VISIBLE);
                        if (errorResponse != null) {
                            error_message.setText(errorResponse.getErrorMsg());
                        } else {
                            if (error_message != null && error_message.getContext() != null) {
                                // Used when the error body could not be parsed into an
                                // ErrorResponse.
                                error_message.setText(error_message.getContext().getString(R.string.no_ground_report_exist));
                            }
                        }
                        if (Constants.isDebug && errorResponse != null)
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                    }
                }
                // Closes the dialog after both successful and failed replies that reach this
                // point.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<GroundReportResponse> call, Throwable t) {
                // A network failure only closes the dialog, leaving the current list in place.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse error: " + t.toString());
            }
        });
    }

    @Override
    public void adapterResponse(String... responseString) {
        if (Constants.isDebug)
            Log.d(TAG, "adapterResponse: " + responseString);
        // The adapter reports an empty result with this exact text; clearing the list makes
        // updateAdapterData show the error message.
        if ("No Record Found".equals(responseString[0])) {
            mRegisterRequestsList.clear();
            updateAdapterData();
        }
    }

    @Override
    public void adapterResponse(final String responseString, final Object item) {
        // A tapped item must be a GroundReportItem; its history list is handed to a new
        // HistoryDialogFragment shown under the tag "History".
        if (item != null) {
            GroundReportItem mGroundReportItem = (GroundReportItem) item;
            FragmentManager mFragmentManager = getActivity().getSupportFragmentManager();
            HistoryDialogFragment mHistoryDialogFragment = new HistoryDialogFragment();
            mHistoryDialogFragment.setArgument(getActivity(), mListListener, mGroundReportItem.getHistory());
            mHistoryDialogFragment.show(mFragmentManager, "History");
        }
    }

}
