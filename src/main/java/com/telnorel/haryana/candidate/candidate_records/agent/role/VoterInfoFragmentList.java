/*
 * Shows a paged list of voters fetched through the Retrofit agent API and adds every page to a
 * static ordered set that a filtering RecyclerView adapter displays. onResume builds the list and
 * adapter, clears cached data after a booth change, and starts a fetch. Each successful response
 * stores the server's current and last page, merges the rows, refreshes the adapter and schedules
 * the next page 600 ms later, so pages load in the background until the last one. Scrolling,
 * adapter load-more, pull-to-refresh and constraint changes also start fetches, and onPause
 * cancels the call in flight.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters.VoterInfoRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.dialogs.VoterSearchDialogFragment;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.VoterDataInfo;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.VoterListResponse;
import com.telnorel.haryana.candidate.network.RetroAgentInterface;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.OnLoadMoreListener;
import com.telnorel.haryana.candidate.utils.PaginationScrollListener;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoterInfoFragmentList extends AgentRoleBase implements OnLoadMoreListener, LocalParentFragmentListUpdateListener, SwipeRefreshLayout.OnRefreshListener {


    public static final String TAG = "Voter List";
    public static final int PAGE_START = 1;
    /**
     * Static, so fetched voters outlive the view and are shared by every instance; the
     * LinkedHashSet keeps arrival order and does not add a row equal to one it already holds.
     */
    public static LinkedHashSet<VoterDataInfo> mAllVoterList = null;
    /**
     * Current filter; "polled" and "pending" (any case) pick their own endpoints, any other value
     * uses the full-list endpoint, and the same string is passed to the adapter's filter.
     */
    public static String sConstraints = "All";
    /**
     * Written with the wall-clock time at the start of every fetch.
     */
    static long mLastRequestTime = -1;
    /**
     * Single shared instance handed out by both getInstance overloads.
     */
    private static VoterInfoFragmentList fragment = null;
    /**
     * Page sent with the next request; replaced by the server's current page after each success,
     * raised by one before background and adapter load-more fetches, and reset to PAGE_START on
     * refresh, booth change or constraint change.
     */
    private static int pageNumber = PAGE_START;
    /**
     * Row position reported by the adapter, scrolled back to on resume; -1 means no position has
     * been reported.
     */
    private static int sLastSelectedPosition = -1;
    /**
     * Latest request; onPause cancels it, and updateAdapterData checks it so a cancelled call
     * leaves the adapter alone.
     */
    Call<VoterListResponse> call = null;
    OnFragmentInteractionListener mListener;
    /**
     * True only while the server's current page is below its last page; it gates both the
     * background chain and scroll-triggered fetches.
     */
    boolean isMoreContentAvailable = false;
    int itemCount = 0;
    @BindView(R.id.error_message)
    TextView error_message;
    @BindView(R.id.fetchRecordBar)
    ProgressBar fetchRecordBar;
    private VoterInfoRecyclerViewAdapter mVoterAdapter;
    @BindView(R.id.voter_list)
    RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    private int sLastPageNumber = 0;
    /**
     * currentPage and totalPage decide in updateAdapterData whether isLoading or isLastPage is
     * set; totalPage is 10 until the first response replaces it.
     */
    private int currentPage = VoterInfoFragmentList.PAGE_START;
    private boolean isLastPage = false;
    private int totalPage = 10;
    private boolean isLoading = false;

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static VoterInfoFragmentList getInstance(String i) {
        if (fragment == null)
            fragment = new VoterInfoFragmentList();

        return fragment;
    }

    public static VoterInfoFragmentList getInstance() {
        if (fragment == null)
            fragment = new VoterInfoFragmentList();
        return fragment;
    }

    @Override
    public String getBaseTag() {
        // Asking for the tag also sets the base class's toolbar flag, so this screen shows the
        // toolbar.
        isToolBarRequired = true;
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_voterinfo_list, container, false);
        ButterKnife.bind(this, view);
        // Replaced by the manager that setRecyclerView installs in onResume.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        error_message.setText("Fetching voter list...");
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
        if (Constants.isDebug)
            Log.d(TAG, "onResume: ");

        // Created here if absent so setRecycleViewAdapter always has a set to copy.
        if (mAllVoterList == null)
            mAllVoterList = new LinkedHashSet<>();

        setRecyclerView();
        setRecycleViewAdapter();
        // After a booth change the cached voters and paging state are cleared before fetching, so
        // rows from two booths are not mixed; the flag is reset so this happens once per change.
        if (SessionStorage.getInstance().isBoothChanged()) {
            clearLastFetchedInfo();
            SessionStorage.getInstance().setBoothChangedStatus(false);
        }
        getAllVotersList();
        AppProvider.getInstance().setAddVoter(false);
        updateRecyclerLocation();
    }

    @Override
    public void onPause() {
        // After cancelling, onFailure returns early and updateAdapterData skips its work, so a
        // late reply does not touch the paused views.
        if (call != null && !call.isCanceled()) call.cancel();
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // pageNumber becomes 0 here, not PAGE_START, so a fetch made before any reset requests
        // page 0.
        pageNumber = 0;
        mListener = null;
    }

    public void getAllVotersList() {

        mLastRequestTime = System.currentTimeMillis();

        if (Constants.isDebug)
            Log.d(TAG, "getAllTeamMemberList: ");
        // The progress bar appears only for page 0 or 1; later background pages load without it.
        if (pageNumber < 2 && fetchRecordBar != null)
            fetchRecordBar.setVisibility(View.VISIBLE);

        RetroAgentInterface apiInterface = RetroFitClientAccessor.getSWTokenClient();
        // Picks the endpoint from the filter; every branch requests the same stored pageNumber.
        if (sConstraints.equalsIgnoreCase("polled")) {
            call = apiInterface.getVoterListPolledPageWise(pageNumber);
        } else if (sConstraints.equalsIgnoreCase("pending")) {
            call = apiInterface.getVoterListPendigPageWise(pageNumber);
        } else {
            call = apiInterface.getVoterListPageWise(pageNumber);
        }

        call.enqueue(new Callback<VoterListResponse>() {
            @Override
            public void onResponse(Call<VoterListResponse> call, Response<VoterListResponse> response) {

                if (fetchRecordBar != null)
                    fetchRecordBar.setVisibility(View.GONE);

                if (response.isSuccessful()) {

                    if (response.body() != null) {
                        error_message.setVisibility(View.GONE);
                        // Example: current page 2 with last page 5 sets isMoreContentAvailable
                        // true, so the delayed call asks for page 3; at current page 5 it becomes
                        // false and the chain stops.
                        sLastPageNumber = response.body().getData().getLastPage();
                        totalPage = response.body().getData().getLastPage();
                        isMoreContentAvailable = (response.body().getData().getCurrentPage()) < sLastPageNumber ? true : false;
                        // Rows equal to ones already held are not added again, so refetching a
                        // page does not duplicate it.
                        mAllVoterList.addAll(response.body().getData().getData());
                        pageNumber = response.body().getData().getCurrentPage();
                        currentPage = response.body().getData().getCurrentPage();
                        if (Constants.isDebug) Log.d(TAG, "onResponse data: " + mAllVoterList);
                        // The server's edit permission is stored app-wide for other screens to
                        // read.
                        AppProvider.getInstance().setIsUpdateEnabled(response.body().isEditbutton());
                    }

                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: response.isSuccessful() " + response.toString());

                    // The adapter is refreshed even when the body was null, and loadMoreBg then
                    // queues the next page.
                    updateAdapterData();
                    loadMoreBg();


                } else {

                    try {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + response.toString());

                        // The error body is parsed as ErrorResponse JSON; any exception in this
                        // block is swallowed by the empty catch, which also skips the adapter
                        // refresh below.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();

                        // The error text takes the list's place only when no voters are loaded
                        // yet.
                        if (mAllVoterList != null && mAllVoterList.size() <= 0) {
                            error_message.setVisibility(View.VISIBLE);
                            error_message.setText(errorResponse.getErrorMsg());
                        }


                        // Expired or invalid tokens are passed up through the base class listener
                        // as "token_expired".
                        if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg()) || "token_invalid".equals(errorResponse.getErrorMsg()))) {
                            mListListener.sendMessage("token_expired");
                        }

                        if (Constants.isDebug) Log.d(TAG, "onResponse error: " + errorResponse.toString());

                        updateAdapterData();

                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<VoterListResponse> call, Throwable t) {

                if (fetchRecordBar != null)
                    fetchRecordBar.setVisibility(View.GONE);
                // Calls cancelled by onPause end here without changing the message view.
                if (call.isCanceled()) {
                    return;
                }
                error_message.setVisibility(View.GONE);
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse error: " + t.toString());

            }
        });
    }


    /**
     * Rebuilds the adapter from the set, swaps the footer loading row out and back in, passes
     * whether more pages exist and reapplies the filter. Example: currentPage 3 below totalPage 5
     * sets isLoading true; nothing in this class sets it back to false, so the scroll listener
     * keeps seeing a load in progress.
     */
    private void updateAdapterData() {

        // call is set here because both callers run in callbacks of the call made by
        // getAllVotersList.
        if (!call.isCanceled()) {

            mVoterAdapter.removeLoading();
            mVoterAdapter.setUpdatedVoterList(mAllVoterList);

            if (currentPage < totalPage)
                isLoading = true;
            else
                isLastPage = true;

            mVoterAdapter.setLoaded(isLoading);
            mVoterAdapter.setMoreItemAvailable(isMoreContentAvailable);
            mVoterAdapter.addLoading();
            mVoterAdapter.notifyDataSetChanged();
            mVoterAdapter.getFilter().filter(sConstraints);
        }
    }

    private void setRecyclerView() {
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // loadMoreItems fetches only when the last response reported more pages; it does not
        // change pageNumber, so the request uses the page number already stored.
        recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                // make sure you need to load more or not
                if (isMoreContentAvailable) {
                    mVoterAdapter.addLoading();
                    getAllVotersList();
                }
            }

            @Override
            public boolean isLastPage() { // Pass the boolean isLastPage value
                return isLastPage;
            }

            @Override
            public boolean isLoading() { // Pass the boolean isLoading value
                return isLoading;
            }
        });
    }

    private void setRecycleViewAdapter() {

        // The adapter is built from a copy of the set only once per instance; later resumes reuse
        // it and get new rows through setUpdatedVoterList.
        ArrayList<VoterDataInfo> mVoterList = new ArrayList<>(mAllVoterList);


        if (Constants.isDebug)
            Log.d(TAG, "setRecycleViewAdapter: " + mVoterList.toString());

        if (mVoterAdapter == null) {
            mVoterAdapter = new VoterInfoRecyclerViewAdapter(mVoterList, mListListener, this);
        }


        if (getActivity() != null)
            ((AgentActivity) getActivity()).setVoterAdapter(mVoterAdapter);

        recyclerView.setAdapter(mVoterAdapter);
        // Footer state is reset, and the loading row is added back only if more pages were
        // reported.
        mVoterAdapter.setLoaded(false);
        mVoterAdapter.removeLoadingView();
        mVoterAdapter.setMoreItemAvailable(isMoreContentAvailable);

        if (isMoreContentAvailable)
            mVoterAdapter.addLoading();

        mVoterAdapter.getFilter().filter(sConstraints);
    }

    public void updateRecyclerLocation() {
        if (sLastSelectedPosition != -1) {
            // Scrolls back to the row last reported selected through adapterResponse.
            recyclerView.getLayoutManager().scrollToPosition(sLastSelectedPosition);
        }
    }

    /**
     * Adapter-driven paging: the page number is raised and fetched only while the adapter reports
     * it is loading.
     */
    @Override
    public void onLoadMore() {

        if (Constants.isDebug)
            Log.d(TAG, "onLoadMore: ");

        if (mVoterAdapter.isLoading()) {
            pageNumber++;

            if (Constants.isDebug) Log.d(TAG, "onLoadMore: No Need to proceed as finished all" + pageNumber);
            getAllVotersList();
        } else {
            if (Constants.isDebug) Log.d(TAG, "onLoadMore: No Need to proceed as finished all");
        }
    }

    /**
     * Run 600 ms after each successful response; with more pages it raises the page and fetches,
     * and each success schedules it again. Example with 3 pages: reply for page 1 fetches 2, reply
     * for 2 fetches 3, reply for 3 reports no more, so only the footer row is added.
     */
    public void invokeBgDelayed() {

        if (Constants.isDebug)
            Log.d(TAG, "onLoadMore: ");
        if (isMoreContentAvailable) {
            pageNumber++;

            if (Constants.isDebug) Log.d(TAG, "onLoadMore: No Need to proceed as finished all" + pageNumber);
            getAllVotersList();
        } else {
            if (Constants.isDebug) Log.d(TAG, "onLoadMore: No Need to proceed as finished all");
            mVoterAdapter.addLoading();
        }
    }

    public void loadMoreBg() {
        try {
            // A Handler made without a looper uses the calling thread's; this is called from
            // Retrofit's callback, which on Android runs on the main thread. Errors while posting
            // are ignored.
            new Handler().postDelayed(new Runnable() {

                public void run() {

                    invokeBgDelayed();
                }
            }, 600);
        } catch (Exception e) {

        }
    }


    /**
     * Adapter messages keyed by msgs[0]: "No Record Found" shows the message view, CONSTRAINTS
     * stores msgs[1] as the filter and refilters without a fetch, "Selected_Position" parses
     * msgs[1] as the row to restore (a non-numeric value throws), and anything else shows the
     * list.
     */
    @Override
    public void adapterResponse(String... msgs) {

        if ("No Record Found".equals(msgs[0])) {
            updateVoterDisplayView(true);
        } else if (Constants.CONSTRAINTS.equals(msgs[0])) {
            sConstraints = msgs[1];
            mVoterAdapter.getFilter().filter(sConstraints);
        } else if ("Selected_Position".equals(msgs[0])) {
            sLastSelectedPosition = Integer.parseInt(msgs[1]);
        } else {
            updateVoterDisplayView(false);
        }
    }


    /**
     * true hides the list behind the message view; false does the reverse.
     */
    private void updateVoterDisplayView(boolean status) {

        if (status) {
            error_message.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            error_message.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restarts paging at the first page without clearing the set, so new pages join the rows
     * already held; it fetches only once views are bound, otherwise onResume will fetch.
     */
    public void setConstraints(String sConstraints) {
        VoterInfoFragmentList.sConstraints = sConstraints;
        pageNumber = PAGE_START;
        if (fetchRecordBar != null)
            getAllVotersList();
    }


    /**
     * Clears rows, adapter contents and paging so the next fetch starts at PAGE_START with an
     * empty list.
     */
    private void clearLastFetchedInfo() {
        isMoreContentAvailable = false;
        if (mAllVoterList != null)
            mAllVoterList.clear();

        if (mVoterAdapter != null) {
            mVoterAdapter.clearList();
            mVoterAdapter.notifyDataSetChanged();
        }
        pageNumber = PAGE_START;
        visibleThreshold = 5;
        lastVisibleItem = 0;
        totalItemCount = 0;
        sLastPageNumber = 0;
    }

    @OnClick(R.id.fab_search_voter)
    public void updateChangedInfoVotes() {
        // The search dialog gets a copy of the loaded voters and this fragment for its results.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        VoterSearchDialogFragment voterSearchDialogFragment = new VoterSearchDialogFragment();
        voterSearchDialogFragment.setArgument(this, new ArrayList<>(mAllVoterList));
        voterSearchDialogFragment.show(fm, "SearchVoter");
    }

    /**
     * Resets page state, clears the loaded voters and the adapter, then fetches again from page 1.
     */
    @Override
    public void onRefresh() {
        itemCount = 0;
        currentPage = VoterInfoFragmentList.PAGE_START;
        isLastPage = false;
        mVoterAdapter.clear();
        clearLastFetchedInfo();
        getAllVotersList();
    }

    @Override
    public String getTitle() {
        return TAG;
    }

}
