/*
 * Shows the agent's list of social media messages from the server in a RecyclerView, or an error
 * text when the list is empty. Each onResume sets the page count back to 1, builds a new adapter
 * with a scroll listener and starts a fetch. When the listener sees the end of the list coming, it
 * calls onLoadMore, which raises the page count and fetches again. Each successful response
 * replaces mSocialMsgList and is pushed into the adapter by updateAdapterData. The adapter's
 * loading flag is shared: the scroll listener sets it before a load and updateAdapterData clears
 * it afterwards.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage;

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
import com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.response.SocialItem;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.response.SocialMediaItemsResponse;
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

/**
 * Fragment that owns the message list and the network call, and acts as both the adapter's
 * load-more listener and its list-update listener.
 */
public class SocialMessagesToDoFragment extends AgentRoleBase implements OnLoadMoreListener, LocalParentFragmentListUpdateListener {

    /**
     * Used as the log tag and also returned by getBaseTag.
     */
    public static final String TAG = "Social Media";

    @BindView(R.id.social_media_list)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    TextView error_message;

    /**
     * Replaced by a new adapter on every onResume, so it holds no state across resumes except what
     * the fragment passes in.
     */
    private SocialMsgToDoRecyclerViewAdapter mRegisterRequests;


    /**
     * Created in onCreate only when null, and because the instance is retained it can outlive a
     * view rebuild; each successful response replaces it with the server's list.
     */
    List<SocialItem> mSocialMsgList = null;

    /**
     * Holds the most recent request so onPause can cancel it; each fetch overwrites it.
     */
    Call<SocialMediaItemsResponse> call = null;
    private ProgressDialog mProgressDialog = null;
    /**
     * Number of rows from the end at which another load starts; with 20 rows, seeing row 15 is
     * enough, since 20 <= 15 + 5.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Backing instance for both getInstance overloads; newInstance does not use it.
     */
    private static SocialMessagesToDoFragment fragment = null;
    /**
     * Static, so every instance of this fragment shares one page count and it survives the
     * fragment being recreated. It starts at 1, onLoadMore increments it and onResume resets it.
     */
    private static int pageNumber = 1;

    /**
     * Returns a new fragment on every call, unlike getInstance, which returns the shared one.
     */
    public static SocialMessagesToDoFragment newInstance() {
        SocialMessagesToDoFragment fragment = new SocialMessagesToDoFragment();
        return fragment;
    }

    /**
     * Creates the shared instance on first call and returns that same object afterwards.
     */
    public static SocialMessagesToDoFragment getInstance() {
        if (fragment == null) {
            fragment = new SocialMessagesToDoFragment();
        }
        return fragment;
    }

    /**
     * Returns the same shared instance as getInstance(); messageTag does not change the result.
     */
    public static SocialMessagesToDoFragment getInstance(String messageTag) {
        if (fragment == null) {
            fragment = new SocialMessagesToDoFragment();
        }
        return fragment;
    }

    public SocialMessagesToDoFragment() {
    }

    /**
     * Besides returning the tag, switches the toolbar on for this screen.
     */
    @Override
    public String getBaseTag() {
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_social_media_to_do_list, container, false);
        ButterKnife.bind(this, view);

        // Temporary layout manager; setRecycleViewAdapter replaces it with one kept in a field on
        // every resume.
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
        // Reset so the first fetch after resuming counts as page 1 and shows the blocking progress
        // dialog.
        pageNumber = 1;

        if (Constants.isDebug)
            Log.d(TAG, "onResume: ");
        setRecycleViewAdapter();
        getToDoMsgList();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this instance and its fields, including mSocialMsgList, across activity
        // recreation.
        setRetainInstance(true);

        if (mSocialMsgList == null) {
            mSocialMsgList = new ArrayList<>();
        }
    }


    @Override
    public void onPause() {

        // A cancelled Retrofit call reports to onFailure, which only dismisses its dialog and
        // logs.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        // mProgressDialog is assigned only for page-1 fetches, which are the only ones shown.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        super.onPause();
    }

    /**
     * An empty list hides the RecyclerView and shows the error text; otherwise the list goes to
     * the adapter and the loading flag is cleared so scrolling can request the next page.
     */
    private void updateAdapterData() {

        if ((mSocialMsgList != null) && mSocialMsgList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            error_message.setVisibility(View.VISIBLE);
        } else {
            if (!(recyclerView.getVisibility() == View.VISIBLE))
                recyclerView.setVisibility(View.VISIBLE);

            if (!(error_message.getVisibility() == View.GONE)) {
                error_message.setVisibility(View.GONE);
            }

            mRegisterRequests.setUpdatedList(mSocialMsgList);
            mRegisterRequests.notifyDataSetChanged();
            mRegisterRequests.setLoaded(false);
        }
    }

    private void setRecycleViewAdapter() {
        // Kept in a field because the scroll listener reads item counts and positions from it.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mRegisterRequests = new SocialMsgToDoRecyclerViewAdapter(mSocialMsgList, mListListener, SocialMessagesToDoFragment.this);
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

                // totalItemCount includes the adapter's footer row: 10 messages give 11 rows, so
                // reaching row 6 triggers, since 11 <= 6 + 5.
                if (!mRegisterRequests.isLoading() && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                    // End has been reached
                    mRegisterRequests.setLoaded(true);
                    onLoadMore();
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Once past 1, getToDoMsgList skips showing the progress dialog for this fetch.
        pageNumber++;
        getToDoMsgList();
        if (Constants.isDebug)
            Log.d(TAG, "onLoadMore: ");
    }

    public void getToDoMsgList() {

        if (Constants.isDebug)
            Log.d(TAG, "getToDoMsgList: ");

        // A dialog is built on every call but shown only for the first page.
        final ProgressDialog progressDialog = new ProgressDialog(this.getActivity());
        progressDialog.setMessage("Fetching Requests...");
        if (pageNumber <2) {
            progressDialog.show();
            mProgressDialog = progressDialog;
        }
        // The request takes no arguments, so every fetch asks for the same list.
        call = RetroFitClientAccessor.getSWTokenClient()
                .getAllSocialMessages();
        call.enqueue(new Callback<SocialMediaItemsResponse>() {

            @Override
            public void onResponse(Call<SocialMediaItemsResponse> call, Response<SocialMediaItemsResponse> response) {

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        error_message.setVisibility(View.GONE);
                        // Replaces the whole list rather than appending to it.
                        mSocialMsgList = response.body().getData();
                        updateAdapterData();

                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse data: " + mSocialMsgList);
                    }
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: response.isSuccessful() " + (response.toString()));
                } else {
                    try {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + response.toString());
                        // Any exception while parsing or displaying the error body is caught below
                        // and only logged.
                        ErrorResponse apiError = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);

                        if (apiError != null) {
                            // Both token errors are forwarded to the listener under the single
                            // message "token_expired".
                            if ("token_expired".equals(apiError.getErrorMsg()) || ("token_invalid".equals(apiError.getErrorMsg()))) {
                                mListListener.sendMessage("token_expired");
                            }
                        }
                        error_message.setVisibility(View.VISIBLE);
                        error_message.setText(apiError.getErrorMsg());

                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + apiError.toString());
                    } catch (Exception e) {
                        Log.d(TAG, "onResponse error: " + e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SocialMediaItemsResponse> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse error: " + t.toString());
            }
        });
    }

    @Override
    public void adapterResponse(String... messages) {
        if (Constants.isDebug)
            Log.d(TAG, "adapterResponse: " + messages);
        if ("No Record Found".equals(messages[0])) {
            mSocialMsgList.clear();
            updateAdapterData();
        }
    }

    @Override
    public String getTitle() {
        return "Social Messages";
    }
}
