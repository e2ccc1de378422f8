/*
 * Shows team members as profile rows and treats a null entry in the list as a loading footer row
 * with its own layout. getItemViewType picks the row kind from whether the entry is null. The
 * caller appends a footer through addLoadingView, removes it with removeLoadingView, and replaces
 * the content through setUpdatedVoterList. Tapping a mobile number sends a "makecall" message
 * through the fragment listener. The loading, more-content and filter flags are stored for the
 * caller, and setConstraints also forwards search text to the parent fragment listener.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.active_state.TeamMemberItem;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import telnorel.inc.mofar.R;

public class TeamMemberInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private final String TAG = TeamMemberInfoAdapter.class.getName();
    private final AgentRoleListFragmentListener mListener;
    /**
     * The constructor makes both fields refer to one object. setUpdatedVoterList gives each field
     * its own copy, and clearList gives list a new empty list.
     */
    protected List<TeamMemberItem> list, originalList;
    protected Context context;
    LocalParentFragmentListUpdateListener mFragmentViewUpdateLister;
    /**
     * Only isLoading affects display, by showing the footer text; the other two flags are simply
     * stored and read back.
     */
    private boolean isLoading, isMoreContentAvailable, isFilteredContent;

    public TeamMemberInfoAdapter(List<TeamMemberItem> originalList, AgentRoleListFragmentListener mListener, LocalParentFragmentListUpdateListener localParentFragmentListUpdateListener) {
        this.originalList = originalList;
        this.list = originalList;
        this.mListener = mListener;
        this.mFragmentViewUpdateLister = localParentFragmentListUpdateListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Any viewType other than VIEW_TYPE_ITEM gets the loading footer layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.team_member_status_info_item, parent, false);
            return new TeamMemberInfoViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (Constants.isDebug) {
            Log.d(TAG, "onBindViewHolder: ");
        }
        if (holder instanceof TeamMemberInfoViewHolder) {
            TeamMemberInfoViewHolder voterInfoViewHolder = (TeamMemberInfoViewHolder) holder;
            final TeamMemberItem user = list.get(position);
            if (user != null) {
                // Each profile value goes through getFormattedString, which substitutes "N/A" for
                // null or blank text. getProfile must not return null for an item row.
                voterInfoViewHolder.name.setText(getFormattedString(R.string.name_wc, user.getProfile().getName()));
                voterInfoViewHolder.patron.setText(getFormattedString(R.string.patron_wc, user.getProfile().getPatron()));
                voterInfoViewHolder.role.setText(getFormattedString(R.string.role_wc, user.getProfile().getRole()));
                voterInfoViewHolder.block.setText(getFormattedString(R.string.block_name_wc, user.getProfile().getBlock()));
                voterInfoViewHolder.boothInfo.setText(getFormattedString(R.string.booth_location_wc, user.getProfile().getBoothName()));
                voterInfoViewHolder.lastLoggedIn.setText(getFormattedString(R.string.last_logged_in_wc, user.getProfile().getLastLoggedIn()));
                voterInfoViewHolder.mobileNumber.setText(getFormattedString(R.string.mobile_number_wc, user.getProfile().getMobile()));
                voterInfoViewHolder.mobileNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            if (Constants.isDebug) {
                                // In debug builds the message carries a fixed number instead of
                                // the member's own. The message is "makecall" directly followed by
                                // the digits, with no separator.
                                mListener.sendMessage("makecall" + "5550100100");
                            } else {
                                // A null mobile produces "makecallnull", because string
                                // concatenation prints null as text.
                                mListener.sendMessage("makecall" + user.getProfile().getMobile());
                            }
                        }

                    }
                });
            } else {
                if (Constants.isDebug) {
                    Log.d(TAG, "onBindViewHolder null item : " + position);
                }
            }
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // The progress bar is hidden on every bind. Only the no_more_info text can appear, and
            // only while isLoading is true.
            loadingViewHolder.progressBar.setVisibility(View.GONE);
            loadingViewHolder.progressBar.setIndeterminate(true);
            loadingViewHolder.no_more_products.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }


    }

    /**
     * Only formatValue[0] is used, so calling with no value throws ArrayIndexOutOfBoundsException.
     * Example: "  abc " becomes "abc", while null or "   " becomes "N/A". The result is the sole
     * format argument of the string resource. It relies on context, which onCreateViewHolder sets
     * before any bind.
     */
    String getFormattedString(int resId, String... formatValue) {
        if (Constants.isDebug) {
            Log.d(TAG, "getFormattedString: " + formatValue[0]);
        }
        String finalString = "N/A";
        if (formatValue[0] != null) {
            finalString = formatValue[0].trim();
        }
        if (Constants.isDebug) {
            Log.d(TAG, "getFormattedString formatvalue   : " + finalString);
        }
        String content = "N/A";
        if (finalString.length() > 0) {
            content = finalString;
        }

        return context.getResources().getString(resId, content);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading footer; every other entry is a member row.
        return (list.get(position) == null) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void setLoaded(boolean value) {
        isLoading = value;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Both fields become separate copies in the set's insertion order, so duplicates are already
     * gone and later edits to the set do not reach the adapter.
     */
    public void setUpdatedVoterList(LinkedHashSet<TeamMemberItem> teamMemberItemList) {
        originalList = new ArrayList<>(teamMemberItemList);
        list = new ArrayList<>(teamMemberItemList);
        notifyDataSetChanged();

    }

    /**
     * originalList keeps its items unless it was null. No notify call is made here, so the caller
     * must refresh the view itself.
     */
    public void clearList() {
        if (originalList == null)
            originalList = new ArrayList<>();
        list = new ArrayList<>();

    }

    public boolean isMoreItemAvailable() {

        return isMoreContentAvailable;
    }

    public void setMoreItemAvailable(boolean value) {

        this.isMoreContentAvailable = value;
    }

    public boolean isFilterActivated() {

        return isFilteredContent;
    }

    public void setFilterActivated(boolean value) {

        this.isFilteredContent = value;
    }

    /**
     * constraint must be non-null; an empty string turns the filter flag off and anything else
     * turns it on. The text is then always forwarded under Constants.CONSTRAINTS, so the update
     * listener given to the constructor must not be null.
     */
    public void setConstraints(String constraint) {
        if (constraint.isEmpty()) {
            setFilterActivated(false);
        } else {
            setFilterActivated(true);
        }

        mFragmentViewUpdateLister.adapterResponse(Constants.CONSTRAINTS, constraint);
    }

    /**
     * The item goes into originalList and list, so it goes into the one list twice while both
     * fields refer to the same object; removeLoadingView then removes it twice.
     */
    public void addLoadingView(TeamMemberItem teamMemberItem) {
        originalList.add(teamMemberItem);
        list.add(teamMemberItem);
    }

    /**
     * Each list is checked separately and loses at most one trailing null. Neither this method nor
     * addLoadingView notifies the adapter, so the caller must refresh the view after either one.
     */
    public void removeLoadingView() {
        //Remove loading item
        if (!originalList.isEmpty() && originalList.get(originalList.size() - 1) == null) {
            originalList.remove(originalList.size() - 1);
        }

        if (!list.isEmpty() && list.get(list.size() - 1) == null) {
            list.remove(list.size() - 1);
        }


    }

    /**
     * Holder for the footer row. Its two views are found with findViewById, not through a binding
     * class.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public AppCompatTextView no_more_products;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
            no_more_products = (AppCompatTextView) view.findViewById(R.id.no_more_info);

        }


    }

    /**
     * Holder for one member row. Its view fields have package access so the binding class can
     * assign them.
     */
    public class TeamMemberInfoViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        @BindView(R.id.role)
        TextView role;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.patron)
        TextView patron;
        @BindView(R.id.mobile_number)
        TextView mobileNumber;
        @BindView(R.id.booth_info)
        TextView boothInfo;
        @BindView(R.id.last_logged_in)
        TextView lastLoggedIn;
        @BindView(R.id.block)
        TextView block;
        public TeamMemberItem mItem;

        public TeamMemberInfoViewHolder(View view) {
            super(view);
            mView = view;
            // Binding must finish here, before onBindViewHolder sets text on these fields.
            ButterKnife.bind(this, mView);

        }

        @Override
        public String toString() {
            return super.toString() + " '" + name.getText() + "'";
        }
    }
}
