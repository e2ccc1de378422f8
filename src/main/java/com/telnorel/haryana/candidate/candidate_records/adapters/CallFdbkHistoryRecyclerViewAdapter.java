/*
 * Shows call feedback history, one row per CallHistoryItem, with six text fields copied from its
 * getters. Each ViewHolder gets its fields from ButterKnife.bind in its constructor, so they are
 * set before onBindViewHolder writes to them. updateList swaps the list contents in place and
 * redraws all rows.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorel.haryana.candidate.candidate_records.models.fdbkCallHistory.CallHistoryItem;

import java.util.List;

import telnorel.inc.mofar.R;

public class CallFdbkHistoryRecyclerViewAdapter extends RecyclerView.Adapter<CallFdbkHistoryRecyclerViewAdapter.ViewHolder>
{

    private static final String TAG = CallFdbkHistoryRecyclerViewAdapter.class.getSimpleName();
    /**
     * The caller's list is kept as passed, so the clear and addAll in updateList also change the
     * caller's list.
     */
    private List<CallHistoryItem> mValues;

    public CallFdbkHistoryRecyclerViewAdapter(List<CallHistoryItem> items)
    {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_voter_by_mobile_list_fdbk_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        final CallHistoryItem mItem = mValues.get(position);
        holder.call_by.setText(mItem.getName());
        holder.custom_fbk.setText(mItem.getCustomFbk());
        holder.custom_fbk.setText(mItem.getCustomFbk());
        holder.time_duration.setText(mItem.getTimeDuration());
        holder.agent_mobile.setText(mItem.getAgentMobile());
        holder.call_time.setText(mItem.getCallTime());
        holder.fdbk_title.setText(mItem.getTitle());

    }

    @Override
    public int getItemCount()
    {
        // A null list counts as zero rows.
        return mValues != null ? mValues.size() : 0;
    }

    /**
     * mValues must be non-null and modifiable, since a fixed-size or read-only list throws on
     * clear. Passing the held list itself leaves it empty, because clear runs before addAll.
     */
    public void updateList(List<CallHistoryItem> filterResponse)
    {
        mValues.clear();
        mValues.addAll(filterResponse);
        // Redraws every row, because no finer-grained change is reported.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.fdbk_title)
        TextView fdbk_title;

        @BindView(R.id.time_duration)
        TextView time_duration;

        @BindView(R.id.custom_fbk)
        TextView custom_fbk;

        @BindView(R.id.agent_mobile)
        TextView agent_mobile;

        @BindView(R.id.call_by)
        TextView call_by;

        @BindView(R.id.call_time)
        TextView call_time;

        View mView;

        public ViewHolder(View view)
        {
            super(view);

            // Fills every @BindView field from this view, so a missing id fails while the holder
            // is created rather than when a row is bound.
            ButterKnife.bind(this, view);
            mView = view;
        }

        @Override
        public String toString()
        {
            return super.toString() + " '" + fdbk_title.getText() + "'";
        }
    }
}
