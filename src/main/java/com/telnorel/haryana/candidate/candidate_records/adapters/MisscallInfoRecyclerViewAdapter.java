/*
 * Binds one MisscallInfo per row and talks to two listeners. Row taps go to the update listener as
 * two tagged messages in a fixed order, and the call button goes to the agent-role listener as a
 * text command. The list can be swapped with setUpdatedList, so it is the one field that is not
 * final.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.misscall_contact.MisscallInfo;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentExtendedFragmentListUpdateListener;

import java.util.List;

import telnorel.inc.mofar.R;

/**
 * Lists the numbers that gave a missed call. Tapping a row tells the fragment which row was
 * chosen ("selectedItem" with its position) and then asks it to look up voters for the number
 * ("BrowseVoters" with the item). The call button asks the listener to call the number.
 */
public class MisscallInfoRecyclerViewAdapter extends RecyclerView.Adapter<MisscallInfoRecyclerViewAdapter.ViewHolder> {

    private List<MisscallInfo> mValues;
    private final AgentRoleListFragmentListener mListener;
    /**
     * If this is null, row taps have no effect; the call button depends only on mListener.
     */
    private final LocalParentExtendedFragmentListUpdateListener mUpdateListener;

    public MisscallInfoRecyclerViewAdapter(List<MisscallInfo> items, AgentRoleListFragmentListener listener,
                                           LocalParentExtendedFragmentListUpdateListener updateListener) {
        mValues = items;
        mListener = listener;
        mUpdateListener = updateListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.misscall_info_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder keeps the bound item for both click listeners below.
        holder.mItem = mValues.get(position);
        holder.mMobileView.setText(holder.mItem.getMobileNo());

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mUpdateListener) {
                    // The position is sent first, so the fragment can drop this row once the
                    // number has been linked to a voter.
                    mUpdateListener.adapterResponse("selectedItem", holder.getAdapterPosition());
                    mUpdateListener.adapterResponse("BrowseVoters", holder.mItem);
                }
            }
        });
        // The button is its own click target, so pressing it does not also count as a row tap.
        holder.mCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // For example, mobile "12345" gives "makecall12345".
                    mListener.sendMessage("makecall" + holder.mItem.getMobileNo());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The fragment may hand over a missing list when the server sent none.
        return mValues != null ? mValues.size() : 0;
    }

    /**
     * Only replaces the reference, so the caller must call a notify method afterwards or
     * RecyclerView keeps drawing from the old count. Null is allowed and shows no rows.
     */
    public void setUpdatedList(List<MisscallInfo> list) {
        this.mValues = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mMobileView;
        public final ImageButton mCallButton;
        public MisscallInfo mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mMobileView = (TextView) view.findViewById(R.id.misscall_mobile);
            // misscall_call must be an ImageButton in misscall_info_item, or the cast fails.
            mCallButton = (ImageButton) view.findViewById(R.id.misscall_call);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mMobileView.getText() + "'";
        }
    }
}
