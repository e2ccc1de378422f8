/*
 * Shows a paged list of agent profiles in a RecyclerView, with one extra loading row after the
 * last profile. getItemCount and getItemViewType together place that row, and onCreateViewHolder
 * inflates a profile layout or a loading layout to match. onBindViewHolder fills profile rows
 * through getFormattedString, which reads the Context saved in onCreateViewHolder, so binding
 * depends on a holder having been created first. The isLoading flag, set from outside through
 * setLoaded, decides whether the loading row shows a spinner or a no-more-data label.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.UserData;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.OnLoadMoreListener;
import com.squareup.picasso.Picasso;

import java.util.List;

import telnorel.inc.mofar.R;

public class RegisterAgentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = RegisterAgentRecyclerViewAdapter.class.getName();
    protected java.util.List<UserData> list;
    protected Context context;
    /**
     * The view type values only need to differ. getItemViewType returns them and
     * onCreateViewHolder branches on them.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private final AgentRoleListFragmentListener mListener;
    /**
     * Read only when the loading row is bound. While true it shows the spinner; while false it
     * shows the no-more-data text.
     */
    private boolean isLoading;
    private OnLoadMoreListener mOnLoadMoreListener;
    LocalParentFragmentListUpdateListener mFragmentViewUpdateLister;


    public RegisterAgentRecyclerViewAdapter(List<UserData> items, AgentRoleListFragmentListener listener, LocalParentFragmentListUpdateListener mListner) {
        list = items;
        mListener = listener;
        this.mFragmentViewUpdateLister = mListner;
    }


    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMorelistener) {
        this.mOnLoadMoreListener = mOnLoadMorelistener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The Context is saved here because getFormattedString needs it for resource lookup, and
        // onBindViewHolder has no parent to take it from.
        context = parent.getContext();
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_register_agent_request_list_item, parent, false);
            return new AgentRegisterInfoViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    /**
     * Only params[0] is used, so at least one argument is required. Null, empty or blank input
     * becomes "N/A"; other input is trimmed and placed into the resource format string.
     */
    String getFormattedString(int placefomatter, String... params) {
        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString: " + params[0]);
        String formatvalue = params[0] != null && !params[0].isEmpty() ? params[0].trim() : "N/A";
        // Catches whitespace-only input. For example, "  " passes the isEmpty check, trims to ""
        // and is replaced here with "N/A".
        formatvalue = formatvalue.length() > 0 ? formatvalue : "N/A";
        formatvalue = context.getResources().getString(placefomatter, formatvalue);
        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString formatvalue   : " + formatvalue);
        return formatvalue;
    }

    /**
     * Applies the same null, empty and blank normalisation as getFormattedString but without a
     * format resource, so it does not need the Context.
     */
    String getTextString(String... params) {
        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString: " + params[0]);
        String formatvalue = params[0] != null && !params[0].isEmpty() ? params[0].trim() : "N/A";
        formatvalue = formatvalue.length() > 0 ? formatvalue : "N/A";
        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString formatvalue   : " + formatvalue);
        return formatvalue;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (Constants.isDebug) Log.d(TAG, "onBindViewHolder: ");
        if (holder instanceof AgentRegisterInfoViewHolder) {
            final AgentRegisterInfoViewHolder agentRegisterInfoViewHolder = (AgentRegisterInfoViewHolder) holder;
            UserData user = list.get(position);

            agentRegisterInfoViewHolder.agentName.setText(getFormattedString(R.string.name_wc, user.getName()));
            agentRegisterInfoViewHolder.mFname.setText(getFormattedString(R.string.fname_wc,user.getPatron()));
            agentRegisterInfoViewHolder.mVoterId.setText(getFormattedString(R.string.voter_id_wc,user.getVoterId()));
            agentRegisterInfoViewHolder.mContactName.setText(getFormattedString(R.string.mobile_number_wc,user.getMobile()));
            // Gender is normalised twice, first here and then again inside getFormattedString. The
            // result is the same as a single pass, because "N/A" and trimmed text come through
            // unchanged.
            agentRegisterInfoViewHolder.gender.setText(getFormattedString(R.string.blank_wc,getTextString(user.getGender())));
            agentRegisterInfoViewHolder.agent_profile_status.setText(getFormattedString(R.string.status_wc,user.getStatus()));

            // The photo URL is the constant base plus the user's photo value. The launcher icon
            // shows while the image loads and stays if loading fails.
            Picasso.get()
                    .load(Constants.BASE_URL_SW_INCHARGE_PIC + user.getPhoto())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(agentRegisterInfoViewHolder.imageUrl);
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            if (!isLoading) {
                loadingViewHolder.no_more_data.setVisibility(View.VISIBLE);
                loadingViewHolder.progressBar.setVisibility(View.GONE);
            } else {
                loadingViewHolder.progressBar.setIndeterminate(true);
                loadingViewHolder.progressBar.setVisibility(View.VISIBLE);
                loadingViewHolder.no_more_data.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int count = list.size();
        // The loading row sits at index list.size(). For 3 users the count is 4, positions 0 to 2
        // are profiles and position 3 is the loading row. With no users getItemCount returns 0, so
        // this method is never asked about a row.
        int viewType = position != count || count < 1 ? VIEW_TYPE_ITEM : VIEW_TYPE_LOADING;
        Log.d(TAG, "getItemViewType: " + position + "  count " + count);
        Log.d(TAG, "getItemViewType: " + (viewType != VIEW_TYPE_ITEM));

        return viewType;
    }

    @Override

    public int getItemCount() {
        // Adds one slot for the trailing loading row, but only when there is at least one profile,
        // so an empty list shows nothing at all.
        return list.isEmpty() ? 0 : list.size() + 1;
    }

    /**
     * Despite the name, this stores the flag exactly as given: true means still loading. The
     * loading row reflects the value the next time it is bound.
     */
    public void setLoaded(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public boolean isLoading() {
        return isLoading;
    }


    /**
     * Its annotated fields are filled by ButterKnife.bind in the constructor, and those ids must
     * match the profile row layout.
     */
    public class AgentRegisterInfoViewHolder extends RecyclerView.ViewHolder {
        View mView;
        @BindView(R.id.agent_profile_fname)
        TextView mFname;
        @BindView(R.id.agent_profile_name)
        TextView agentName;
        @BindView(R.id.voter_id)
        TextView mVoterId;
        @BindView(R.id.mobile_number)
        TextView mContactName;
        @BindView(R.id.gender)
        TextView gender;
        @BindView(R.id.agentThumb)
        ImageView imageUrl;
        @BindView(R.id.agent_profile_status)
        TextView agent_profile_status;


        public AgentRegisterInfoViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, mView);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + agentName.getText() + "'";
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public AppCompatTextView no_more_data;

        public LoadingViewHolder(View view) {
            super(view);
            // Plain findViewById is used here. The ids must exist in layout_loading_item, or the
            // fields stay null and binding the loading row will fail.
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
            no_more_data = (AppCompatTextView) view.findViewById(R.id.no_more_info);
        }
    }


    /**
     * Swaps the list reference only. The adapter sends no change notification, so the caller has
     * to refresh the RecyclerView itself.
     */
    public void setUpdatedList(List<UserData> updatedList) {
        this.list = updatedList;
    }

    private CharSequence getDisplayText(String text) {
        return text == null ? "" : text;
    }


}
