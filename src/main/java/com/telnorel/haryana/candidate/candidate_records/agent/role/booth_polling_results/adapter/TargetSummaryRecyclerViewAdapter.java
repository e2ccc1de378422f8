/*
 * Shows one row per VoteSummaryItem with the party name and its target, current and last-term vote
 * counts. onCreateViewHolder inflates a row and records its Context, and getFormattedString needs
 * that Context to format each count through a string resource. onBindViewHolder is where the
 * counts are converted to text and formatted.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.summary.VoteSummaryItem;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.List;

import telnorel.inc.mofar.R;

public class TargetSummaryRecyclerViewAdapter extends RecyclerView.Adapter<TargetSummaryRecyclerViewAdapter.ViewHolder> {

    /**
     * The caller's list is held by reference; changes must be followed by a notify call on the
     * adapter.
     */
    private final List<VoteSummaryItem> mValues;
    AgentRoleFragmentListener mListener;
    /**
     * Taken from the last inflated row; getFormattedString reads its resources.
     */
    Context context;
    private static final String TAG = "TargetSummaryAdapter";

    public TargetSummaryRecyclerViewAdapter(List<VoteSummaryItem> items, AgentRoleFragmentListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_target_summary_statistics_list_item, parent, false);
        context =view.getContext();
        return new ViewHolder(view);
    }

    /**
     * Inserts strings[0], trimmed, into the resource's format, or "N/A" when it is null or blank.
     * The counts passed from onBindViewHolder are never empty, so they always appear as numbers.
     */
    String getFormattedString(int stringResourceVal, String... strings) {
        if (Constants.isDebug) {
            Log.d(TAG, "getFormattedString: " + strings[0]);
        }
        String value = "N/A";
        if (strings[0] != null && !strings[0].isEmpty()) {
            value = strings[0].trim();
        }
        value = value.length() > 0 ? value : "N/A";
        String formatValue = context.getResources().getString(stringResourceVal, value);
        if (Constants.isDebug) {
            Log.d(TAG, "getFormattedString formatvalue   : " + formatValue);
        }

        return formatValue;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The current item is kept on the holder so code holding the holder can read which summary
        // it shows.
        holder.mItem = mValues.get(position);

        holder.partyName.setText(holder.mItem.getPartyName());
        // Appending "" turns each count into text. For example, 250 becomes "250" and fills
        // target_vote_count_wc's format, and the same happens for the current and last-term
        // counts.
        holder.targetVote.setText(getFormattedString(R.string.target_vote_count_wc, holder.mItem.getTargetVote() + ""));
        holder.currentVote.setText(getFormattedString(R.string.current_vote_count_wc, holder.mItem.getCurrentVote() + ""));
        holder.lastTermVote.setText(getFormattedString(R.string.last_term_vote_count_wc, holder.mItem.getLastTerm() + ""));


        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentRoleFragmentListener listener = mListener;
            }
        });

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * ButterKnife.bind fills the four annotated fields in the constructor. mView is the row root
     * that carries the click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.party_name)
        TextView partyName;
        @BindView(R.id.target_vote)
        TextView targetVote;
        @BindView(R.id.current_vote)
        TextView currentVote;
        @BindView(R.id.last_term_vote)
        TextView lastTermVote;

        public final View mView;

        public VoteSummaryItem mItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + partyName.getText() + "'";
        }
    }
}
