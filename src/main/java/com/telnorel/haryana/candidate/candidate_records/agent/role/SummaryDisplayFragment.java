/*
 * Shows a vote statistics screen: a fixed heading, two counts formatted into string resources, and
 * two tappable entries that ask the listener to open the worker list or follower stats. One shared
 * instance is used, and onResume refills the texts each time the screen returns.
 * getFormattedString trims its first argument and falls back to "N/A" when that is null or blank.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorel.haryana.candidate.utils.Constants;

import telnorel.inc.mofar.R;

public class SummaryDisplayFragment extends AgentRoleBase{
    public static final String TAG = "SummaryDisplayFragment";
    private static SummaryDisplayFragment fragment;

    /**
     * Returns the shared fragment, creating it on the first call.
     */
    public static SummaryDisplayFragment getInstance() {

        if(fragment == null)
        {
            fragment = new SummaryDisplayFragment();
        }
        return fragment;
    }

    @BindView(R.id.heading)
    TextView heading;
    @BindView(R.id.target_vote)
    TextView targetVote;
    @BindView(R.id.current_vote_count)
    TextView currentVoteCount;
    @BindView(R.id.worker_list)
    TextView workerList;

    @Override
    public String getBaseTag() {
        // Asking for the tag also switches the toolbar on.
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public void onResume() {
        super.onResume();

        updateView();
    }

    private void updateView(){
        heading.setText("Vote Statistics");
        // The counts are fixed values here, not read from any source.
        targetVote.setText(getFormattedString(R.string.target_vote_count_wc, "190"));
        currentVoteCount.setText(getFormattedString(R.string.current_vote_count_wc, "90"));

    }

    /**
     * Formats the first argument into the string resource. For example " 190 " gives "190", while
     * null or "   " gives "N/A". At least one argument is required, since args[0] is read without
     * a length check.
     */
    String getFormattedString(int stringId, String ... args) {
        if(Constants.isDebug) {
            Log.d(TAG, "getFormattedString: " + args[0]);
        }
        String voterCount = "N/A";
        String formatValue = (args[0] != null) ? args[0].trim() : "N/A";
        if(Constants.isDebug) {
            Log.d(TAG, "getFormattedString formatvalue   : " + formatValue);
        }
        if (formatValue.length() > 0)
        {
            voterCount = formatValue;
        }
        // Needs an attached activity, since resources are read through getActivity.
        return getActivity().getResources().getString(stringId,voterCount);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_summary_display_view, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.worker_list)
    void onChooseOfWorkerList() {
        // The listener gets the target screen's name as a string.
        mListener.onFragmentInteraction("WorkerListFragment");
    }

    @OnClick(R.id.follower_info_list)
    public void onFollowerState(){
        mListener.onFragmentInteraction("FollowerStatFragment");
    }

    @Override
    public String getTitle() {
        return "Summary";
    }
}
