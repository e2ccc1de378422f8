/*
 * Shows VoterBasicInfoItem search results as rows, each with a map button. A tap on that button
 * copies the row into a new VoterDataInfo and appends it to the shared voter list. It then tells
 * the dialog listener and passes the whole list and the item's id to the AgentRoleBase list
 * listener. setUpdatedVoterList merges or replaces the rows, then drops duplicates through a
 * HashSet, so row order after an update follows the set rather than the input.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters;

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

import com.telnorel.haryana.candidate.candidate_records.ListSelectedInterface;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.VoterBasicInfoItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.VoterDataInfo;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import telnorel.inc.mofar.R;

public class SearchedVoterDialogRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = SearchedVoterDialogRecyclerViewAdapter.class.getName();
    ListSelectedInterface dialogInterface;
    protected AgentRoleBase agentRoleBase;
    protected Context context;
    /**
     * This is the caller's own list object, so each map tap grows it. Tapping the same row twice
     * appends two separate VoterDataInfo objects for that voter.
     */
    protected List<VoterDataInfo> allVoterList;
    protected List<VoterBasicInfoItem> list;

    public SearchedVoterDialogRecyclerViewAdapter(List<VoterBasicInfoItem> originalList, AgentRoleBase agentRoleBase, List<VoterDataInfo> voterList) {
        this.list = originalList;
        this.agentRoleBase = agentRoleBase;
        allVoterList = voterList;
    }

    public ListSelectedInterface getDialogInterface() {
        return dialogInterface;
    }

    public void setDialogInterface(ListSelectedInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_search_voterinfo_item_view, parent, false);
        return new VoterInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (Constants.isDebug) {
            Log.d(TAG, "onBindViewHolder: ");
        }
        if (holder instanceof VoterInfoViewHolder) {
            VoterInfoViewHolder voterInfoViewHolder = (VoterInfoViewHolder) holder;
            final VoterBasicInfoItem user = list.get(position);
            // A null entry only logs in debug builds. The holder's views and button listener are
            // left exactly as a previous bind set them.
            if (user != null) {

                voterInfoViewHolder.voterId.setText(user.getVoterId());
                voterInfoViewHolder.name.setText(user.getName());
                voterInfoViewHolder.fatherName.setText(user.getPatron());
                String mobileNo = user.getMobileNo();
                // A number shorter than ten characters, such as "98765", is shown as "N/A". The
                // click handler below still copies the raw value from the item.
                if (mobileNo == null || mobileNo.length() < 10) {
                    mobileNo = "N/A";
                }
                voterInfoViewHolder.mobileNumber.setText(mobileNo);
                voterInfoViewHolder.house_no.setText(user.getHouseNo());
                // Concatenating with an empty string makes the serial number a String, so setText
                // never treats it as a string resource id.
                voterInfoViewHolder.sr_no.setText("" + user.getSrNo());
                // The listener captures this position's item. Every bind replaces it, so a
                // recycled holder acts on the item it currently shows.
                voterInfoViewHolder.mapVote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VoterDataInfo voterDataInfo = new VoterDataInfo();
                        // The id travels as a String and is parsed back with Integer.parseInt
                        // below. A value outside int range, or one that is not numeric, makes that
                        // parse throw NumberFormatException.
                        voterDataInfo.setId(String.valueOf(user.getId()));
                        voterDataInfo.setVoterId(user.getVoterId());
                        voterDataInfo.setSr_no(user.getSrNo());
                        voterDataInfo.setPatron(user.getPatron());
                        voterDataInfo.setHouse_no(user.getHouseNo());
                        voterDataInfo.setMobileNo(user.getMobileNo());
                        voterDataInfo.setBooth(user.getBoothName());
                        voterDataInfo.setName(user.getName());
                        voterDataInfo.setVillage(user.getVillage());
                        allVoterList.add(voterDataInfo);
                        // The dialog listener hears "switched" before the list listener is called.
                        // setDialogInterface must have been called first, or this line throws a
                        // NullPointerException.
                        dialogInterface.selectedItem("switched");
                        // Receives the whole accumulated list, not just the new entry, together
                        // with the tapped voter's numeric id. getListListener must return a
                        // listener at this point.
                        agentRoleBase.getListListener().onListFragmentInteraction(allVoterList, Integer.parseInt(voterDataInfo.getId()));
                    }
                });
            } else {
                if (Constants.isDebug) {
                    Log.d(TAG, "onBindViewHolder null item : " + position);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return list != null ? list.size() : 0;
    }

    /**
     * Example: with a current list [A, B] and an argument [B, C], refreshItems false gives [A, B,
     * B, C], which collapses to A, B, C in HashSet order. refreshItems true gives just B and C.
     * Duplicates are judged by VoterBasicInfoItem's equals and hashCode. Until this.list is
     * replaced at the end, clear and addAll act on the current object. On the first call that is
     * the list passed to the constructor, so the caller's list is changed too.
     */
    public void setUpdatedVoterList(List<VoterBasicInfoItem> list, boolean refreshItems) {
        Set<VoterBasicInfoItem> itemSet = new HashSet<>(list);
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        if (refreshItems) {
            this.list.clear();
        }
        this.list.addAll(itemSet);
        itemSet = new HashSet<>(this.list);
        this.list = new ArrayList<>(itemSet);
        notifyDataSetChanged();
    }

    /**
     * Holder for one voter row. Its view fields have package access so the binding class in the
     * same package can assign them.
     */
    public class VoterInfoViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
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
        public VoterBasicInfoItem mItem;

        public VoterInfoViewHolder(View view) {
            super(view);
            mView = view;
            // Binding must finish here, before onBindViewHolder writes text into these fields.
            ButterKnife.bind(this, mView);

        }

        @Override
        public String toString() {
            return super.toString() + " '" + name.getText() + "'";
        }
    }
}
