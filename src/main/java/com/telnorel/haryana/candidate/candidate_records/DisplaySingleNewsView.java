/*
 * Inflates a fixed single-news layout with no data filled in, and reports a fixed tag and title to
 * the base fragment. getInstance returns one shared instance created on first use.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;

import telnorel.inc.mofar.R;

public class DisplaySingleNewsView extends AppBaseFragment {
    /**
     * The tag ends with a space, so code that looks up this fragment must use this constant and
     * not retype the string.
     */
    public static final String TAG = "News ";
    private static DisplaySingleNewsView fragment;

    /**
     * Once created, the static field keeps this fragment for the life of the process, and every
     * call gets the same object.
     */
    public static DisplaySingleNewsView getInstance() {

        if (fragment == null)
            fragment = new DisplaySingleNewsView();
        return fragment;
    }


    @Override
    public String getBaseTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_display_single_news_view,
                container, false);

        return mView;

    }

    @Override
    public String getTitle() {
        return "News";
    }

}
