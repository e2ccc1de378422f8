/*
 * Shows one row per searched voter in a dialog's RecyclerView and turns a tap on a row's map
 * button into a mapping request. Rows come from a list of VoterBasicInfoItem. The same list object
 * is at first shared with the fragment that created the adapter, until setUpdatedVoterList swaps
 * in a deduplicated copy. A tap copies the row's fields into a VoterDataInfo and appends it to the
 * shared voter list. It then switches on the edit and update flags in AppProvider and hands the
 * whole list to the listener.
 */
package com.telnorel.haryana.candidate.ui_pack.employee;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.VoterBasicInfoItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.VoterDataInfo;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import telnorel.inc.mofar.R;

public class EmployeeSearchedVoterDialogRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    private final String TAG = EmployeeSearchedVoterDialogRecyclerViewAdapter.class.getName();
    AgentRoleListFragmentListener agentRoleListFragmentListener;
    /**
     * Rows to display. A null list gives a count of zero and is replaced by an empty list on the
     * first update.
     */
    protected List<VoterBasicInfoItem> list;
    /**
     * Accumulates the VoterDataInfo built from each map tap. The list passed in is appended to, so
     * a caller holding the same list sees each addition.
     */
    protected List<VoterDataInfo> allVoterList;

    public EmployeeSearchedVoterDialogRecyclerViewAdapter(List<VoterBasicInfoItem> list, AgentRoleListFragmentListener agentRoleListFragmentListener, List<VoterDataInfo> allVoterList) {
        this.list = list;
        this.agentRoleListFragmentListener = agentRoleListFragmentListener;
        this.allVoterList = allVoterList;
        // A null voter list is replaced with an empty one, so the click handler can always append
        // to it.
        if (allVoterList == null) {
            this.allVoterList = new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured from the parent here, so it stays null until the first row is
        // created.
        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_search_voterinfo_item_view, parent, false);
        return new VoterInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (Constants.isDebug) {
            Log.d(TAG, "onBindViewHolder: ");
        }
        if (holder instanceof VoterInfoViewHolder) {
            final VoterBasicInfoItem user = list.get(position);
            // A null entry leaves the holder's views showing whatever an earlier binding put
            // there. Only a debug log records it.
            if (user != null) {
                ((VoterInfoViewHolder) holder).voterId.setText(user.getVoterId());
                ((VoterInfoViewHolder) holder).name.setText(user.getName());
                ((VoterInfoViewHolder) holder).fatherName.setText(user.getPatron());
                ((VoterInfoViewHolder) holder).mobileNumber.setText(user.getMobileNo() != null && user.getMobileNo().length() >= 10 ? user.getMobileNo() : "N/A");
                ((VoterInfoViewHolder) holder).house_no.setText(user.getHouseNo());
                ((VoterInfoViewHolder) holder).sr_no.setText("" + user.getSrNo());
                ((VoterInfoViewHolder) holder).mapVote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The item is captured as final, so a tap maps the voter bound at that
                        // moment, not the holder's later position. The id is passed on as a string
                        // and parsed back to an int below.
                        VoterDataInfo info = new VoterDataInfo();
                        info.setId(String.valueOf(user.getId()));
                        info.setVoterId(user.getVoterId());
                        info.setSr_no(user.getSrNo());
                        info.setPatron(user.getPatron());
                        info.setHouse_no(user.getHouseNo());
                        info.setMobileNo(user.getMobileNo());
                        info.setBooth(user.getBoothName());
                        info.setName(user.getName());
                        info.setVillage(user.getVillage());
                        // Repeated taps append repeated entries, because nothing here checks the
                        // list for an existing voter.
                        allVoterList.add(info);
                        AppProvider.getInstance().setDisplayEditFeature(true);
                        AppProvider.getInstance().setIsUpdateEnabled(true);
                        // The listener receives the full accumulated list plus the tapped voter's
                        // numeric id. For example, an item with id 42 becomes "42" in the
                        // VoterDataInfo and is parsed back to 42.
                        agentRoleListFragmentListener.onListFragmentInteraction(allVoterList, Integer.parseInt(info.getId()));
                    }
                });
            } else {
                if (Constants.isDebug)
                    Log.d(TAG, "onBindViewHolder null item : " + position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Besides the null case, the count comes straight from the current list.
        return list != null ? list.size() : 0;
    }

    public void setUpdatedVoterList(List<VoterBasicInfoItem> list, boolean isListCleared) {
        // The incoming items are copied into a set before any clearing. On the first call
        // this.list can be the very list passed in, because the fragment hands its own items list
        // to the constructor, so clearing first would empty the input.
        HashSet<VoterBasicInfoItem> set = new HashSet<>(list);
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        if (isListCleared) {
            // A cleared update replaces the rows; otherwise the new items are added to the
            // existing ones.
            this.list.clear();
        }
        this.list.addAll(set);
        // Duplicates, as judged by VoterBasicInfoItem's equals and hashCode, are removed. The
        // resulting row order follows HashSet iteration rather than the order received.
        HashSet<VoterBasicInfoItem> userHashSet = new HashSet<>(this.list);
        this.list = new ArrayList<>(userHashSet);
        notifyDataSetChanged();
    }

    public class VoterInfoViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public VoterBasicInfoItem mItem;
        @BindView(R.id.voter_id)
        TextView voterId;
        @BindView(R.id.sr_no)
        TextView sr_no;
        @BindView(R.id.map_vote)
        Button mapVote;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.father_name)
        TextView fatherName;
        @BindView(R.id.mobile_number)
        TextView mobileNumber;
        @BindView(R.id.house_no)
        TextView house_no;

        public VoterInfoViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, mView);
        }

        @Override
        public String toString() {
            // Adds the displayed name to the default holder text for logging.
            return super.toString() + " '" + name.getText() + "'";
        }
    }
}
