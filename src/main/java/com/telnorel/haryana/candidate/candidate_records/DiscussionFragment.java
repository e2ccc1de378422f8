/*
 * Shows the entries in DiscussionBlogs.ITEMS as a vertical list. The base fragment's list listener
 * is handed to the adapter so it can receive item events. getInstance hands out one shared
 * instance, and the base class receives a fixed tag and title.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.adapters.DiscussionRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.models.DiscussionBlogs;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;

import telnorel.inc.mofar.R;

/**
 * A fragment representing a list of Items.
 * <p/>
 */
public class DiscussionFragment extends AppBaseFragment {

    public static final String TAG = "Discussion";

    private static DiscussionFragment fragment;

    /**
     * Creates the instance lazily in a static field. Every later call returns that same object,
     * even after it has left the screen.
     */
    public static DiscussionFragment getInstance() {
        if (fragment == null)
            fragment = new DiscussionFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        // The list is set up only when the inflated root is itself a RecyclerView; any other root
        // is returned without an adapter.
        final View view = inflater.inflate(R.layout.fragment_discussion_list, container, false);

        // Set the adapter
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            final RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The adapter gets the static ITEMS list directly, with no copy made here.
            recyclerView.setAdapter(new DiscussionRecyclerViewAdapter(DiscussionBlogs.ITEMS, mListListener));
        }
        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Only mListener is cleared on detach; the mListListener given to the adapter is a
        // separate field and is left as it is.
        mListener = null;
    }




    @Override
    public String getBaseTag() {
        return TAG;
    }

    @Override
    public String getTitle() {
        return "Open Discussion";
    }
}
