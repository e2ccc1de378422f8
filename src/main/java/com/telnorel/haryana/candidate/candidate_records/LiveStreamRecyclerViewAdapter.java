/*
 * Shows a list of live streams, one row each with its id and details, and passes the stream behind
 * a tapped row to the listener. The list is read on every bind and count, so its owner must call
 * the adapter's notify methods after changing it.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.models.LiveSteamContents;
import com.telnorel.haryana.candidate.ui_pack.features.OnListFragmentInteractionListener;

import java.util.List;

import telnorel.inc.mofar.R;

/**
 * {@link RecyclerView.Adapter} that shows a {@link LiveSteamContents.LiveStream} per row and hands
 * a tapped stream to the {@link OnListFragmentInteractionListener}.
 */
public class LiveStreamRecyclerViewAdapter extends RecyclerView.Adapter<LiveStreamRecyclerViewAdapter.ViewHolder> {

    /**
     * Held by reference, not copied. It must not be null, because getItemCount has no guard.
     */
    private final List<LiveSteamContents.LiveStream> mValues;
    private final OnListFragmentInteractionListener mListener;

    public LiveStreamRecyclerViewAdapter(List<LiveSteamContents.LiveStream> items, OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_stream_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Stored on the holder so the click reads the item bound at tap time. A recycled holder
        // gets a new item and a new click listener on its next bind.
        holder.mItem = mValues.get(position);
        holder.mIdView.setText(holder.mItem.id);
        holder.mContentView.setText(holder.mItem.details);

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
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mIdView;
        public final TextView mContentView;
        public LiveSteamContents.LiveStream mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // Both ids must exist in live_stream_item, or the binds here throw on a null view.
            mIdView = (TextView) view.findViewById(R.id.live_stream_id);
            mContentView = (TextView) view.findViewById(R.id.live_stream_details);
        }

        @Override
        public String toString() {
            // For logging; adds the details text shown in the row.
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }
}
