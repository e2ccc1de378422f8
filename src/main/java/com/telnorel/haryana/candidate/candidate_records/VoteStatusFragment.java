/*
 * Shows a screen with three vote buttons (total, polled, pending). Each button opens the app's
 * store page through GooglePlayStoreOpener. getInstance hands out one shared fragment object. The
 * host activity must implement OnFragmentInteractionListener, which onAttach enforces.
 * onButtonPressed forwards messages to that listener only between attach and detach.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.GooglePlayStoreOpener;

import telnorel.inc.mofar.R;

public class VoteStatusFragment extends AppBaseFragment {
	public static final String TAG = "Vote Status";
    /**
     * Created lazily on the first getInstance call and then reused for the life of the process.
     */
    private static VoteStatusFragment fragment = null;
    public static VoteStatusFragment getInstance() {
        if (fragment == null) {
            fragment = new VoteStatusFragment();
        }
        return fragment;
    }
	OnFragmentInteractionListener mListener;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.agent_home_view, container, false);
		ButterKnife.bind(this,view);
		return view;
	}
    @OnClick(R.id.vote_total)
    public void showTotalVoteList() {
	    // Clicks only arrive while the view is attached, so getActivity is non-null here. The
	    // application context is passed instead of the activity.
	    GooglePlayStoreOpener.getInstance().openAppInGooglePlay(getActivity().getApplicationContext());

	}
    @OnClick(R.id.vote_polled)
    public void showPolledVoteList() {
        GooglePlayStoreOpener.getInstance().openAppInGooglePlay(getActivity().getApplicationContext());

    }
    @OnClick(R.id.vote_pending)
    public void showPendingVoteList() {
        GooglePlayStoreOpener.getInstance().openAppInGooglePlay(getActivity().getApplicationContext());

    }
	@Override
	public void onButtonPressed(String message) {
		// Messages sent after onDetach are dropped because the listener has been cleared.
		if (mListener != null) mListener.onFragmentInteraction(message);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof OnFragmentInteractionListener) {
			mListener = (OnFragmentInteractionListener) context;
		} else {
			// Fails at attach time, so a host without the listener is caught at once rather than
			// on a later message.
			throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
		}
	}
	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}
	@Override
	public String getBaseTag() {
        return TAG;
	}

    @Override
    public String getTitle() {
        return TAG;
    }
}
