/*
 * Lists follower statistics in a RecyclerView, one row per FollowStats. Each row shows the full
 * name, follower count and total, plus the follower share as text and as a progress bar value. A
 * row click is passed to showFullStats only when a listener was supplied.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.follower.FollowStats;

import java.text.DecimalFormat;
import java.util.List;

import telnorel.inc.mofar.R;

public class FollowerStatRecyclerViewAdapter extends RecyclerView.Adapter<FollowerStatRecyclerViewAdapter.ViewHolder> {
    DecimalFormat df = null;
    AgentRoleFragmentListener mListener;
    private final List<FollowStats> mValues;

    public FollowerStatRecyclerViewAdapter(List<FollowStats> items, AgentRoleFragmentListener listener) {
        mValues = items;
        mListener = listener;
        df = new DecimalFormat("0.##");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_follower_statistics_list_item, parent, false);
            return new ViewHolder(view);
        }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        int followerCount = holder.mItem.getFollowerCount();
        int total = holder.mItem.getTotal();
        // The total comes straight from the item. For example, 7 of 20 gives 35.0, shown as "35%"
        // with bar 35. 2 of 3 gives 66.666…, shown as "66.67%" with bar 66, since the cast
        // truncates. A total of 0 gives NaN for 0 followers and Infinity otherwise, which the int
        // cast turns into 0 and Integer.MAX_VALUE.
        double percentage = ((double)followerCount*100)/total;

        // Joining with "" turns a null name into the text "null" instead of throwing.
        holder.title.setText(""+holder.mItem.getFullName());
        holder.follwer.setText(""+followerCount);
        holder.totalVote.setText(""+total);
        holder.votePercentage.setText(df.format(percentage)+"%");
        holder.vote_percentage_bar.setProgress((int) (percentage));

        // Set on every bind because holders are reused; holder.mItem is read when the click
        // happens.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null) {
                    showFullStats(holder.mItem);
                }
            }
        });
    }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        public void showFullStats(FollowStats item){

        }

        /**
         * Holds the row's bound views plus the FollowStats last bound, which the click listener
         * passes on.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            @BindView(R.id.booth_name) TextView title;
            @BindView(R.id.polled_vote) TextView follwer;
            @BindView(R.id.vote_percentage_bar) ProgressBar vote_percentage_bar;
            @BindView(R.id.vote_percentage) TextView votePercentage;
            @BindView(R.id.total_vote) TextView totalVote;
            public FollowStats mItem;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                mView = view;
            }

            @Override
            public String toString() {
                return super.toString() + " '" + title.getText() + "'";
            }
        }
}
