/*
 * Shows the signed-in candidate's events in a list fetched from the candidate API. onCreateView
 * binds the views and starts getAllEvent, which keeps the pending Retrofit request in the call
 * field. onPause cancels that request, and onResume fetches again only if the stored request was
 * canceled. A successful response stores the list in mAllEvents and rebuilds the adapter, and
 * updateUI then shows or hides the error text from that list and the stored profile. The create
 * button is shown for one stored login type only, and its taps go to the activity listener.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.adapters.MyEventRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.events.CandidateEvent;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.events.EventsItem;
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

public class CandidateEventListFragment extends AppBaseFragment {
    public static final String TAG = "All Events";
    @BindView(R.id.eventlist)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    TextView error_message;
    @BindView(R.id.createEvent)
    FloatingActionButton floatingActionButton;

    /**
     * Holds the fetch in flight. getAllEvent sets it, onResponse sets it back to null, and
     * onFailure leaves it in place, so onResume can tell that a request was canceled.
     */
    Call<CandidateEvent> call = null;
    private ProgressDialog mProgressDialog = null;
    /**
     * Shared by getInstance, so repeat calls return the same fragment object.
     */
    private static CandidateEventListFragment fragment = null;
    /**
     * Events from the last successful response. It is null before the first response and after
     * onDestroy, and updateUI treats null the same as an empty list.
     */
    public List<EventsItem> mAllEvents = null;

    /**
     * Creates the fragment lazily on the first call and returns that same object afterwards.
     */
    public static CandidateEventListFragment getInstance() {
        if (fragment == null) {
            fragment = new CandidateEventListFragment();
        }
        return fragment;
    }


    @OnClick(R.id.createEvent)
    public void createNewEvent() {
        mListener.onFragmentInteraction(CandidateEventCreate.TAG);
    }

    public CandidateEventListFragment() {
    }

    @Override
    public String getBaseTag() {
        return TAG;
    }

    @Override
    public String getTitle() {
        return "Events";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with fields such as mAllEvents and call, across configuration
        // changes instead of recreating it.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_list, container, false);
        ButterKnife.bind(this, view);
        // Starts hidden, because onResume decides its visibility from the login type.
        floatingActionButton.hide();
        // A fetch starts each time a view is built. getAllEvent returns at once when no candidate
        // profile is stored.
        getAllEvent();
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity supplies both the screen-switch listener used by the create button
        // and the list listener handed to the adapter.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
            mListListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement " +
                    "OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the cached events, so a later view stays empty until the next response arrives.
        mAllEvents = null;
    }

    @Override
    public void updateUI() {
        // The error text shows when there is no profile, no list yet, or an empty list. The third
        // clause is true only for a non-null list of size 0: an empty events array shows the text,
        // while three events hide it. The null checks on error_message cover calls made while the
        // view field is unset.
        if (AppProvider.getInstance().getCandidateProfile() == null
                || mAllEvents == null || (!(mAllEvents == null || mAllEvents.size() != 0))) {
            if (error_message != null) {
                error_message.setVisibility(View.VISIBLE);
            }
        } else {
            if (error_message != null) {
                error_message.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The create button appears only when the stored last login type is 0.
        if (SessionStorage.getInstance().getLastLoginType() == 0) {
            floatingActionButton.show();
        } else {
            floatingActionButton.hide();
        }
        // A request canceled by onPause is retried here. A completed request has already set call
        // to null, so the events are not fetched twice.
        if (call != null && call.isCanceled()) {
            getAllEvent();
        }
    }

    @Override
    public void onPause() {
        // Canceling stops the callback from touching views while the fragment is paused. The
        // canceled request stays in the field so onResume can retry it.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onPause();
    }

    public void getAllEvent() {
        if (AppProvider.getInstance().getCandidateProfile() == null) {
            return;
        }
        if (Constants.isDebug) {
            Log.d(TAG, "getAllEvents: ");
        }

        // The dialog is captured by the callback and also stored in mProgressDialog, so onPause
        // can close it as well.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Events...");
        progressDialog.show();
        mProgressDialog = progressDialog;
        call = RetroFitClientAccessor.getCandidateClient()
                .getCandidateEvents(AppProvider.getInstance().getCandidateProfile().getUserId());
        call.enqueue(new Callback<CandidateEvent>() {
            @Override
            public void onResponse(Call<CandidateEvent> call, Response<CandidateEvent> response) {
                // Clears the field only if it still refers to this request, so a newer fetch
                // started in the meantime is not lost.
                if (CandidateEventListFragment.this.call == call) {
                    CandidateEventListFragment.this.call = null;
                }
                if (response.isSuccessful()) {
                    CandidateEvent res;
                    if (response.body() != null) {
                        error_message.setVisibility(View.GONE);
                        res = response.body();
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse res: " + res.toString());
                        }
                        List<EventsItem> data = null;
                        if (res != null) {
                            data = response.body().getEvents();

                            if (Constants.isDebug) {
                                Log.d(TAG, "onResponse data: " + response.body().getEvents());
                            }
                            // The list may be null if the body carries no events, and updateUI
                            // then shows the error text.
                            mAllEvents = data;
                            updateEventAdapter();
                        }
                    }
                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse: " + response.toString());
                    }
                } else {
                    try {
                        Gson gson = new Gson();
                        // Error responses are read as an ErrorResponse JSON body. Any parse or
                        // view failure in this block is caught and only logged.
                        ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        error_message.setVisibility(View.VISIBLE);
                        error_message.setText(errorResponse.getErrorMsg());
                        // Both token messages are passed to the list listener as token_expired.
                        if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg())
                                || "token_invalid".equals(errorResponse.getErrorMsg()))) {
                            mListListener.sendMessage("token_expired");

                        }
                        updateUI();
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        }
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Log.e(TAG, "onResponse: " + e.getMessage());

                    }
                }
                // The dialog closes on both the success and error branches, after the views have
                // been updated.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CandidateEvent> call, Throwable t) {
                // Runs for network errors and for requests canceled in onPause. The views and the
                // call field are left as they were.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private void updateEventAdapter() {
        // Every response creates a new layout manager and a new adapter over mAllEvents rather
        // than updating the existing adapter. The fragment itself is passed to the adapter along
        // with the list listener.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new MyEventRecyclerViewAdapter(mAllEvents, mListListener, CandidateEventListFragment.this));
        updateUI();
    }

}
