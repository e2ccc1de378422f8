/*
 * Lists booth polling results in a RecyclerView, one row per BoothPollingResultItem. Each row
 * shows the booth code and name, polled and total voters, and the turnout percentage as text and
 * as a progress bar value. Tapping a row, when a listener was supplied, records whether the tapped
 * booth differs from the one stored before. It then saves the tapped booth id in the
 * SessionStorage and AppProvider singletons and passes "Choose Booth" to the listener.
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
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.BoothPollingResultItem;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.text.DecimalFormat;
import java.util.List;

import telnorel.inc.mofar.R;

public class BoothwiseResultStatRecyclerViewAdapter extends RecyclerView.Adapter<BoothwiseResultStatRecyclerViewAdapter.ViewHolder>{
    DecimalFormat df = null;
    AgentRoleFragmentListener mListener;
    private final List<BoothPollingResultItem> mValues;

    public BoothwiseResultStatRecyclerViewAdapter(List<BoothPollingResultItem> items, AgentRoleFragmentListener listener) {
        mValues = items;
        mListener = listener;
        // "0.##" keeps at most two decimals and drops trailing zeros, so 50.0 prints as "50" and
        // 33.333 as "33.33".
        df = new DecimalFormat("0.##");
}

    @Override
    public BoothwiseResultStatRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_boothwise_resultstatistics_list_item, parent, false);
            return new BoothwiseResultStatRecyclerViewAdapter.ViewHolder(view);
        }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        int polledVote = holder.mItem.getPolledVoters();
        int total = holder.mItem.getUnpolledVoters() + polledVote;
        // The total is polled plus unpolled. For example, 1 polled and 2 unpolled give 3 and
        // 33.333…, shown as "33.33%", while the bar gets 33 because the int cast truncates. If
        // both counts are 0 the result is NaN, and the cast turns it into 0.
        double percentage = ((double)polledVote*100)/total;

        holder.boothName.setText(holder.mItem.getBooth() + " - " + holder.mItem.getBoothName());
        holder.polledVote.setText(""+polledVote);
        holder.totalVote.setText(""+total);
        holder.votePercentage.setText(df.format(percentage)+"%");
        holder.vote_percentage_bar.setProgress((int) (percentage));

        // The listener is set on every bind because holders are reused, and holder.mItem is read
        // when the click happens.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null) {
                    updateBoothAndShowResult(holder.mItem.getBoothId());
                }
            }
        });
    }

    /**
     * Reads the id stored as AppProvider's selected assembly and records in SessionStorage whether
     * the tapped booth id differs from it. It then writes the tapped id as both the session's
     * selected booth and AppProvider's selected assembly, so the next comparison is made against
     * this booth. mListener must be non-null; only the row click checks that.
     */
    public void updateBoothAndShowResult(int selectedBoothId){
        int currentSelectedBooth = AppProvider.getInstance().getSelectedAssembly();
        SessionStorage.getInstance().setBoothChangedStatus(currentSelectedBooth != selectedBoothId);

        SessionStorage.getInstance().setSelectedBooth(selectedBoothId);
        AppProvider.getInstance().setSelectedAssembly(selectedBoothId);
        mListener.onFragmentInteraction("Choose Booth");
    }
        @Override
        public int getItemCount() {
            return mValues.size();
        }

        /**
         * Holds the row's bound views plus the item last bound to it, which the click listener
         * reads.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            @BindView(R.id.booth_name) TextView boothName;
            @BindView(R.id.polled_vote) TextView polledVote;
            @BindView(R.id.vote_percentage_bar) ProgressBar vote_percentage_bar;
            @BindView(R.id.vote_percentage) TextView votePercentage;
            @BindView(R.id.total_vote) TextView totalVote;
            public BoothPollingResultItem mItem;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                mView = view;
            }

            @Override
            public String toString() {
                return super.toString() + " '" + boothName.getText() + "'";
            }
        }
}
