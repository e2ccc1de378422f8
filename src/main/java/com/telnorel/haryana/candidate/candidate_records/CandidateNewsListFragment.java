/*
 * Shows the signed-in candidate's news in a list fetched from the server. Each new view starts
 * getAllNews, which shows a progress dialog and requests the news for the profile's user id. On
 * success it stores the items in mAllNews and installs a fresh adapter. onPause cancels the
 * request and hides its dialog, and onResume fetches again when the stored call was cancelled, so
 * a pause during loading is followed by a reload. The create button is shown only for login type 0
 * and passes CandidateNewsCreate's tag to the host.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.adapters.CandidateNewsRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.CandidateNews.CandidateNews;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.CandidateNews.NewsContent;
import com.telnorel.haryana.candidate.network.RetroCandidateInterface;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.ui_pack.features.OnListFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CandidateNewsListFragment extends AppBaseFragment {


    public static final String TAG = "All News";
    /**
     * One shared instance from getInstance, which onCreate also retains across configuration
     * changes.
     */
    private static CandidateNewsListFragment fragment = null;
    @BindView(R.id.news_list)
    RecyclerView recyclerView;

    @BindView(R.id.error_message)
    TextView error_message;

    @BindView(R.id.createNews)
    FloatingActionButton floatingActionButton;

    /**
     * Items from the last successful fetch, handed to the adapter and nulled on detach.
     */
    public List<NewsContent> mAllNews;
    /**
     * The pending fetch. It becomes null when its response arrives, so a non-null cancelled call
     * seen in onResume means the fetch was interrupted.
     */
    Call<CandidateNews> call = null;
    /**
     * Dialog of the latest fetch, kept so that onPause can dismiss it.
     */
    private ProgressDialog mProgressDialog = null;
    public static CandidateNewsListFragment getInstance() {
        if (fragment == null) {
            fragment = new CandidateNewsListFragment();
        }
        return fragment;
    }

    @OnClick(R.id.createNews)
    public void createNewsEvent() {
        // Passes CandidateNewsCreate's tag to the host. mListener is set in onAttach and nulled in
        // onDetach, so this works only while the fragment is attached.
        mListener.onFragmentInteraction(CandidateNewsCreate.TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_candidatenews_list, container, false);
        ButterKnife.bind(this, view);
        getAllNews();
        // The button starts hidden, and onResume decides whether to show it.
        floatingActionButton.hide();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login type 0 shows the create button; every other value hides it.
        if (SessionStorage.getInstance().getLastLoginType() == 0) {
            floatingActionButton.show();
        } else {
            floatingActionButton.hide(); // for other login types disable it
        }
        // Only an interrupted fetch is repeated, because onPause cancels the call and a completed
        // call is already null. A failed call that was not cancelled stays non-null and is not
        // retried.
        if (call != null && call.isCanceled()) {
            getAllNews();
        }
    }

    @Override
    public String getTitle() {
        return "News";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement both listener interfaces. Only the list interface is checked,
        // and the cast to OnFragmentInteractionListener throws ClassCastException if the host
        // lacks it.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
            mListListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }


    @Override
    public String getBaseTag() {
        return TAG;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its fields across configuration changes while the view itself is
        // rebuilt.
        this.setRetainInstance(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mAllNews = null;
        mListener = null;
    }

    @Override
    public void onPause() {
        // Cancelling makes Retrofit call onFailure, which only closes the dialog; onResume then
        // starts a new fetch.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onPause();

    }


    /**
     * Each run creates a new dialog and overwrites call and mProgressDialog, so onPause can reach
     * only the latest request.
     */
    public void getAllNews() {
        if (Constants.isDebug)
            Log.d(TAG, "getAllEvents: ");
        final ProgressDialog progress;
        progress = new ProgressDialog(getActivity());
        progress.setMessage("Fetching News...");
        progress.show();
        mProgressDialog = progress;
        RetroCandidateInterface service =
                RetroFitClientAccessor.getCandidateClient();
        // The request uses the user id of the candidate profile held by AppProvider, so that
        // profile must already be loaded.
        call = service.getCandidateNews(AppProvider.getInstance().getCandidateProfile().getUserId());
        call.enqueue(new Callback<CandidateNews>() {
            @Override
            public void onResponse(Call<CandidateNews> call, Response<CandidateNews> response) {
                // The field is cleared only if it still points to this call, so a newer fetch
                // started in the meantime is not forgotten.
                if (CandidateNewsListFragment.this.call == call) {
                    CandidateNewsListFragment.this.call = null;
                }
                // The error text is hidden on every response and shown again only for an error
                // status.
                error_message.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String res = response.body().toString();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse res: " + res);
                        res = response.body().toString();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse data: " + response.body().getData());
                        // A successful status with a null body leaves the current list unchanged.
                        mAllNews = response.body().getData();
                        updateEventAdapter();

                    }
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: " + response.toString());
                } else {
                    ErrorResponse errorResponse = null;
                    // An unreadable error body leaves errorResponse null, and the error view then
                    // becomes visible with whatever text it already held.
                    try {
                        errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                    } catch (RuntimeException e) {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error body unreadable", e);
                    }
                    error_message.setVisibility(View.VISIBLE);
                    if (errorResponse != null) {
                        error_message.setText(errorResponse.getErrorMsg());

                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                    }
                }
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CandidateNews> call, Throwable t) {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
            }
        });

    }


    /**
     * Sets a new layout manager and adapter on every load instead of updating the existing
     * adapter. The adapter receives the list listener and this fragment.
     */
    private void updateEventAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new CandidateNewsRecyclerViewAdapter(getActivity(), mAllNews, mListListener, this));
    }
}
