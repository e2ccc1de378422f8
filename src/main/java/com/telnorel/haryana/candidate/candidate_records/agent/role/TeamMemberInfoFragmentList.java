/*
 * Shows a paged list of team members filtered by a status word and loads further pages as the user
 * scrolls. Each resume empties the collected items, resets paging, reattaches the scroll listener,
 * rebuilds the adapter and requests page 1. The scroll listener marks the adapter as loading and
 * calls onLoadMore, which advances the page and fetches again. Every response is merged into one
 * static set, and pageNumber and isMoreContentAvailable follow the server's paging fields. A
 * failed page steps pageNumber back so that the next scroll asks for the same page again. The
 * in-flight call is cancelled in onPause.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters.TeamMemberInfoAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.active_state.TeamCurrentStatusTypeResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.active_state.TeamMemberItem;
import com.telnorel.haryana.candidate.network.RetroAgentInterface;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.telnorel.haryana.candidate.utils.Constants.isDebug;

public class TeamMemberInfoFragmentList extends AgentRoleBase implements OnLoadMoreListener,
        LocalParentFragmentListUpdateListener {
    public static final String TAG = "TeamInfoMemberList";
    @BindView(R.id.info_list)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    TextView error_message;
    @BindView(R.id.fetchRecordBar)
    ProgressBar fetchRecordBar;
    /**
     * Holds the request in flight so that onPause can cancel it and updateAdapterData can check
     * whether it was cancelled.
     */
    Call<TeamCurrentStatusTypeResponse> call =null;
    OnFragmentInteractionListener mListener;
    /**
     * Static, so it is shared by every instance and outlives view recreation; clearLastFetchedInfo
     * empties it on each resume. As a LinkedHashSet it keeps arrival order and does not add an
     * item equal to one it already holds.
     */
    public static LinkedHashSet<TeamMemberItem> teamMemberItems;
    private static TeamMemberInfoFragmentList fragment;
    private TeamMemberInfoAdapter mTeamMemberInfoAdapter;
    /**
     * Set from each successful response and handed to the adapter, which decides from it whether
     * scrolling may trigger another load.
     */
    boolean isMoreContentAvailable = false;
    /**
     * Rows from the end at which loading starts. For example, with 20 rows, loading starts once
     * the last visible position reaches 15, because 20 <= 15 + 5.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    private int clearInfoType = 1;
    private int sLastPageNumber = 0;
    /**
     * Static filter read by getMembersList: "active" and "all" pick their own endpoints, and any
     * other value picks the inactive one.
     */
    public static String sConstraints = "active";

    /**
     * Static page to request next, counted from 1. clearLastFetchedInfo resets it to 1 on every
     * resume.
     */
    private static int pageNumber = 1;
    private LinearLayoutManager linearLayoutManager; // For Scrolling adapter.

    /**
     * Returns the same instance on every call until that instance is destroyed.
     */
    public static TeamMemberInfoFragmentList getInstance() {
        if (fragment == null) {
            fragment = new TeamMemberInfoFragmentList();
        }

        return fragment;
    }

    /**
     * Same shared instance as getInstance(), but it also replaces the filter. Because sConstraints
     * is static, this sets the value for the whole class, not just this instance.
     */
    public static TeamMemberInfoFragmentList getInstance(String constraint) {
        if (fragment == null) {
            fragment = new TeamMemberInfoFragmentList();
        }

        fragment.sConstraints = constraint;

        return fragment;
    }


    @Override
    public String getBaseTag() {
        // Sets the base-class toolbar flag as a side effect of being asked for the tag.
        isToolBarRequired = true;
        return TAG;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_team_member_status_list, container, false);
        ButterKnife.bind(this, root);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        if (isDebug) Log.d(TAG, "onCreateView: ");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isDebug) Log.d(TAG, "onStart: ");

    }


    @Override
    public void onResume() {
        super.onResume();
        if (isDebug) Log.d(TAG, "onResume: ");
        // The set is created once, then reused by later instances because the field is static.
        if (teamMemberItems == null) {
            teamMemberItems = new LinkedHashSet<>();
        }

        // Order matters: reset data and paging first, then attach the scroll listener, then build
        // the adapter from the now-empty set (which shows the message view and hides the list),
        // and only then fetch page 1.
        clearLastFetchedInfo();
        setRecyclerView();
        setRecycleViewAdapter();
        getMembersList();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so instance fields such as the adapter
        // survive.
        setRetainInstance(true);

    }

    @Override
    public void adapterResponse(String... args) {


    }

    @Override
    public void onPause() {

        // A call cancelled here ends in onFailure with isCanceled() true, which leaves the page
        // number and adapter untouched.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment == this) fragment = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Static, so this also affects any later instance; onResume sets it back to 1 before
        // fetching.
        pageNumber = 0;
        mListener = null;
    }

    /**
     * Pull the list of the allocated members.
     */
    public void getMembersList() {

        if (isDebug) Log.d(TAG, "getAllTeamMemberList: ");
        // The progress bar is shown only for the first page; later pages rely on the adapter's
        // loading row.
        if (pageNumber < 2) {
            if (fetchRecordBar != null) {
                fetchRecordBar.setVisibility(View.VISIBLE);
            }
        }
        RetroAgentInterface swTokenClient = RetroFitClientAccessor.getSWTokenClient();

        // Trimmed so that stray spaces do not send "active" or "all" into the inactive branch.
        sConstraints = sConstraints.trim();

        if (sConstraints.equals("active")) {
            call = swTokenClient.getTeamActiveStatusByType(pageNumber);
        } else if (sConstraints.equals("all")) {
            call = swTokenClient.getTeamActiveStatusByTypeAll(pageNumber);
        } else {
            call = swTokenClient.getTeamInActiveStatusByType(pageNumber);
        }


        call.enqueue(new Callback<TeamCurrentStatusTypeResponse>() {
            @Override
            public void onResponse(Call<TeamCurrentStatusTypeResponse> call,
                                   Response<TeamCurrentStatusTypeResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        error_message.setVisibility(View.GONE);
                        sLastPageNumber = response.body().getData().getLastPage();

                        // For example, current page 2 of last page 5 gives true; page 5 of 5 gives
                        // false, and the adapter stops asking for more.
                        isMoreContentAvailable = ((response.body().getData().getCurrentPage() < sLastPageNumber) ? true : false);

                        teamMemberItems.addAll(response.body().getData().getData());
                        // Follows the page the server reports, not the one requested.
                        pageNumber = response.body().getData().getCurrentPage();

                        if (isDebug) Log.d(TAG, "onResponse data: " + teamMemberItems);
                        // Page 1 builds a new adapter from a snapshot of the set. Later pages push
                        // the whole accumulated set into the existing adapter.
                        if (pageNumber == 1) {
                            setRecycleViewAdapter();
                        } else {
                            updateAdapterData();
                        }


                    }
                    if (isDebug) Log.d(TAG, "onResponse: response.isSuccessful() "
                            + response.toString());

                } else {
                    if (isDebug) Log.d(TAG, "onResponse error: " + response.toString());
                    Gson gson = new Gson();
                    ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(),
                            ErrorResponse.class);

                    // The server's message replaces the list only when nothing has loaded yet, so
                    // pages already shown stay visible after a later page fails.
                    if (teamMemberItems != null && teamMemberItems.size() <= 0) {
                        error_message.setVisibility(View.VISIBLE);
                        if (errorResponse != null) {
                            error_message.setText(errorResponse.getErrorMsg());
                        }
                    }

                    // Both token errors are forwarded to the parent listener as "token_expired".
                    if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg())
                            || "token_invalid".equals(errorResponse.getErrorMsg()))) {
                        mListListener.sendMessage("token_expired");
                    }
                    // Rolls back the increment made in onLoadMore, but never below 1. For example,
                    // if page 3 fails, pageNumber becomes 2, and the next onLoadMore requests page
                    // 3 again.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    // Clears the adapter's loading flag so that further scrolling can trigger a
                    // retry.
                    updateAdapterData();

                    if (isDebug && errorResponse != null)
                        Log.d(TAG, "onResponse error: " + errorResponse.toString());
                }

                if (fetchRecordBar != null) {
                    fetchRecordBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<TeamCurrentStatusTypeResponse> call, Throwable t) {

                if (fetchRecordBar != null) {
                    fetchRecordBar.setVisibility(View.GONE);
                }
                if (isDebug) Log.d(TAG, "onResponse error: " + t.toString());
                // A cancelled call comes from onPause, so paging and the adapter are left as they
                // are.
                if (!call.isCanceled()) {
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    updateAdapterData();
                }
            }
        });
    }

    private void updateAdapterData() {

        // The adapter only exists once a non-empty list has been shown.
        if (!call.isCanceled() && mTeamMemberInfoAdapter != null) {
            mTeamMemberInfoAdapter.setLoaded(false);
            mTeamMemberInfoAdapter.setMoreItemAvailable(isMoreContentAvailable);
            mTeamMemberInfoAdapter.setUpdatedVoterList(teamMemberItems);
            mTeamMemberInfoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Set the recycler view with linear layout type.
     */
    private void setRecyclerView() {
        // use a linear layout manager
        linearLayoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Both values are read again on every scroll event.
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (isDebug)
                    Log.d(TAG, "onScrolled: " + totalItemCount + "  lastVisibleItem " + lastVisibleItem
                            + " isLoading " + mTeamMemberInfoAdapter.isLoading() + " " +
                            "mTeamMemberInfoAdapter.isMoreItemAvailable() "
                            + mTeamMemberInfoAdapter.isMoreItemAvailable());
                // Three conditions must all hold: more pages exist, no load is running, and the
                // last visible row is within visibleThreshold of the end.
                if (mTeamMemberInfoAdapter.isMoreItemAvailable() &&
                        !mTeamMemberInfoAdapter.isLoading()
                        && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    // End has been reached
                    mTeamMemberInfoAdapter.addLoadingView(null);
                    // The loading flag is set before onLoadMore because onLoadMore fetches only
                    // when isLoading() is true. While it is set, further scroll events do not
                    // start duplicate requests.
                    mTeamMemberInfoAdapter.setLoaded(true);
                    onLoadMore();

                }
            }
        });
    }

    /**
     * Fill the list with the updated items.
     */
    private void setRecycleViewAdapter() {
        // Copies the set into a list, so the adapter receives a snapshot in insertion order.
        ArrayList<TeamMemberItem> items = new ArrayList<>(teamMemberItems);
        if (isDebug) Log.d(TAG, "setRecycleViewAdapter: " + items.toString());
        if (items.isEmpty()) {
            error_message.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            error_message.setVisibility(View.GONE);

            // A new adapter is made on each call. Any loading row is removed, and the
            // more-available flag is copied from the last response.
            mTeamMemberInfoAdapter = new TeamMemberInfoAdapter(items, mListListener, this);
            recyclerView.setAdapter(mTeamMemberInfoAdapter);
            mTeamMemberInfoAdapter.setLoaded(false);
            mTeamMemberInfoAdapter.removeLoadingView();
            mTeamMemberInfoAdapter.setMoreItemAvailable(isMoreContentAvailable);
        }
    }


    @Override
    public void onLoadMore() {
        if (isDebug) Log.d(TAG, "onLoadMore: ");
        // Proceeds only after the scroll listener has marked the adapter as loading; otherwise
        // nothing is requested.
        if (mTeamMemberInfoAdapter.isLoading()) {
            pageNumber = ++pageNumber;

            if (isDebug) Log.d(TAG, "onLoadMore: No Need to proceed as finished all" + pageNumber);
            getMembersList();

        } else {
            if (isDebug) Log.d(TAG, "onLoadMore: No Need to proceed as finished all");
        }
    }

    /**
     * Clear the older list and reset paging to the beginning.
     */
    private void clearLastFetchedInfo() {
        // Restores all paging state to its starting values, including the threshold of 5 and page
        // 1.
        clearInfoType = 0;
        isMoreContentAvailable = false;
        if (teamMemberItems != null) {
            teamMemberItems.clear();
        }


        // Empties and redraws any existing adapter so that old rows disappear before page 1
        // arrives.
        if (mTeamMemberInfoAdapter != null) {
            mTeamMemberInfoAdapter.clearList();
            mTeamMemberInfoAdapter.notifyDataSetChanged();
        }

        pageNumber = 1;
        visibleThreshold = 5;
        lastVisibleItem = 0;
        totalItemCount = 0;
        sLastPageNumber = 0;
    }

    @Override
    public String getTitle() {
        return "Team Member Activity";
    }

}
