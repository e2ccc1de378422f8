/*
 * Shows the signed-in candidate's suggestions in a list, fetching them from the server each time
 * the fragment resumes. onResume starts getAllWriteMe, which shows a progress dialog and enqueues
 * a Retrofit call keyed by the profile's user id. On success the result list is stored and handed
 * to a new adapter; on an error status or failure, updateUI and the error text view report the
 * problem. onPause and onDetach cancel the pending call so its callback does not act on a fragment
 * that is leaving, and onPause also closes the dialog.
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telnorel.haryana.candidate.candidate_records.adapters.SuggestionsRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.models.SuggestionContentInfo;
import com.telnorel.haryana.candidate.candidate_records.models.WriteMeResponse;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.ui_pack.features.OnListFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuggestionListFragment extends AppBaseFragment {

    public static final String TAG = "Suggestions For Me";
    /**
     * Holds the one instance handed out by getInstance, so the list, call and dialog fields are
     * shared by every place that shows it.
     */
    private static SuggestionListFragment fragment = null;
    /**
     * Set by getAllWriteMe and read by onPause and onDetach, which cancel it if it is still
     * pending.
     */
    Call<WriteMeResponse> call = null;
    /**
     * Lets onPause close the dialog from the latest fetch, because the callback's own reference is
     * local to getAllWriteMe.
     */
    private ProgressDialog mProgressDialog = null;

    /**
     * Null until a successful response with a body arrives, and reset to null in onDetach;
     * updateUI treats null and empty alike.
     */
    public List<SuggestionContentInfo> mAllWriteMeItems;
    @BindView(R.id.writeme_list)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    TextView error_message;

    //Mandatory Constructor
    public SuggestionListFragment() {
    }

    /**
     * The first call creates the fragment and every later call returns that same object.
     */
    public static SuggestionListFragment getInstance() {
        if (fragment == null) {
            fragment = new SuggestionListFragment();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_writeme_list, container, false);
        // Fills recyclerView and error_message; both are used by the callback and updateUI, so
        // this must run before a fetch completes.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must implement both listener types: the check tests only the first, and the
        // second cast throws ClassCastException if it is missing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
            mListListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }

    }

    @Override
    public void updateUI() {
        // Shows the message when the list is null or empty and hides it otherwise; for example an
        // empty list gives VISIBLE and a three-item list gives GONE.
        if (mAllWriteMeItems == null
                || ((mAllWriteMeItems == null || mAllWriteMeItems.isEmpty()) && error_message != null)) {
            error_message.setVisibility(View.VISIBLE);
        } else if (error_message != null) {
            error_message.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen always refetches and replaces the list.
        getAllWriteMe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Retrofit reports a cancelled call through onFailure, which closes the dialog and calls
        // updateUI.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the list means a later attach of this shared instance starts with no items
        // until the next fetch.
        mAllWriteMeItems = null;
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        mListener = null;

    }

    public void getAllWriteMe() {
        if (Constants.isDebug) {
            Log.d(TAG, "getAllWriteMe()s: ");
        }

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Suggestions...");
        progressDialog.show();
        // Replaces the previous reference, so onPause only closes the dialog from the most recent
        // fetch.
        mProgressDialog = progressDialog;

        // Needs a loaded candidate profile in AppProvider; the user id decides whose suggestions
        // the server returns.
        call = RetroFitClientAccessor.getCandidateWithToken()
                .getCandidateWriteMe(AppProvider.getInstance().getCandidateProfile().getUserId());

        // Retrofit on Android runs these callbacks on the main thread, so they can touch views
        // directly.
        call.enqueue(new Callback<WriteMeResponse>() {
            @Override
            public void onResponse(Call<WriteMeResponse> call, Response<WriteMeResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        String res = response.body().toString();
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse res: " + res);
                        }
                        String data = response.body().toString();
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse data: " + response.body().getResult());
                        }
                        // Stores the result for the adapter; this path does not call updateUI, so
                        // the error message keeps whatever visibility it had.
                        mAllWriteMeItems = response.body().getResult();

                        updateInterviewAdapter();
                    }
                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse: " + response.toString());
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), response.body().toString(), Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    // A non-2xx status: the error body is read as ErrorResponse, and a parse
                    // failure leaves errorResponse null so only visibility changes.
                    Gson gson = new Gson();
                    ErrorResponse errorResponse = null;
                    try {
                        errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                    } catch (JsonParseException e) {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error body not parsed", e);
                        }
                    }
                    // Made visible here even when the text cannot be set, so the previous or
                    // layout text shows.
                    error_message.setVisibility(View.VISIBLE);
                    if (errorResponse != null) {
                        error_message.setText(errorResponse.getErrorMsg());
                    }
                    updateUI();
                }
                // Closed after either branch so the dialog never outlives the response.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();

                }
            }

            @Override
            public void onFailure(Call<WriteMeResponse> call, Throwable t) {
                // Also reached when onPause or onDetach cancels the call.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();

                }
                updateUI();

            }
        });

    }

    private void updateInterviewAdapter() {
        // A fresh layout manager and adapter are set on each success, so the list is rebuilt
        // rather than updated in place.
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new SuggestionsRecyclerViewAdapter(mAllWriteMeItems, mListListener, this));

    }

    @Override
    public String getBaseTag() {
        return TAG;
    }

    @Override
    public String getTitle() {
        return "All Suggestions";
    }

}
