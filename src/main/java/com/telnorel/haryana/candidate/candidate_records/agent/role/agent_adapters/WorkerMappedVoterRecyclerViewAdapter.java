/*
 * Shows voters as checkbox rows and records which voters the user ticks, keeping their ids in a
 * list of integers that the caller supplies and reads back. Each bound row reads its checked state
 * from that shared id list. On toggle, the row adds or removes the voter's id through linkVoter,
 * so selections outlive view recycling. setUpdatedVoterList merges or replaces the rows and
 * redraws the whole list. The id list is not created here, so setVoterIdContainerList must be
 * called before any row binds.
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

import telnorel.inc.mofar.R;

/**
 * {@link RecyclerView.Adapter} that can display a {@link VoterBasicInfoItem}.
 */
public class WorkerMappedVoterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final String TAG = WorkerMappedVoterRecyclerViewAdapter.class.getName();
    protected Context context;
    protected List<VoterBasicInfoItem> list;
    /**
     * Ids of ticked voters; null until setVoterIdContainerList is called, and onBindViewHolder
     * dereferences it for every row.
     */
    ArrayList<Integer> voterIdContainerList;
    SingleVoterNew mBinderVoterId;
    ListSelectedInterface mListner;

    public WorkerMappedVoterRecyclerViewAdapter(List<VoterBasicInfoItem> userList, SingleVoterNew binderVoterId, ListSelectedInterface mListner) {
        // Keeps the caller's list by reference, so a clear or addAll in setUpdatedVoterList
        // changes that same list until it is replaced.
        list = userList;
        mBinderVoterId = binderVoterId;
        this.mListner = mListner;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_map_voterinfo_seach_view, parent, false);
        return new VoterInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (Constants.isDebug) {
            Log.d(TAG, "onBindViewHolder: ");
        }
        if (holder instanceof VoterInfoViewHolder) {
            final VoterBasicInfoItem user = list.get(position);
            if (user != null) {
                final VoterInfoViewHolder item = (VoterInfoViewHolder) holder;
                item.voterId.setText(user.getVoterId());
                item.name.setText(user.getName());
                item.fatherName.setText(user.getPatron());
                String phone;
                // Null is checked before length() is called; any value shorter than ten
                // characters, such as a nine-character string, shows as N/A.
                if (user.getMobileNo() != null &&  user.getMobileNo().length() >= 10) {
                    phone = user.getMobileNo();
                } else {
                    phone = "N/A";
                }
                item.mobileNumber.setText(phone);
                item.house_no.setText(user.getHouseNo());
                // Concatenating with an empty string makes the value text, so the TextView
                // overload that takes a resource id is never chosen.
                item.sr_no.setText(user.getSrNo() + "");
                // detach the listener of a recycled view so setting the state doesn't fire it for the previous voter
                item.mapVote.setOnCheckedChangeListener(null);
                // The box reflects whether this voter's id is in the shared list, which keeps
                // ticks correct when a row is reused for another voter.
                item.mapVote.setChecked(voterIdContainerList.contains(user.getId()));
                item.mapVote.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        linkVoter(user.getId(), isChecked);
                    }
                });


            } else {
                if (Constants.isDebug) {
                    Log.d(TAG, "onBindViewHolder null item : " + position);
                }
            }
        }
    }

    /**
     * Adds the id only if absent, so this path never stores an id twice. Removal walks an iterator
     * and compares unboxed values, because remove with an int argument would remove by position
     * rather than by value. The walk drops every copy of the id.
     */
    private void linkVoter(int voterId, boolean isLinked) {
        if (isLinked) {
            if (!voterIdContainerList.contains(voterId)) {
                voterIdContainerList.add(voterId);
            }
        } else if (voterIdContainerList.contains(voterId)) {
            ListIterator<Integer> iter = voterIdContainerList.listIterator();
            while (iter.hasNext()) {
                if (iter.next() == voterId) {
                    iter.remove();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (list != null) ? list.size() : 0;
    }


    /**
     * Hashing drops items that are equal under VoterBasicInfoItem's equals and hashCode, both
     * within the new batch and across the merged list. Because HashSet has no defined order, row
     * order can change on every call. With isRefreshed false the new items join the current ones;
     * with true they replace them. The final step swaps in a fresh ArrayList, so the caller's
     * original list stops being shared.
     */
    public void setUpdatedVoterList(List<VoterBasicInfoItem> userList, boolean isRefreshed) {
        // removes duplicate list items
        HashSet<VoterBasicInfoItem> hashSet = new HashSet<VoterBasicInfoItem>(userList);
        if (list == null) {
            list = new ArrayList<>();
        }
        if (isRefreshed) {
            list.clear();
        }
        list.addAll(hashSet);
        HashSet<VoterBasicInfoItem> hashSetAll = new HashSet<VoterBasicInfoItem>(list);
        list = new ArrayList(hashSetAll);
        notifyDataSetChanged();


    }


    /**
     * Row holder whose widget fields ButterKnife fills in the constructor; toString appends the
     * displayed name.
     */
    public class VoterInfoViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.sr_no)
        TextView sr_no;

        @BindView(R.id.house_no)
        TextView house_no;
        @BindView(R.id.map_vote)
        CheckBox mapVote;


        @BindView(R.id.father_name)
        TextView fatherName;

        @BindView(R.id.mobile_number)
        TextView mobileNumber;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.voter_id)
        TextView voterId;


        public VoterBasicInfoItem mItem;
        public final View mView;


        public VoterInfoViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, mView);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + name.getText() + "'";
        }
    }

    /**
     * Returns the same list object, so the caller sees ticks and unticks as they happen.
     */
    public ArrayList<Integer> getVoterIdContainerList() {
        return voterIdContainerList;
    }

    public void setVoterIdContainerList(ArrayList<Integer> voterIdContainerList) {
        this.voterIdContainerList = voterIdContainerList;
    }


}
