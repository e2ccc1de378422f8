/*
 * Shows one event's details, taking the EventsItem from the argument data provided through
 * getArgmentData. Each onResume reads that data, fills the text views and the banner image, and
 * then tells the server the event was viewed; the server's reply is only logged. getTitle reads
 * the same data on its own, so the title can show the event name even before the views are filled.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.events.EventsItem;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.utils.Constants;
import com.squareup.picasso.Picasso;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CandidateEventSingleViewFragment extends AppBaseFragment {

    public static final String TAG = "Event";
    /**
     * The event's photo name is appended to this prefix to form the banner image address.
     */
    private static final String BASE_URL_EVENT = "https://events.example/images/events_photo/";
    /**
     * Set from the argument data in onResume and getTitle. updateUI does nothing while it is null.
     */
    EventsItem events;
    private static CandidateEventSingleViewFragment fragment = null;
    @BindView(R.id.name)
    TextView mName;

    @BindView(R.id.photo)
    ImageView event_banner;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.number_of_view)
    TextView numberOFview;

    @BindView(R.id.event_date)
    TextView date;
    @BindView(R.id.event_time)
    TextView time;
    @BindView(R.id.location)
    TextView location;

    /**
     * Creates the fragment on the first call and returns that same object on later calls.
     */
    public static CandidateEventSingleViewFragment getInstance() {
        if (fragment == null) {
            fragment = new CandidateEventSingleViewFragment();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_candidate_events, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        mName.setSelected(true);
        // Read again on every resume, so the screen follows the current argument data. A value
        // that is not an EventsItem throws ClassCastException here.
        events = (EventsItem) getArgmentData();

        updateUI();
        if (events != null) {
            // A view-count request is sent on every resume with this event's id, including when
            // the user returns from another screen.
            updateEventCount();
        }
    }

    @Override
    public String getTitle() {
        try {
            // The cast sits inside the try, so a wrong argument type or any other failure falls
            // back to the default title.
            events = (EventsItem) getArgmentData();
            if (events != null) {
                return events.getEventName();
            }
        } catch (Exception e) {
            if(Constants.isDebug)
            Log.e(TAG, "getTitle: " + e.getMessage());
        }
        return "Event";
    }

    @Override
    public void updateUI() {
        if (events != null) {
            mName.setText(events.getEventName());
            time.setText(events.getTime());
            date.setText(events.getDate());
            location.setText(events.getLocation());
            numberOFview.setText(events.getView());
            description.setText(events.getDescription());
            // A null photo name hides the banner. Otherwise Picasso loads the image asynchronously
            // and shows the launcher icon both while loading and if the load fails.
            if(events.getPhoto()!=null) {
                event_banner.setVisibility(View.VISIBLE);
                Picasso.get().load(BASE_URL_EVENT + events.getPhoto())
                        .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(event_banner);
            }else{
                event_banner.setVisibility(View.GONE);
            }
        }
    }

    private void updateEventCount() {
        if (Constants.isDebug) {
            Log.d(TAG, "updateEventCount: ");
        }

        // Nothing on screen depends on this result. Success and failure are only logged, and only
        // when Constants.isDebug is set.
        RetroFitClientAccessor.getCandidateClient().updateEventViewCount(events.getId()).enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (response.isSuccessful()) {
                    UpdateResponse res;
                    if (response.body() != null) {
                        res = response.body();
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse res: " + res.getData());
                        }

                    }
                } else {
                    Gson gson = new Gson();
                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse error: " + response.errorBody().toString());
                    }

                    try {
                        // Parsing is wrapped in a try because the error body may not be valid
                        // ErrorResponse JSON.
                        ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + errorResponse);
                        }
                    } catch (Exception e) {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.getMessage());
                }
            }
        });
    }

    @Override
    public String getBaseTag() {
        return TAG;
    }

}
