/*
 * Shows voter rows in a RecyclerView, each with a checkbox tied to a shared list of selected voter
 * ids. onBindViewHolder fills the text fields from a VoterBasicInfoItem and ticks the box when
 * that voter's id is in voterIdContainerList. Toggling the box goes through linkVoter, which edits
 * the same list. The caller passes that list in with setVoterIdContainerList and can read it back
 * later. setUpdatedVoterList merges or replaces the shown items and removes duplicates.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorel.haryana.candidate.candidate_records.ListSelectedInterface;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.VoterBasicInfoItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.SingleVoterNew;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import telnorel.inc.mofar.R;

public class MappedVotterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = MappedVotterRecyclerViewAdapter.class.getName();
    protected Context context;
    protected List<VoterBasicInfoItem> list;
    SingleVoterNew mBinderVoterId;
    ListSelectedInterface mListner;
    /**
     * onBindViewHolder and linkVoter call contains on this list, so setVoterIdContainerList must
     * supply it before the first row is bound.
     */
    ArrayList<Integer> voterIdContainerList;

    public MappedVotterRecyclerViewAdapter(List<VoterBasicInfoItem> items, SingleVoterNew mBinderVoterId, ListSelectedInterface mListner) {
        list = items;
        this.mBinderVoterId = mBinderVoterId;
        this.mListner = mListner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_map_voterinfo_seach_view, parent, false);

        return new VoterInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder basicHolder, final int position) {
        if (Constants.isDebug)
            Log.d(TAG, "onBindViewHolder: ");
        if (basicHolder instanceof VoterInfoViewHolder) {
            final VoterBasicInfoItem user = list.get(position);
            if (user != null) {
                VoterInfoViewHolder holder = (VoterInfoViewHolder) basicHolder;
                holder.voterId.setText(user.getVoterId());
                holder.name.setText(user.getName());
                holder.fatherName.setText(user.getPatron());
                // A null number or one shorter than 10 characters shows N/A. For example "98765"
                // becomes N/A, while "9876543210" is shown as is.
                holder.mobileNumber.setText(user.getMobileNo() != null && user.getMobileNo().length() >= 10 ? user.getMobileNo() : "N/A");
                holder.house_no.setText(user.getHouseNo());
                holder.sr_no.setText(user.getSrNo() + "");

                // The old listener is removed before setChecked, so restoring a recycled row's
                // state does not fire the previous row's listener and change the id list.
                holder.mapVote.setOnCheckedChangeListener(null);
                holder.mapVote.setChecked(voterIdContainerList.contains(user.getId()));
                holder.mapVote.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        linkVoter(user.getId(), b);
                    }
                });
            } else if (Constants.isDebug)
                Log.d(TAG, "onBindViewHolder null item : " + position);

        }

    }

    /**
     * Checking adds the id only if it is absent, so the list holds each id once. Unchecking
     * removes every entry equal to the id.
     */
    private void linkVoter(int id, boolean b) {
        if (b) {
            if (!voterIdContainerList.contains(id))
                voterIdContainerList.add(id);
        } else {
            if (voterIdContainerList.contains(id)) {
                // Removing through the iterator deletes all matches in one pass without a
                // ConcurrentModificationException.
                for (ListIterator<Integer> it = voterIdContainerList.listIterator(); it.hasNext(); ) {
                    int value = it.next();
                    if (value == id)
                        it.remove();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return list != null ? list.size() : 0;
    }

    /**
     * Duplicates are judged by VoterBasicInfoItem's equals and hashCode. Example: with list [A,B],
     * newList [B,C] and isPosted false, the list grows to [A,B,B,C] and then collapses to {A,B,C}.
     * The result follows HashSet order, not insertion order. With isPosted true, the result is the
     * distinct items of newList. A null newList throws in the HashSet constructor.
     */
    public void setUpdatedVoterList(List<VoterBasicInfoItem> newList, boolean isPosted) {
        Set<VoterBasicInfoItem> tempVoter = new HashSet<VoterBasicInfoItem>(newList);
        if (this.list == null)
            this.list = new ArrayList<VoterBasicInfoItem>();
        // Until this method has run once, this.list is the list given to the constructor, so
        // clearing it also empties the caller's list.
        if (isPosted)
            this.list.clear();
        this.list.addAll(tempVoter);
        tempVoter.clear();
        tempVoter.addAll(this.list);
        // The final list is a new ArrayList, so later calls no longer touch the list the
        // constructor received.
        list = new ArrayList<VoterBasicInfoItem>(tempVoter);

    }

    public class VoterInfoViewHolder extends RecyclerView.ViewHolder {
        public final View mView;


        @BindView(R.id.voter_id)
        TextView voterId;

        @BindView(R.id.map_vote)
        CheckBox mapVote;

        @BindView(R.id.sr_no)
        TextView sr_no;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.father_name)
        TextView fatherName;

        @BindView(R.id.mobile_number)
        TextView mobileNumber;

        @BindView(R.id.house_no)
        TextView house_no;

        public VoterBasicInfoItem mItem;


        public VoterInfoViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, view);
            // The checkbox starts hidden. onBindViewHolder still sets its checked state and
            // listener, but nothing in this file makes it visible.
            mapVote.setVisibility(View.GONE);

        }

        @Override
        public String toString() {
            return super.toString() + " '" + name.getText() + "'";
        }
    }

    public ArrayList<Integer> getVoterIdContainerList() {
        return voterIdContainerList;
    }

    /**
     * The adapter keeps this reference rather than a copy, so changes made by linkVoter show up in
     * the caller's list.
     */
    public void setVoterIdContainerList(ArrayList<Integer> voterIdContainerList) {
        this.voterIdContainerList = voterIdContainerList;
    }
}
