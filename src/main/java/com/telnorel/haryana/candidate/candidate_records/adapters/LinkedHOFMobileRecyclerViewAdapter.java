/*
 * Binds each HeadOfFamily's name and mobile number to a row. Taps are reported to an
 * AgentRoleListFragmentListener as text commands rather than as objects.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.models.HeadOfFamily;

import java.util.List;

import telnorel.inc.mofar.R;

/**
 * Lists the mobile numbers linked to a head of family, one voter per row. Tapping a row asks the
 * listener to call that number ("makecall" followed by the number).
 */
public class LinkedHOFMobileRecyclerViewAdapter extends RecyclerView.Adapter<LinkedHOFMobileRecyclerViewAdapter.ViewHolder> {

    /**
     * May be null; only getItemCount guards against that.
     */
    private final List<HeadOfFamily> mValues;
    private final AgentRoleListFragmentListener mListener;

    public LinkedHOFMobileRecyclerViewAdapter(List<HeadOfFamily> items, AgentRoleListFragmentListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.linked_hof_mobile_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder keeps the item so the click uses the number bound last, not one captured when
        // the row was created.
        holder.mItem = mValues.get(position);
        holder.mNameView.setText(holder.mItem.getName());
        holder.mMobileView.setText(holder.mItem.getMobileNo());

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // The number is appended with no separator: mobile "12345" gives
                    // "makecall12345", and a null number gives "makecallnull".
                    mListener.sendMessage("makecall" + holder.mItem.getMobileNo());
                }
            }
        });
    }

    /**
     * Returning 0 for a null list means onBindViewHolder is never called with it.
     */
    @Override
    public int getItemCount() {
        // The list comes straight from the server and may be missing.
        return mValues != null ? mValues.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mNameView;
        public final TextView mMobileView;
        public HeadOfFamily mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mNameView = (TextView) view.findViewById(R.id.linked_hof_name);
            // Both ids must exist in linked_hof_mobile_item.
            mMobileView = (TextView) view.findViewById(R.id.linked_hof_mobile);
        }

        @Override
        public String toString() {
            // For logging; adds the mobile number shown in the row.
            return super.toString() + " '" + mMobileView.getText() + "'";
        }
    }
}
