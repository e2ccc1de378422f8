/*
 * Binds one TeamJoinMember per row with name, mobile and assembly, and passes the member behind a
 * tapped row to the list listener. The list is read on each bind and count, so its owner must
 * notify the adapter after changing it.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.UpdateRecycleViewerInterface;
import com.telnorel.haryana.candidate.candidate_records.models.TeamJoinMember;
import com.telnorel.haryana.candidate.ui_pack.features.OnListFragmentInteractionListener;

import java.util.List;

import telnorel.inc.mofar.R;

/**
 * {@link RecyclerView.Adapter} that shows a {@link TeamJoinMember} per row and hands a tapped
 * member to the {@link OnListFragmentInteractionListener}. The rows cannot change the list, so
 * the fragment's updater is never called.
 */
public class MyTeamMemberRecyclerViewAdapter extends RecyclerView.Adapter<MyTeamMemberRecyclerViewAdapter.ViewHolder> {

    /**
     * Held by reference. It may be null, which getItemCount turns into no rows.
     */
    private final List<TeamJoinMember> mValues;
    private final OnListFragmentInteractionListener mListener;

    /**
     * Only items and listener are kept; the third parameter is not stored.
     */
    public MyTeamMemberRecyclerViewAdapter(List<TeamJoinMember> items, OnListFragmentInteractionListener listener, UpdateRecycleViewerInterface updater) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_team_member_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder keeps the item so the click sends the member bound last to this recycled row.
        holder.mItem = mValues.get(position);
        holder.mNameView.setText(holder.mItem.getName());
        holder.mMobileView.setText(holder.mItem.getMobile());
        holder.mAssemblyView.setText(holder.mItem.getAssembly());

        // A new listener on each bind replaces the one left from the row's previous item.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes taps do nothing.
                if (null != mListener) {
                    mListener.onListFragmentInteraction(holder.mItem);
                }
            }
        });
    }

    /**
     * Returning 0 for a null list keeps onBindViewHolder from ever reading it.
     */
    @Override
    public int getItemCount() {
        // The fragment passes the server's list as is, which may be missing.
        return mValues != null ? mValues.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mNameView;
        public final TextView mMobileView;
        public final TextView mAssemblyView;
        public TeamJoinMember mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mNameView = (TextView) view.findViewById(R.id.team_member_name);
            mMobileView = (TextView) view.findViewById(R.id.team_member_mobile);
            // All three ids must exist in my_team_member_item, or binding fails on a null view.
            mAssemblyView = (TextView) view.findViewById(R.id.team_member_assembly);
        }

        @Override
        public String toString() {
            // For logging; adds the member's name.
            return super.toString() + " '" + mNameView.getText() + "'";
        }
    }
}
