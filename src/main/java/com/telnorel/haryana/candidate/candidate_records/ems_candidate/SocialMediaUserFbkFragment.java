/*
 * Lists social media message status items from getAllSocialMessagesStatus in a RecyclerView, with
 * an error text shown instead when the list is empty or the server answers with an error. The flow
 * matches the volunteer request list. onResume builds the adapter and scroll listener and fetches.
 * Successful responses replace the list and pass through updateAdapterData. adapterResponse lets
 * the adapter report an emptied list. newInstance creates a fresh fragment on each call, while
 * both getInstance variants share one static instance. Each fetch keeps its progress dialog only
 * in a local variable.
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
import com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.response.SocialItem;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.response.SocialMediaItemsResponse;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters.SocialMsgUpdateFbkRecyclerViewAdapter;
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

public class SocialMediaUserFbkFragment extends AgentRoleBase implements OnLoadMoreListener, LocalParentFragmentListUpdateListener {
    public static final String TAG = "SocialMediaUsrFbk";
    /**
     * Shared instance used by the two getInstance variants only; newInstance bypasses it, and
     * nothing in this class resets it.
     */
    private static SocialMediaUserFbkFragment fragment = null;
    /**
     * Static counter shared by all instances; the only thing it controls is whether getToDoMsgList
     * shows its dialog, shown only below 2.
     */
    private static int pageNumber = 1;
    @BindView(R.id.social_media_list)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    TextView error_message;
    /**
     * Created in onCreate only when absent. Successful responses replace the reference, and
     * adapterResponse clears it in place.
     */
    List<SocialItem> mSocialMsgList = null;
    /**
     * Latest request only, overwritten by each fetch.
     */
    Call<SocialMediaItemsResponse> call = null;
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    private LinearLayoutManager linearLayoutManager;
    private SocialMsgUpdateFbkRecyclerViewAdapter mRegisterRequests;

    public SocialMediaUserFbkFragment() {
    }

    /**
     * Returns a new fragment each time, so the static instance of getInstance is neither read nor
     * set.
     */
    public static SocialMediaUserFbkFragment newInstance() {
        return new SocialMediaUserFbkFragment();
    }

    public static SocialMediaUserFbkFragment getInstance() {
        if (fragment == null)
            fragment = new SocialMediaUserFbkFragment();
        return fragment;
    }

    /**
     * agentId is not read; the result is the same shared instance getInstance() returns.
     */
    public static SocialMediaUserFbkFragment getInstance(String agentId) {
        if (fragment == null)
            fragment = new SocialMediaUserFbkFragment();
        return fragment;
    }

    @Override
    public String getBaseTag() {
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social_media_to_do_list, container, false);
        // Binds recyclerView and error_message, which every later step of this class uses.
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
        if (Constants.isDebug)
            Log.d(TAG, "onResume: ");
        // The adapter must exist before the fetch, since the response callback hands data to
        // mRegisterRequests.
        setRecycleViewAdapter();
        getToDoMsgList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this object and mSocialMsgList across configuration changes.
        setRetainInstance(true);
        if (mSocialMsgList == null)
            mSocialMsgList = new ArrayList<>();
    }

    @Override
    public void onPause() {
        // Retrofit reports isExecuted as true once enqueue has run, so this condition cancels only
        // a call created but not yet enqueued.
        if (call != null && !call.isCanceled() && !call.isExecuted())
            call.cancel();
        super.onPause();
    }

    /**
     * A non-null empty list shows only the message. Any other list, null included, shows the
     * RecyclerView and passes the list to the adapter.
     */
    private void updateAdapterData() {
        if (mSocialMsgList != null && mSocialMsgList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            error_message.setVisibility(View.VISIBLE);
        } else {
            if (recyclerView.getVisibility() != View.VISIBLE)//set default
                recyclerView.setVisibility(View.VISIBLE);
            if (error_message.getVisibility() != View.GONE)//set default
                error_message.setVisibility(View.GONE);

            mRegisterRequests.setUpdatedList(mSocialMsgList);
            mRegisterRequests.notifyDataSetChanged();
            // Keeps the loading flag set: the endpoint returns the whole list, so scrolling starts
            // no further load.
            mRegisterRequests.setLoaded(true);
        }
    }

    private void setRecycleViewAdapter() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mRegisterRequests = new SocialMsgUpdateFbkRecyclerViewAdapter(mSocialMsgList, mListListener,this
        );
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
                // With 20 items and last visible position 15, 20 <= 15 + 5 holds, so a load starts
                // provided isLoading reports false.
                if (!mRegisterRequests.isLoading() && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    mRegisterRequests.setLoaded(true);
                    onLoadMore();
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Increments the shared page counter and refetches; the counter's only effect is to stop
        // the dialog from showing again.
        pageNumber++;
        getToDoMsgList();
        if (Constants.isDebug)
            Log.d(TAG, "onLoadMore: ");
    }

    public void getToDoMsgList() {
        if (Constants.isDebug)
            Log.d(TAG, "getToDoMsgList: ");

        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Requests...");
        // Only the first page shows the dialog, and the callback closes over this local dialog to
        // dismiss it.
        if (pageNumber < 2)
            progressDialog.show();

        call = RetroFitClientAccessor.getSWTokenClient().getAllSocialMessagesStatus();

        call.enqueue(new Callback<SocialMediaItemsResponse>() {
            @Override
            public void onResponse(Call<SocialMediaItemsResponse> call, Response<SocialMediaItemsResponse> response) {
                // The dialog is closed before any branch, so it goes away on success and on error
                // statuses alike.
                if (progressDialog != null)
                    progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        error_message.setVisibility(View.GONE);
                        // Swaps in the returned list as a whole instead of appending to it.
                        mSocialMsgList = response.body().getData();
                        updateAdapterData();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse data: " + mSocialMsgList);
                    }
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: response.isSuccessful() " + response.toString());
                } else {
                    try {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + response.toString());
                        Gson gson = new Gson();
                        // On an error status, the list and adapter keep their earlier contents;
                        // only the message view changes.
                        ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        // Both token error strings reach the host as the single message
                        // "token_expired".
                        if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg()) || "token_invalid".equals(errorResponse.getErrorMsg())))
                            mListListener.sendMessage("token_expired");


                        // The message becomes visible before the text is read, so a null
                        // errorResponse throws at the next line with the message shown but its
                        // text unchanged.
                        error_message.setVisibility(View.VISIBLE);
                        error_message.setText(errorResponse.getErrorMsg());
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                    } catch (Exception e) {
                        // Logged without the debug check, unlike the other log calls in this
                        // class.
                        Log.d(TAG, "onResponse error: " + e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SocialMediaItemsResponse> call, Throwable t) {
                // Failures close the dialog and log only, so the views keep whatever they showed
                // before.
                if (progressDialog != null)
                    progressDialog.dismiss();

                if (Constants.isDebug)
                    Log.d(TAG, "onResponse error: " + t.toString());
            }
        });
    }

    @Override
    public void adapterResponse(String... val) {
        if (Constants.isDebug)
            Log.d(TAG, "adapterResponse: " + val);
        // When the adapter reports "No Record Found" in its first argument, the list is emptied
        // and the message view takes its place.
        if ("No Record Found".equals(val[0])) {
            mSocialMsgList.clear();
            updateAdapterData();
        }
    }

    @Override
    public String getTitle() {
        return "User Activity";
    }
}
