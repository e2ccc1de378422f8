/*
 * Shows the per-question results of one survey, fetched by mSurveyId, in a scrolling list, or an
 * error text when the list is empty or the request fails. getInstance(String) sets the survey id
 * on a cached instance, onCreate retains it and creates the backing list, and onResume rebuilds
 * the adapter and scroll listener before fetching. onPause cancels any pending call and dismisses
 * the first-page dialog. Successful responses replace mSurveyResultItemList and reach the adapter
 * through updateAdapterData. Scrolling near the end bumps this class's own static page counter and
 * fetches again, and adapterResponse clears the list when the adapter reports "No Record Found".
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
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters.SingleSurveyResultDislayerRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.singleSurveyResult.SingleSurveyResultResponse;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.singleSurveyResult.SurveySingleQuestion;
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

public class SurveyResultDisplayFragment extends AgentRoleBase implements OnLoadMoreListener, LocalParentFragmentListUpdateListener {
    public static final String TAG = "SurveyResultDisplayer";
    /**
     * Static and separate from the counter in SurveyReportFragment; it starts at 1, is only
     * incremented, and here only decides whether a fetch shows the progress dialog.
     */
    private static int pageNumber = 1;
    @BindView(R.id.social_media_list)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    TextView error_message;
    private LinearLayoutManager linearLayoutManager;
    private int totalItemCount;
    private int lastVisibleItem;
    /**
     * Load-more fires when the last visible position plus this value reaches the item count: 30
     * items with position 25 visible gives 30 <= 30.
     */
    private int visibleThreshold = 5;
    private SingleSurveyResultDislayerRecyclerViewAdapter mRegisterRequests;
    /**
     * Null until onCreate, then replaced by each successful response, so the new reference must be
     * passed to the adapter through setUpdatedList.
     */
    List<SurveySingleQuestion> mSurveyResultItemList=null;
    /**
     * Most recent request, kept so onPause can cancel it.
     */
    Call<SingleSurveyResultResponse> call=null;
    /**
     * Set only when a first-page fetch shows its dialog.
     */
    private ProgressDialog mProgressDialog = null;

    /**
     * Cache shared by both getInstance overloads; newInstance leaves it untouched.
     */
    private static SurveyResultDisplayFragment fragment;
    /**
     * Sent with the request unless getInstance(String) has overwritten it; fragments from
     * newInstance keep this value.
     */
    private String mSurveyId="9";


    /**
     * Creates a separate fragment on each call, which keeps the default survey id.
     */
    public static SurveyResultDisplayFragment newInstance() {
        SurveyResultDisplayFragment fragment = new SurveyResultDisplayFragment();
        return fragment;
    }

    /**
     * Lazily creates the cached fragment and returns that same object afterwards.
     */
    public static SurveyResultDisplayFragment getInstance() {
        if(fragment ==null){
            fragment = new SurveyResultDisplayFragment();
        }
        return fragment;
    }

    public static SurveyResultDisplayFragment getInstance(String mSurveyId) {
        if(fragment ==null){
            fragment = new SurveyResultDisplayFragment();
        }
        // The id is written onto the cached instance, so the most recent call decides which survey
        // the next fetch requests.
        fragment.mSurveyId = mSurveyId;
        return fragment;
    }

    @Override
    public String getBaseTag() {
        // Has the side effect of asking the base class to show the toolbar.
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_survey_result_display_list, container, false);
        ButterKnife.bind(this, view);
        // Replaced by the layout manager set in setRecycleViewAdapter on resume.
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
        // The adapter must exist before getToDoMsgList, whose callback updates it.
        setRecycleViewAdapter();
        getToDoMsgList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the list and mSurveyId across configuration changes; the null
        // check keeps an existing list.
        setRetainInstance(true);
        if(mSurveyResultItemList == null){
            mSurveyResultItemList = new ArrayList<>();
        }


    }

    @Override
    public void onPause() {
        // Stops a late response from touching views after the fragment pauses; a cancelled call
        // goes to onFailure.
        if(call!=null && !call.isCanceled()){
            call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onPause();
    }

    /**
     * An empty list hides the RecyclerView and shows the error text, while a non-empty or null
     * list is pushed to the adapter, and setLoaded(false) undoes the scroll listener's
     * setLoaded(true).
     */
    private void updateAdapterData() {
        if (mSurveyResultItemList!=null && mSurveyResultItemList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            error_message.setVisibility(View.VISIBLE);
        } else {
            if (recyclerView.getVisibility() != View.VISIBLE) {
                recyclerView.setVisibility(View.VISIBLE);
            }

            if (error_message.getVisibility() != View.GONE) {
                error_message.setVisibility(View.GONE);
            }
            mRegisterRequests.setUpdatedList(mSurveyResultItemList);
            mRegisterRequests.notifyDataSetChanged();
            mRegisterRequests.setLoaded(false);
        }
    }




    /**
     * Creates a new layout manager and adapter over the current result list with the base class's
     * mListListener and this fragment, then registers this fragment for load-more callbacks.
     */
    private void setRecycleViewAdapter() {

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mRegisterRequests = new SingleSurveyResultDislayerRecyclerViewAdapter(mSurveyResultItemList, mListListener, this);
        recyclerView.setAdapter(mRegisterRequests);
        mRegisterRequests.setOnLoadMoreListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Read on each scroll event so the threshold check uses up-to-date values.
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager
                        .findLastVisibleItemPosition();
                if (Constants.isDebug) {
                    Log.d(TAG, "onScrolled: " + totalItemCount + "  lastVisibleItem "
                            + lastVisibleItem + " isLoading " + mRegisterRequests.isLoading());
                }
                // Triggers only when the adapter is not loading and the end is within
                // visibleThreshold rows: with 12 items, position 6 gives 12 <= 11, false, and
                // position 7 gives 12 <= 12, true.
                if (!mRegisterRequests.isLoading()
                        && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    // End has been reached
                    mRegisterRequests.setLoaded(true);
                    // setLoaded(true) comes first so repeated scroll events skip this branch until
                    // updateAdapterData resets it.
                    SurveyResultDisplayFragment.this.onLoadMore();
                }
            }
        });
    }


    @Override
    public void onLoadMore() {
        // Raised before fetching, so every load-more fetch skips the progress dialog.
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
        // Built for every fetch but shown only while pageNumber is below 2; both callbacks dismiss
        // it.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Requests...");
        if (pageNumber < 2) {
            progressDialog.show();
            mProgressDialog = progressDialog;
        }

        // The request carries only the survey id, not the page counter.
        call = RetroFitClientAccessor.getSWTokenClient()
                .getSingleSurveyResult(mSurveyId);

        call.enqueue(new Callback<SingleSurveyResultResponse>() {
            @Override
            public void onResponse(Call<SingleSurveyResultResponse> call, Response<SingleSurveyResultResponse> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        error_message.setVisibility(View.GONE);
                        // Replaces the list with the response data instead of appending; a null
                        // data field takes updateAdapterData's else branch.
                        mSurveyResultItemList = response.body().getData();
                        updateAdapterData();
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse data: " + mSurveyResultItemList);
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
                        // Parses the error body into ErrorResponse; exceptions from parsing or
                        // display are caught and logged below.
                        ErrorResponse fr = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);

                        if (fr != null) {
                            // Either token message is passed to the parent listener as
                            // "token_expired".
                            if ("token_expired".equals(fr.getErrorMsg()) ||
                                    "token_invalid".equals(fr.getErrorMsg())) {
                                mListListener.sendMessage("token_expired");

                            }
                        }
                        // Shows the server's error message in place of the list.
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
            public void onFailure(Call<SingleSurveyResultResponse> call, Throwable t) {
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

        // Requires at least one argument; "No Record Found" clears the list so updateAdapterData
        // shows the error view.
        if ( "No Record Found".equals(s[0]) ) {
            mSurveyResultItemList.clear();
            updateAdapterData();
        }

    }

    @Override
    public String getTitle() {
        return "Survey Result";
    }
}
