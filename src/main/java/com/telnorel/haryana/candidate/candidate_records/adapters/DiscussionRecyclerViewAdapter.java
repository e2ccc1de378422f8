/*
 * Shows a list of discussions, one text per row, and passes the discussion behind a tapped row to
 * the listener. The list is read on every bind and count, so any change needs a notify call from
 * its owner.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.models.DiscussionBlogs;
import com.telnorel.haryana.candidate.ui_pack.features.OnListFragmentInteractionListener;

import java.util.List;

import telnorel.inc.mofar.R;

/**
 * {@link RecyclerView.Adapter} that shows a {@link DiscussionBlogs.Discussion} per row and hands a
 * tapped discussion to the {@link OnListFragmentInteractionListener}.
 */
public class DiscussionRecyclerViewAdapter extends RecyclerView.Adapter<DiscussionRecyclerViewAdapter.ViewHolder> {

    private final List<DiscussionBlogs.Discussion> mValues;
    private final OnListFragmentInteractionListener mListener;

    public DiscussionRecyclerViewAdapter(List<DiscussionBlogs.Discussion> items, OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.discussion_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // The row text is whatever the item's toString gives, and "null" for a null item.
        holder.mContentView.setText(String.valueOf(holder.mItem));

        // Replaces the listener set on the previous bind of this recycled row, so a tap always
        // sends the current item.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is null once the fragment has detached.
                if (null != mListener) {
                    mListener.onListFragmentInteraction(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null guard here, so the list must not be null.
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mContentView;
        public DiscussionBlogs.Discussion mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // discussion_content must exist in discussion_item, or binding fails on a null view.
            mContentView = (TextView) view.findViewById(R.id.discussion_content);
        }

        @Override
        public String toString() {
            // For logging; adds the text shown in the row.
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }
}
