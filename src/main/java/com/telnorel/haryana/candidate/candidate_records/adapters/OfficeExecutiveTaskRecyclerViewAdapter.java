/*
 * Binds one CommonTask per row with its title and description, and the rows have no click
 * handling. The list can be swapped with setUpdatedList, which is why its field is not final.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.commontask.CommonTask;

import java.util.List;

import telnorel.inc.mofar.R;

/**
 * Lists the tasks given to an office executive or a local promoter, with title and description.
 * The rows are read-only: the host's listener has no message for a task, so taps are not passed
 * on.
 */
public class OfficeExecutiveTaskRecyclerViewAdapter extends RecyclerView.Adapter<OfficeExecutiveTaskRecyclerViewAdapter.ViewHolder> {

    private List<CommonTask> mValues;

    /**
     * Only the list is kept; the listener is not stored.
     */
    public OfficeExecutiveTaskRecyclerViewAdapter(List<CommonTask> items, AgentRoleListFragmentListener listener) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.office_executive_task_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // Title and description are set on every bind, overwriting those of the row's previous
        // task.
        holder.mTitleView.setText(holder.mItem.getTitle());
        holder.mDescriptionView.setText(holder.mItem.getDescription());
    }

    /**
     * Returning 0 for null means a missing list shows no rows and is never indexed.
     */
    @Override
    public int getItemCount() {
        // The fragment may hand over a missing list when the server sent none.
        return mValues != null ? mValues.size() : 0;
    }

    /**
     * Replaces the reference only, so the caller must notify the adapter or the rows keep the old
     * count. Null shows no rows.
     */
    public void setUpdatedList(List<CommonTask> list) {
        this.mValues = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mTitleView;
        public final TextView mDescriptionView;
        public CommonTask mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mTitleView = (TextView) view.findViewById(R.id.task_title);
            // Both ids must exist in office_executive_task_item.
            mDescriptionView = (TextView) view.findViewById(R.id.task_description);
        }

        @Override
        public String toString() {
            // For logging; adds the task title.
            return super.toString() + " '" + mTitleView.getText() + "'";
        }
    }
}
