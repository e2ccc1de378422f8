/*
 * Shows a fixed list of history entries, one row per entry: who made the remark, the remark text
 * and the creation time. Rows are inflated in onCreateViewHolder and bound by position in
 * onBindViewHolder. Each value passes through getFormattedString, which substitutes "N/A" for
 * blank values before filling a string resource. The context for resources comes from the
 * constructor, so formatting works before any row exists.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.history.HistoryItem;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.List;

import telnorel.inc.mofar.R;

public class HistoryListRecyclerViewAdapter extends RecyclerView.Adapter<HistoryListRecyclerViewAdapter.ViewHolder> {
    public static final String TAG = HistoryListRecyclerViewAdapter.class.getSimpleName();
    /**
     * Held by reference and never replaced. It must be non-null, since getItemCount reads its size
     * directly.
     */
    private final List<HistoryItem> mValues;
    private final AgentRoleListFragmentListener mListener;
    LocalParentFragmentListUpdateListener mFragmentListUpdateListener;
    private Context mContext = null;

    public HistoryListRecyclerViewAdapter(Context mContext, List<HistoryItem> items, AgentRoleListFragmentListener listener, LocalParentFragmentListUpdateListener FragmentListUpdateListener) {
        mValues = items;
        mListener = listener;
        this.mContext = mContext;
        this.mFragmentListUpdateListener = FragmentListUpdateListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_history_item_row_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // Prepending "" turns a null user name into the text "null", so the name never falls back
        // to "N/A". The remark line needs getComment() to return a non-null object.
        holder.profileName.setText(getFormattedString(R.string.remark_by_wc, "" + holder.mItem.getUser_name()));
        holder.remark.setText(getFormattedString(R.string.remarks_wc, (holder.mItem.getComment().getComment())));
        holder.createdAt.setText(getFormattedString(R.string.time_wc, (holder.mItem.getCreatedAt())));

    }

    /**
     * Only the first argument is used. Null or empty becomes "N/A"; otherwise the value is
     * trimmed, and a value that trims to nothing, such as "  ", also becomes "N/A". The result
     * fills the resource's format placeholder.
     */
    String getFormattedString(int resId, String... required_value) {
        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString: " + required_value[0]);
        String formatvalue;
        String cuurent_text;
        cuurent_text = required_value[0] == null || required_value[0].isEmpty() ? "N/A" : required_value[0].trim();
        formatvalue = cuurent_text.length() > 0 ? cuurent_text : "N/A";
        String v1 = mContext.getResources().getString(resId, formatvalue);
        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString formatvalue   : " + v1);
        return v1;
    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        /**
         * Entry last bound to this row; each bind replaces it.
         */
        public HistoryItem mItem;

        @BindView(R.id.profile_name) TextView profileName;

        @BindView(R.id.remark) TextView remark;

        @BindView(R.id.created_at) TextView createdAt;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, view);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + remark.getText() + "'";
        }
    }
}
