/*
 * Binds a list of ResultItem objects to rows inflated from result_statistics_item, one row per
 * entry. RecyclerView calls onCreateViewHolder to inflate a row and find its two TextViews once.
 * It then calls onBindViewHolder for each visible position, and getItemCount sets the range of
 * those positions. The list is held by reference, so changes to it show only after the owner
 * notifies the adapter.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.responsemodal.liveresult.ResultItem;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;

import java.util.List;

import telnorel.inc.mofar.R;

/**
 * Shows the live result of each candidate of the assembly: name and vote share. The rows are
 * read-only: no screen opens for a single result, so taps are not passed to the listener.
 */
public class ResultStatisticsRecyclerViewAdapter extends RecyclerView.Adapter<ResultStatisticsRecyclerViewAdapter.ViewHolder> {

    /**
     * This is the same list object the caller passed in. It is never copied and may be null.
     */
    private final List<ResultItem> mValues;

    public ResultStatisticsRecyclerViewAdapter(List<ResultItem> items, OnFragmentInteractionListener listener) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // layout's params are applied.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.result_statistics_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder keeps the item it currently shows. The item is overwritten whenever the
        // holder is recycled for another position.
        holder.mItem = mValues.get(position);
        holder.mNameView.setText(holder.mItem.getMlaname());
        // The share arrives as text, e.g. "42.5", and is shown as a percentage.
        holder.mPercentView.setText(holder.mItem.getPer() + "%");
    }

    @Override
    public int getItemCount() {
        // The fragment passes the server's list as is, which may be missing.
        return mValues != null ? mValues.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mNameView;
        public final TextView mPercentView;
        public ResultItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // The views are looked up once per holder here, not on every bind.
            mNameView = (TextView) view.findViewById(R.id.result_candidate_name);
            mPercentView = (TextView) view.findViewById(R.id.result_vote_share);
        }

        @Override
        public String toString() {
            // Adds the name currently shown, in quotes, to the default string for debug output.
            return super.toString() + " '" + mNameView.getText() + "'";
        }
    }
}
