/*
 * Shows a fixed layout whose applink view opens a store page through GooglePlayStoreOpener, and
 * names itself to the navigation code through getBaseTag and getTitle. As in PublicIssuesFragment,
 * a shared instance comes from getInstance and the host must implement
 * OnFragmentInteractionListener. Unlike there, onDestroy clears the shared instance, so the next
 * getInstance builds a fresh fragment.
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

/**
 * Fragment with a link that opens an app in Google Play.
 */
public class RajneetiLiveFragment extends AppBaseFragment {

    public static final String TAG = "Rajneeti Live";
    private static RajneetiLiveFragment fragment;

    /**
     * Returns the shared instance, creating one only when none exists or the last one was
     * destroyed.
     */
    public static RajneetiLiveFragment getInstance() {
        if (fragment == null) {
            fragment = new RajneetiLiveFragment();
        }
        return fragment;
    }

    public RajneetiLiveFragment() {
        // Required empty public constructor
    }

    @Override
    public String getBaseTag() {
        return TAG;
    }

    @Override
    public String getTitle() {
        return "Rajneeti Live";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.rajneeti_live, container, false);
        // Wires the applink tap to showWriteMe; this fragment binds no fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.applink)
    public void showWriteMe() {
        // Passes the application context, not the activity, to the opener. getActivity is non-null
        // here because taps arrive only while the view is attached.
        GooglePlayStoreOpener.getInstance().openAppInGooglePlay(getActivity().getApplicationContext());
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            // Stored through the base class's setListener; onDetach clears the same mListener
            // field directly.
            setListener((OnFragmentInteractionListener) context);
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only if the shared instance is this one, so destroying an older instance cannot
        // drop a newer one.
        if (fragment == this) fragment = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

}
