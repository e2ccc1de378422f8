/*
 * Shows the signed-in candidate's interview and video entries in a list and offers a button that
 * opens the create screen. onCreateView binds the views and starts getAllInterviews. That method
 * fetches entries by the profile's user id, stores them in mAllInterviewItems and installs a fresh
 * adapter, after which updateUI shows or hides the empty-state text. The call field ties onPause
 * and onResume together: a pending fetch is cancelled on pause and restarted on resume, and the
 * callbacks clear the field once a fetch finishes.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.adapters.CandidateInterviewRecyclerViewAdapterBkp;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.candidate_interview.CandidateInterview;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.candidate_interview.YouTubeItem;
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

public class CandidateInterviewFragmentList extends AppBaseFragment {

    /**
     * Shared instance returned by getInstance; it is created once and then reused on every later
     * call.
     */
    private static CandidateInterviewFragmentList fragment;
    /**
     * TAG also serves as this fragment's base tag for navigation.
     */
    public static final String TAG = "Interviews & Videos";
    /**
     * Null until the first successful response, and set back to null on detach; updateUI treats
     * null the same as having no entries.
     */
    public List<YouTubeItem> mAllInterviewItems;
    /**
     * Current fetch. It is set when getAllInterviews starts and cleared when a response arrives or
     * when a failure is not a cancellation. onPause leaves it cancelled so that onResume can spot
     * a fetch that was cut off.
     */
    Call<CandidateInterview> call = null;
    @BindView(R.id.candidate_interview_list)
    RecyclerView recyclerView;
    @BindView(R.id.no_interview)
    TextView no_interview;
    @BindView(R.id.createInterviews)
    FloatingActionButton floatingActionButton;

    public CandidateInterviewFragmentList() {
    }



    public static CandidateInterviewFragmentList getInstance() {
        if (fragment == null) {
            fragment = new CandidateInterviewFragmentList();
        }
        return fragment;
    }

    @OnClick(R.id.createInterviews)
    public void createInterview() {
        // Asks the host to navigate to the create screen by its TAG; mListener is set in onAttach,
        // so this relies on the fragment being attached.
        mListener.onFragmentInteraction(CandidateInterviewCreate.TAG);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_candidateinterview_list, container, false);
        ButterKnife.bind(this, view);
        // A fetch starts on every view creation, so coming back to this screen reloads the list.
        getAllInterviews();

        // Hidden at first; onResume, which runs after this, decides whether the button is shown.
        floatingActionButton.hide();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();

        // only login type 0 may create interviews
        if (SessionStorage.getInstance().getLastLoginType()==0) {
            floatingActionButton.show();
        }else{
            floatingActionButton.hide();
        }
        // A fetch cut short by onPause starts again here.
        if (call != null && call.isCanceled()) {
            getAllInterviews();
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
            // Both listeners are cast from the same context, so a context that implements only
            // OnFragmentInteractionListener throws ClassCastException here rather than reaching
            // the RuntimeException below.
            mListListener = (OnListFragmentInteractionListener) context;

        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // With the items dropped, updateUI shows the empty text if it runs before a new fetch
        // fills the list.
        mAllInterviewItems = null;
        mListener = null;
    }


    @Override
    public void updateUI() {
        // Examples: 3 items hide the text; an empty list shows it; a null list, meaning no
        // successful fetch yet, also shows it. When the view is null and the list is not null, the
        // view is skipped.
        if (mAllInterviewItems != null && (!mAllInterviewItems.isEmpty() || no_interview == null)) {
            if (no_interview != null) {
                no_interview.setVisibility(View.GONE);
            }
        } else {
            no_interview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        // Any call not already cancelled is cancelled here, including one that has been enqueued,
        // so onResume can restart it.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        super.onPause();
    }

    public void getAllInterviews() {

        if (Constants.isDebug) Log.d(TAG, "getAllInterviews()s: ");
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Interviews...");
        progressDialog.show();
        // Uses the client without a token, with the user id from the cached candidate profile; the
        // new call replaces any earlier one in the field.
        call = RetroFitClientAccessor.getCandidateClient().getCandidateInterviews(AppProvider.getInstance().getCandidateProfile().getUserId());
        call.enqueue(new Callback<CandidateInterview>() {
            @Override
            public void onResponse(Call<CandidateInterview> call, Response<CandidateInterview> response) {
                // Clearing the field first means onResume will not fetch again after a completed
                // response.
                CandidateInterviewFragmentList.this.call = null;
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        String res=response.body().toString();
                        {
                            if (Constants.isDebug) Log.d(TAG, "onResponse res: " + res);
                            res= response.body().toString();
                        }
                        if (Constants.isDebug) Log.d(TAG, "onResponse data: " + response.body().getYoutubeItemList());

                        // The previous items are replaced entirely; updateInterviewAdapter then
                        // rebuilds the list view and the empty-state text from them.
                        mAllInterviewItems=response.body().getYoutubeItemList();
                                updateInterviewAdapter();
                    }

                    if (Constants.isDebug) Log.d(TAG, "onResponse: " + response.toString());
                } else {
                    try {
                        // On an HTTP error, the server's message is shown in place of the
                        // empty-state text; a body that fails to parse is caught and only logged.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);

                        no_interview.setVisibility(View.VISIBLE);
                        no_interview.setText(errorResponse.getErrorMsg());
                        if (Constants.isDebug) Log.d(TAG, "onResponse error: " + errorResponse.toString());

                    } catch (Exception e) {
                        Log.e(TAG, "onResponse: " + e.getLocalizedMessage());
                    }

                }

            }

            @Override
            public void onFailure(Call<CandidateInterview> call, Throwable t) {
                progressDialog.dismiss();
                // A call cancelled by onPause is fetched again in onResume; the views are left alone.
                if (call.isCanceled()) {
                    return;
                }
                CandidateInterviewFragmentList.this.call = null;

                // A failure that is not a cancellation keeps the old items and refreshes the
                // empty-state text from them.
                updateUI();
            }
        });
    }


    /**
     * This method sets a new adapter for the current list of interviews
     */
    private void updateInterviewAdapter() {
        // A new layout manager and adapter are set on every fetch; the adapter also receives the
        // list listener and this fragment.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new CandidateInterviewRecyclerViewAdapterBkp(getActivity(), mAllInterviewItems, mListListener, this));
        updateUI();
    }


    @Override
    public String getBaseTag() {
        return TAG;
    }

    @Override
    public String getTitle() {
        // Display text for the screen; TAG, not this title, is the navigation key.
        return "Interviews";
    }
}
