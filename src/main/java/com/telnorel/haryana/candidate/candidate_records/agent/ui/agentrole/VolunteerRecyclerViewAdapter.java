/*
 * Lists volunteers, one row per VolunteerUserInfoItem. Each row has labelled text built from
 * string resources, a comma-joined responsibility line and a photo loaded with Picasso. When the
 * list holds more than one item, a footer row follows it. getItemCount and getItemViewType agree
 * that the extra position equal to list.size() is that footer, and its content depends on the
 * isLoading flag. The list is held by reference and swapped through setUpdatedList, so the caller
 * must notify the adapter afterwards.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole;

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
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.volunteerInfo.ResponsibilitiesItem;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.volunteerInfo.VolunteerUserInfoItem;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.OnLoadMoreListener;
import com.squareup.picasso.Picasso;

import java.util.List;

import telnorel.inc.mofar.R;

public class VolunteerRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = VolunteerRecyclerViewAdapter.class.getName();
    /**
     * Shared by reference with the caller. setUpdatedList swaps it without notifying the adapter.
     */
    protected List<VolunteerUserInfoItem> list;
    protected Context context;
    LocalParentFragmentListUpdateListener mFragmentViewUpdateLister;
    /**
     * VIEW_TYPE_LOADING is returned only for the footer position after the last item.
     */
    private final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;
    private final AgentRoleListFragmentListener mListener;
    /**
     * Read when the footer is bound: true shows the spinner, false shows the no-more-data text.
     */
    private boolean isLoading;
    private OnLoadMoreListener mOnLoadMoreListener;

    public VolunteerRecyclerViewAdapter(List<VolunteerUserInfoItem> items,
                                        AgentRoleListFragmentListener listener,
                                        LocalParentFragmentListUpdateListener mFragmentViewUpdateLister) {
        list = items;
        mListener = listener;
        this.mFragmentViewUpdateLister = mFragmentViewUpdateLister;

    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        context = parent.getContext();
        // VIEW_TYPE_ITEM gets a volunteer row; any other type gets the loading footer.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.fragment_register_volunteer_request_list_item, parent, false);


            return new AgentRegisterInfoViewHolder(view);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        }

    }

    /**
     * Uses only value[0], so at least one value must be passed. A null, empty or whitespace-only
     * value becomes "N/A", and any other value is trimmed, e.g. "  abc " gives "abc". The result
     * is put into the format resource, which relies on context set in onCreateViewHolder.
     */
    String getFormattedString(int formatString, String... value) {
        if (Constants.isDebug) {
            Log.d(TAG, "getFormattedString: " + value[0]);
        }

        String updatedValue = (value[0] != null && !value[0].isEmpty()) ?
                value[0].trim() : "N/A";
        // Catches input that was blank only after trimming, e.g. "   " trims to "".
        if (updatedValue.length() <= 0) {
            updatedValue = "N/A";
        }
        String formatValue = context.getResources().getString(formatString, updatedValue);
        if (Constants.isDebug) {
            Log.d(TAG, "getFormattedString formatvalue   : " + formatValue);
        }
        return formatValue;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (Constants.isDebug) {
            Log.d(TAG, "onBindViewHolder: ");
        }
        if (holder instanceof AgentRegisterInfoViewHolder) {

            final AgentRegisterInfoViewHolder requestHolder = (AgentRegisterInfoViewHolder) holder;
            // position is always below list.size() here, because the footer position creates a
            // LoadingViewHolder instead.
            final VolunteerUserInfoItem item = list.get(position);
            requestHolder.agentName.setText(getFormattedString(R.string.name_wc, item.getName()));
            requestHolder.mFname.setText(getFormattedString(R.string.fname_wc, item.getPatron()));
            requestHolder.mVoterId.setText(getFormattedString(R.string.voter_id_wc, item.getVoterId()));
            requestHolder.mContactName.setText(getFormattedString(R.string.mobile_number_wc, item.getMobile()));
            requestHolder.agent_profile_status.setText(getFormattedString(R.string.status_wc, item.getStatus()));


            // Responsibility names are joined with commas and no spaces, e.g. names A and B give
            // "A,B". With no responsibilities, the field shows "N/A".
            if ((item.getResponsibilities() != null) && !item.getResponsibilities().isEmpty() ){
                StringBuffer sb=new StringBuffer();
                for (ResponsibilitiesItem rItem:item.getResponsibilities()) {
                    if(sb.length()!=0){
                        sb.append(",");
                    }
                    sb.append(rItem.getName());
                }

                requestHolder.responsibility.setText(getFormattedString(R.string.role_wc, sb.toString()));
            } else {
                // The cast passes a one-element array holding null rather than a null array, so
                // getFormattedString shows "N/A".
                requestHolder.responsibility.setText(getFormattedString(R.string.role_wc, (String) null));
            }
            requestHolder.mDob.setText(getFormattedString(R.string.dob_wc, item.getDob()));
            String imageurl;
            // A photo value containing "http" is used as a full URL; otherwise it is appended to
            // BASE_URL_SW_INCHARGE_PIC.
            if (item.getPhoto() != null && item.getPhoto().contains("http")) {
                imageurl = item.getPhoto();
            } else {
                imageurl = Constants.BASE_URL_SW_INCHARGE_PIC + item.getPhoto();

            }
            // Shows the launcher icon while the photo loads and again if loading fails.
            Picasso.get()
                    .load(imageurl)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(requestHolder.imageUrl);
            // A row click only logs the item.
            requestHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.i(TAG, "onClick: " + item.toString());

                }
            });

        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // The footer shows either the spinner or the no-more-data text, never both.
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


    private CharSequence getDisplayText(String v) {

        return (v == null ? "" : v);
    }

    @Override
    public int getItemViewType(int position) {

        int currentVisibleItemCount = list.size();
        // The footer is the position just past the data, and only when there are at least two
        // items. With 3 items, positions 0 to 2 are rows and position 3 is the footer; with 1 item
        // there is no footer.
        boolean isLastItem = position == currentVisibleItemCount && currentVisibleItemCount > 1;
        Log.d(TAG, "getItemViewType: " + position + "  count " + currentVisibleItemCount);
        Log.d(TAG, "getItemViewType: " + isLastItem);

        return isLastItem ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // One extra row is added for the loading footer when the list has more than one item.
        return list.size() > 1 ? list.size() + 1 : list.size();
    }

    /**
     * Sets the flag read by the footer; the change shows the next time the footer is bound.
     */
    public void setLoaded(boolean isLoading) {

        this.isLoading = isLoading;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setUpdatedList(List<VolunteerUserInfoItem> list) {
        this.list = list;
    }

    /**
     * Finds its views with findViewById rather than ButterKnife.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public AppCompatTextView no_more_data;

        public LoadingViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
            no_more_data = v.findViewById(R.id.no_more_info);

        }
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor; mView is the whole row and
     * receives the click listener.
     */
    public class AgentRegisterInfoViewHolder extends RecyclerView.ViewHolder {
        View mView;
        @BindView(R.id.agent_profile_name)
        TextView agentName;
        @BindView(R.id.agent_profile_status)
        TextView agent_profile_status;
        @BindView(R.id.voter_id)
        TextView mVoterId;
        @BindView(R.id.agent_profile_fname)
        TextView mFname;
        @BindView(R.id.mobile_number)
        TextView mContactName;
        @BindView(R.id.responsibility)
        TextView responsibility;
        @BindView(R.id.gender)
        TextView gender;

        @BindView(R.id.dob)
        TextView mDob;
        @BindView(R.id.agentThumb)
        ImageView imageUrl;


        public AgentRegisterInfoViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, view);

        }

        @Override
        public String toString() {
            // Appends the current name text to help identify the holder in logs.
            return super.toString() + " '" + agentName.getText() + "'";
        }




    }
}
