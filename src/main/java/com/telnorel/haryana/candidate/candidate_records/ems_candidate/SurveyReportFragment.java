/*
 * Shows a scrolling list of surveys fetched from the server, or an error text when the list is
 * empty or the request fails. onCreate retains the instance and creates the backing list. onResume
 * rebuilds the adapter and scroll listener, then starts a fetch; onPause cancels any pending call
 * and dismisses the first-page progress dialog. A successful response replaces mSurveyList and
 * pushes it into the adapter through updateAdapterData, while scrolling near the end bumps the
 * static page counter and calls getToDoMsgList again. The adapter can report "No Record Found"
 * through adapterResponse, which empties the list and shows the error view.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters.SurveyResultRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.SurveyResultItem;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.SurveyResultsResponse;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveyReportFragment extends AgentRoleBase implements OnLoadMoreListener, LocalParentFragmentListUpdateListener {
    public static final String TAG = "SurveyReportFragment";
    /**
     * Static, so it is shared by every instance of this class; it starts at 1 and is only
     * incremented, and in this class it only decides whether a fetch shows the progress dialog.
     */
    private static int pageNumber = 1;
    @BindView(R.id.survey_list)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    TextView error_message;
    private LinearLayoutManager linearLayoutManager;
    private int totalItemCount;
    private int lastVisibleItem;
    /**
     * Rows from the end at which the next load fires: with 20 items and the last visible position
     * at 15, 20 <= 15 + 5 triggers it.
     */
    private int visibleThreshold = 5;
    private SurveyResultRecyclerViewAdapter mRegisterRequests;
    /**
     * Null until onCreate, then replaced wholesale by each successful response, so the adapter has
     * to be handed the new reference through setUpdatedList.
     */
    List<SurveyResultItem> mSurveyList=null;
    /**
     * Holds the most recently enqueued request so onPause can cancel it.
     */
    Call<SurveyResultsResponse> call=null;
    /**
     * Set only for first-page fetches, so onPause dismisses only that dialog.
     */
    private ProgressDialog mProgressDialog = null;

    /**
     * Cache used by both getInstance overloads; newInstance does not read or write it.
     */
    private static SurveyReportFragment fragment;

    /**
     * Returns a fresh fragment on each call, independent of the cached one.
     */
    public static SurveyReportFragment newInstance() {
        SurveyReportFragment fragment = new SurveyReportFragment();
        return fragment;
    }

    /**
     * Lazily creates one fragment and returns that same object on every later call.
     */
    public static SurveyReportFragment getInstance() {
        if(fragment ==null){
            fragment = new SurveyReportFragment();
        }
        return fragment;
    }

    /**
     * Shares the same cached instance as the no-argument overload.
     */
    public static SurveyReportFragment getInstance(String surveyId) {
        if(fragment ==null){
            fragment = new SurveyReportFragment();
        }
        return fragment;
    }

    @Override
    public String getBaseTag() {
        // Calling this has a side effect: it asks the base class to show the toolbar before
        // returning the tag.
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_survey_list, container, false);
        ButterKnife.bind(this, view);
        // This layout manager is replaced when setRecycleViewAdapter runs in onResume.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        if (Constants.isDebug) {
            Log.d(TAG, "onCreateView: ");
        }
        return view;
    }
    @Override
    public void onStart() {
        super.onStart();
        if (Constants.isDebug) {
            Log.d(TAG, "onStart: ");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Constants.isDebug) {
            Log.d(TAG, "onResume: ");
        }
        // The adapter is rebuilt before the fetch so the response callback finds mRegisterRequests
        // set.
        setRecycleViewAdapter();
        getToDoMsgList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps mSurveyList across configuration changes, which is why the
        // list is created only when still null.
        setRetainInstance(true);
        if(mSurveyList == null){
            mSurveyList = new ArrayList<>();
        }


    }

    @Override
    public void onPause() {
        // Cancelling here keeps a late response from updating this fragment's views after it has
        // paused; a cancelled Retrofit call reports to onFailure instead.
        if(call!=null && !call.isCanceled()){
            call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onPause();
    }

    /**
     * An empty list hides the RecyclerView and shows the error text. A non-empty or null list
     * takes the else branch, where the list is handed to the adapter and setLoaded(false) undoes
     * the setLoaded(true) made by the scroll listener before a load.
     */
    private void updateAdapterData() {
        if (mSurveyList!=null && mSurveyList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            error_message.setVisibility(View.VISIBLE);
        } else {
            if (recyclerView.getVisibility() != View.VISIBLE) {
                recyclerView.setVisibility(View.VISIBLE);
            }

            if (error_message.getVisibility() != View.GONE) {
                error_message.setVisibility(View.GONE);
            }
            mRegisterRequests.setUpdatedList(mSurveyList);
            mRegisterRequests.notifyDataSetChanged();
            mRegisterRequests.setLoaded(false);
        }
    }




    /**
     * Builds a new layout manager and adapter over the current mSurveyList, passing the base
     * class's mListListener and this fragment, and registers this fragment for load-more
     * callbacks.
     */
    private void setRecycleViewAdapter() {

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mRegisterRequests = new SurveyResultRecyclerViewAdapter(mSurveyList, mListListener, this);
        recyclerView.setAdapter(mRegisterRequests);
        mRegisterRequests.setOnLoadMoreListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recomputed on every scroll so the threshold test uses the current item count and
                // last visible position.
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager
                        .findLastVisibleItemPosition();
                if (Constants.isDebug) {
                    Log.d(TAG, "onScrolled: " + totalItemCount + "  lastVisibleItem "
                            + lastVisibleItem + " isLoading " + mRegisterRequests.isLoading());
                }
                // Fires only when the adapter is not already loading and the last visible row is
                // within visibleThreshold of the end; with 10 items, position 4 gives 10 <= 9,
                // false, and position 5 gives 10 <= 10, true.
                if (!mRegisterRequests.isLoading()
                        && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    // End has been reached
                    mRegisterRequests.setLoaded(true);
                    // setLoaded(true) runs first, so further scroll events skip this branch until
                    // updateAdapterData clears it.
                    SurveyReportFragment.this.onLoadMore();
                }

            }
        });
    }


    @Override
    public void onLoadMore() {
        // Incremented before fetching, so every load-more fetch sees pageNumber >= 2 and skips the
        // progress dialog.
        ++pageNumber;
        getToDoMsgList();

        if (Constants.isDebug) {
            Log.d(TAG, "onLoadMore: ");
        }
    }

    public void getToDoMsgList() {
        if (Constants.isDebug) {
            Log.d(TAG, "getToDoMsgList: ");
        }
        // A dialog is created for every fetch but shown only for the first page; both callbacks
        // dismiss it either way.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Requests...");
        if (pageNumber < 2) {
            progressDialog.show();
            mProgressDialog = progressDialog;
        }

        // The request takes no page argument.
        call = RetroFitClientAccessor.getSWTokenClient().getListOfAvailableSurvey();

        call.enqueue(new Callback<SurveyResultsResponse>() {
            @Override
            public void onResponse(Call<SurveyResultsResponse> call, Response<SurveyResultsResponse> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        error_message.setVisibility(View.GONE);
                        // The response data replaces the list rather than being appended; if
                        // getData returns null, updateAdapterData takes its else branch with a
                        // null list.
                        mSurveyList = response.body().getData();
                        updateAdapterData();
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse data: " + mSurveyList);
                        }
                    }
                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse: response.isSuccessful() " + response.toString());
                    }
                } else {
                    try {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + response.toString());
                        }
                        // The error body is parsed as JSON into ErrorResponse; any exception
                        // thrown while parsing or showing it is caught and logged below.
                        ErrorResponse fr = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);

                        if (fr != null) {
                            // Both token messages are forwarded to the parent listener as the
                            // single message "token_expired".
                            if ("token_expired".equals(fr.getErrorMsg()) ||
                                    "token_invalid".equals(fr.getErrorMsg())) {
                                mListListener.sendMessage("token_expired");

                            }
                        }
                        // The server's error message is shown in place of the list.
                        error_message.setVisibility(View.VISIBLE);
                        error_message.setText(fr.getErrorMsg());
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + fr.toString());
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "onResponse error: " + e.getLocalizedMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<SurveyResultsResponse> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.toString());
                }
            }
        });
    }

    @Override
    public void adapterResponse(String... s) {
        if (Constants.isDebug) {
            Log.d(TAG, "adapterResponse: " + s);
        }

        // Reads s[0], so callers must pass at least one string; "No Record Found" empties the
        // list, which updateAdapterData turns into the error view.
        if ( "No Record Found".equals(s[0]) ) {
            mSurveyList.clear();
            updateAdapterData();
        }

    }

    @Override
    public String getTitle() {
        return "Active Surveys ";
    }
}
