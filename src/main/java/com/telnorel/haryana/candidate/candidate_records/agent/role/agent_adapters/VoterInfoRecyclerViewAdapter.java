/*
 * Shows voter records in a RecyclerView, where a blank record at the end of the list is drawn as a
 * footer saying whether more voters are still loading. Voter rows show id, name, patron, serial
 * number and a polled label. A tap sends the position and the list to the listeners, and a long
 * press opens a confirm dialog that flips the polled value and calls the server. originalList
 * holds the full data and list holds what is drawn; the Filter rebuilds list from originalList by
 * "polled", "pending" or a text match. setUpdatedVoterList, addLoading and removeLoading keep the
 * blank footer row at the end.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.VoterDataInfo;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.BaseViewHolder;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import okhttp3.ResponseBody;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoterInfoRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Labels for the status column: "1" in getPolled shows POLLED_STATUS, and any other value,
     * null included, shows PENDING_STATUS.
     */
    private static final String PENDING_STATUS = "No";
    private static final String POLLED_STATUS = "Yes";
    private final String TAG = VoterInfoRecyclerViewAdapter.class.getName();
    /**
     * Passed to displayAlert as processing_code so the confirm handler knows to flip the polled
     * value.
     */
    private static final int VOTE_STATUS_UPDATE = 99;
    /**
     * Source for every filter pass and for the "all" case; the constructor makes it the same
     * object as list, until setUpdatedVoterList or a filter gives list its own copy.
     */
    protected List<VoterDataInfo> originalList;
    protected List<VoterDataInfo> list;
    /**
     * Only stored by setLoaded and returned by isLoading; nothing else in the adapter reads it.
     */
    private boolean isLoading;
    /**
     * Read when binding the footer: true shows a spinning bar and the loading text, false hides
     * the bar and shows the no-more-voters text.
     */
    private boolean isMoreContentAvailable;
    private boolean isFilteredContent;
    /**
     * Set only in onCreateViewHolder, so binding and displayDialog need at least one holder
     * created first.
     */
    protected Context context;
    private final AgentRoleListFragmentListener mListener;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    LocalParentFragmentListUpdateListener mFragmentViewUpdateLister;

    public VoterInfoRecyclerViewAdapter(List<VoterDataInfo> items, AgentRoleListFragmentListener listener,
                                        LocalParentFragmentListUpdateListener updateListener) {
        originalList = items;
        list = items;
        mListener = listener;
        this.mFragmentViewUpdateLister = updateListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved for later use by onBindViewHolder, displayDialog and displayAlert.
        context = parent.getContext();
        View view;
        // Any type other than VIEW_TYPE_ITEM, in practice VIEW_TYPE_LOADING, gets the footer
        // layout and FooterHolder.
        if (viewType == VIEW_TYPE_ITEM) {
            view = LayoutInflater.from(context).inflate(R.layout.fragment_voterinfo, parent, false);
            return new VoterInfoViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.layout_loading_item, parent, false);
            return new FooterHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (Constants.isDebug) Log.d(TAG, "onBindViewHolder: ");
        if (holder instanceof VoterInfoViewHolder) {
            final VoterDataInfo user = list.get(position);
            // A blank record gets the item type when it is not the last row, so it reaches this
            // check and is drawn as an empty row.
            if (user != null && user.getVoterId() != null && !user.getVoterId().isEmpty()) {
                VoterInfoViewHolder firstHolder = (VoterInfoViewHolder) holder;
                firstHolder.mIdView.setText(user.getVoterId());
                firstHolder.mName.setText(user.getName());
                firstHolder.mFName.setText(user.getPatron());
                firstHolder.sr_no.setText(user.getSr_no() + "");
                // Compared as a string, so 1 stored as "1" counts as polled and "0", null or any
                // other text counts as pending.
                if ("1".equalsIgnoreCase(user.getPolled())) {
                    firstHolder.mStatus.setText(POLLED_STATUS);
                    firstHolder.mStatus.setTextColor(context.getResources().getColor(R.color.green));
                } else {
                    firstHolder.mStatus.setText(PENDING_STATUS);
                    firstHolder.mStatus.setTextColor(context.getResources().getColor(R.color.red));
                }
                // Rows with getisUpdated above zero get the updated highlight; the transparent
                // color resets recycled rows that were highlighted before.
                firstHolder.mView.setBackgroundColor(context.getResources().getColor(
                        user.getisUpdated() > 0 ? R.color.updatedColor : R.color.transparent));
                // position is captured at bind time, so the click reports the index from the last
                // bind. getId must be a decimal integer string, or Integer.parseInt throws.
                firstHolder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFragmentViewUpdateLister.adapterResponse("Selected_Position", String.valueOf
                                (position));
                        mListener.onListFragmentInteraction(list, Integer.parseInt(user.getId()));
                    }
                });
                // Returning true consumes the long press, so the click listener does not fire
                // after the dialog opens.
                firstHolder.mView.setOnLongClickListener(v -> {
                    displayDialog(user);
                    return true;
                });
            } else {
                // Holders are recycled, so the old text and both listeners must be cleared or a
                // blank row would still act like the voter it last showed.
                VoterInfoViewHolder emptyHolder = (VoterInfoViewHolder) holder;
                emptyHolder.mIdView.setText("");
                emptyHolder.mName.setText("");
                emptyHolder.mFName.setText("");
                emptyHolder.sr_no.setText("");
                emptyHolder.mStatus.setText("");
                emptyHolder.mView.setOnClickListener(null);
                emptyHolder.mView.setOnLongClickListener(null);
                if (Constants.isDebug) Log.d(TAG, "onBindViewHolder null item : " + position);
            }
        } else if (holder instanceof FooterHolder) {
            FooterHolder secondHolder = (FooterHolder) holder;
            // The bar is hidden and stops spinning together when no more content is expected.
            secondHolder.progressBar.setVisibility(isMoreContentAvailable ? View.VISIBLE : View.GONE);
            secondHolder.progressBar.setIndeterminate(isMoreContentAvailable);
            secondHolder.no_more_products.setText(isMoreContentAvailable ? context.getString(R.string.loading) :
                    context.getString(R.string.no_more_voters));
        }
    }

    /**
     * A voter whose polled value is not "1" gets change_vote_status_message, and a polled voter
     * gets pending_vote_status_message; the confirm step then flips the value.
     */
    public void displayDialog(VoterDataInfo vdi) {
        String message = context.getResources().getString(
                !"1".equals(vdi.getPolled()) ?
                        R.string.change_vote_status_message :
                        R.string.pending_vote_status_message);
        displayAlert(context.getResources().getString(R.string.change_vote_status), vdi, message,
                VOTE_STATUS_UPDATE);
    }

    /**
     * Cancel only closes the dialog. Confirm closes it first, then dispatches on processing_code;
     * only VOTE_STATUS_UPDATE changes data.
     */
    private void displayAlert(String title, final VoterDataInfo mVdi, String message,
                              final int processing_code) {
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .setCancelText("No")
                .setConfirmText("Yes!")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        switch (processing_code) {
                            case VOTE_STATUS_UPDATE:
                                // "0" becomes "1", and any other value becomes "0"; e.g. "1"
                                // becomes "0". The flip happens before the request, so the row
                                // already holds the new value when updatePollState runs.
                                mVdi.setPolled("0".equals(mVdi.getPolled()) ? "1" : "0");
                                updatePollState(mVdi);
                                break;
                            case 2:
                                break;
                            default:
                                Log.d(TAG, "onClick: ");
                        }
                    }
                })
                .show();
    }

    private void updatePollState(VoterDataInfo mVdi) {
        // The request sends only the voter id, not the new value. enqueue returns at once and the
        // callback runs later.
        RetroFitClientAccessor.getSWTokenClient().updateVoteStatus(mVdi.getId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a successful response with a body redraws with the flipped local value.
                // Errors and failures keep the flipped local value without a redraw.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        notifyDataSetChanged();
                    }
                    if (Constants.isDebug) Log.d(TAG, "onResponse: " + response.toString());
                } else {
                    if (Constants.isDebug) Log.d(TAG, "onResponse: " + response.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (Constants.isDebug) Log.d(TAG, "onFailure error: " + t.toString());
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The trailing blank row with no voter id is the loading footer; any other position is a
        // voter row.
        VoterDataInfo item = list != null && position == list.size() - 1 ? list.get(position) : null;
        // For a list of 5 whose last record has no voter id, position 4 is VIEW_TYPE_LOADING and
        // positions 0 to 3 are VIEW_TYPE_ITEM.
        return item != null && (item.getVoterId() == null || item.getVoterId().isEmpty())
                ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The count includes the blank footer row when one has been appended.
        return list != null ? list.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A copy: results may be originalList itself, and the blank loading row added to
                // list must not reach originalList. A failed filtering has no values.
                list = results.values == null ? null : new ArrayList<>((List<VoterDataInfo>) results.values);
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<VoterDataInfo> filteredResults;
                // An empty constraint or exactly "All" shows all of originalList; any other text
                // is lowercased and passed to getFilteredResults.
                if (constraint.length() == 0 || constraint == null || constraint.equals("All")) {
                    filteredResults = originalList;
                } else {
                    filteredResults = getFilteredResults(constraint.toString().toLowerCase());
                }
                FilterResults results = new FilterResults();
                if (Constants.isDebug) Log.d(TAG, "performFiltering: " + results);
                results.values = filteredResults;
                // Filter runs performFiltering on its own worker thread, so the fragment receives
                // this "No Record Found" or "Found" message on that thread.
                mFragmentViewUpdateLister.adapterResponse(
                        filteredResults.size() <= 0 ? "No Record Found" : "Found");
                return results;
            }
        };
    }

    /**
     * Picks a mode from the lowercased text. "all" returns originalList itself; "polled" keeps
     * records with polled "1", and "pending" keeps those with "0". Any other text keeps records
     * whose name, voter id or patron contains it, ignoring case.
     */
    protected List<VoterDataInfo> getFilteredResults(String constraint) {
        List<VoterDataInfo> results = new ArrayList<>();
        if (Constants.isDebug) Log.d(TAG, "getFilteredResults: " + constraint);
        String filter = constraint.toLowerCase();
        if (filter.equals("all")) {
            results = originalList;
        } else if (filter.equals("polled") || filter.equals("pending")) {
            // A polled value other than "0" or "1" matches neither word, so such records appear
            // only in text searches.
            filter = filter.equals("polled") ? "1" : "0";
            for (VoterDataInfo item : originalList) {
                if (item.getPolled().equals(filter)) {
                    results.add(item);
                }
            }
        } else {
            for (VoterDataInfo item : originalList) {
                // Substring match, e.g. "ram" keeps a voter named "Ramesh" as well as one whose
                // patron is "Ram Lal".
                if (item.getName().toLowerCase().contains(filter) || item.getVoterId().toLowerCase().contains(filter) || item.getPatron().toLowerCase().contains(filter))
                    results.add(item);
            }
        }
        return results;
    }

    /**
     * Stores the argument as given, so setLoaded(true) makes isLoading() return true.
     */
    public void setLoaded(boolean loaded) {
        isLoading = loaded;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Drops the current last row, then replaces both lists with separate copies of the set in its
     * iteration order. One blank record is appended to list only, so originalList and filtering
     * never see it.
     */
    public void setUpdatedVoterList(LinkedHashSet<VoterDataInfo> voterDataInfos) {
        if (list != null && list.size() > 0) {
            remove(list.get(list.size() - 1));
        }
        originalList = new ArrayList<>(voterDataInfos);
        list = new ArrayList<>(voterDataInfos);
        add(new VoterDataInfo());
        notifyDataSetChanged();
    }

    public void clearList() {
        // Creating missing lists first lets the two clear() calls run safely even before any data
        // arrived.
        if (originalList == null) {
            originalList = new ArrayList<>();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        originalList.clear();
        notifyDataSetChanged();
    }

    public boolean isMoreItemAvailable() {
        return isMoreContentAvailable;
    }

    public void setMoreItemAvailable(boolean moreItemAvailable) {
        isMoreContentAvailable = moreItemAvailable;
    }

    public boolean isFilterActivated() {
        return isFilteredContent;
    }

    public void setFilterActivated(boolean filterActivated) {
        isFilteredContent = filterActivated;
    }

    /**
     * Empty text turns filtering off and any other text turns it on; the text is then sent to the
     * fragment under Constants.CONSTRAINTS.
     */
    public void setConstraints(String constraints) {
        if (constraints.isEmpty()) {
            setFilterActivated(false);
        } else {
            setFilterActivated(true);
        }
        mFragmentViewUpdateLister.adapterResponse(Constants.CONSTRAINTS, constraints);
    }

    public void removeLoadingView() {
        //Remove loading item
        if (!originalList.isEmpty()) {
            if (originalList.get(originalList.size() - 1) == null) {
                VoterDataInfo item = originalList.get(originalList.size() - 1);
                if (item != null && item.getSr_no() == 0) {
                    originalList.remove(item);
                }
            }
        }
        if (list != null && !list.isEmpty()) {
            if (list.get(list.size() - 1) == null) {
                VoterDataInfo item = list.get(list.size() - 1);
                if (item != null && item.getSr_no() == 0) {
                    list.remove(item);
                }
            }
        }
    }

    /**
     * Creates list if needed. It does not notify the view; callers do that after adding.
     */
    private void add(VoterDataInfo item) {
        if (list == null) list = new ArrayList<>();
        list.add(item);
    }

    /**
     * indexOf finds the first equal record, and only that index is removed and announced. A record
     * not in the list leaves it unchanged.
     */
    private void remove(VoterDataInfo item) {
        if (list == null) list = new ArrayList<>();
        if (!list.isEmpty()) {
            int position = list.indexOf(item);
            if (-1 != position && position < list.size()) {
                list.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Set by addLoading and cleared by removeLoading, so removeLoading removes a row only after
     * addLoading ran.
     */
    private boolean isLoaderVisible = false;

    /**
     * The flag is set first so that removeLoading drops an existing blank last row before a new
     * blank record is appended. notifyDataSetChanged then redraws every row.
     */
    public void addLoading() {
        isLoaderVisible = true;
        removeLoadingView();
        removeLoading();
        removeLoading();
        add(new VoterDataInfo());
        notifyItemInserted(list.size());
        notifyDataSetChanged();
    }

    /**
     * Clears the flag even when nothing is removed. The last row is removed only if it has no
     * voter id; e.g. 11 rows with a blank last one lose index 10.
     */
    public void removeLoading() {
        if (isLoaderVisible) {
            isLoaderVisible = false;
            int position = list == null || list.isEmpty() ? -1 : list.size() - 1;
            if (position == -1) return;
            if (!list.isEmpty()) {
                VoterDataInfo item = list.get(position);
                if (item != null && (item.getVoterId() == null
                        || item.getVoterId().isEmpty())) {
                    list.remove(position);
                    notifyItemRemoved(position);
                }
            }
        }
    }

    public void clear() {
        // Removes the head row one at a time, announcing each removal at index 0; a null list
        // counts as empty and ends the loop at once.
        while (getItemCount() > 0) {
            list.remove(0);
            notifyItemRemoved(0);
        }
    }

    private VoterDataInfo getItem(int position) {
        return list != null && position == list.size() ? list.get(position - 1) : null;
    }

    /**
     * Looks up its five text views once when the row is created, so binding only sets text and
     * listeners.
     */
    public class VoterInfoViewHolder extends BaseViewHolder {
        public final View mView;
        public final TextView mIdView;
        public final TextView mName;
        public final TextView mFName;
        public final TextView sr_no;
        public final TextView mStatus;
        public VoterDataInfo mItem;

        public VoterInfoViewHolder(View view) {
            super(view);
            mView = view;
            mIdView = view.findViewById(R.id.id);
            sr_no = view.findViewById(R.id.sr_no);
            mStatus = view.findViewById(R.id.status);
            mName = view.findViewById(R.id.name);
            mFName = view.findViewById(R.id.father_name);
        }

        @Override
        public String toString() {
            // Adds the current status text to the default holder description.
            return super.toString() + " '" + mStatus.getText() + "'";
        }

        @Override
        protected void clear() {
        }
    }

    //We are applying ButterKnife Library for view binding
    public class FooterHolder extends BaseViewHolder {
        @BindView(R.id.progressBar1)
        ProgressBar progressBar;
        @BindView(R.id.no_more_info)
        AppCompatTextView no_more_products;

        FooterHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @Override
        protected void clear() {
        }
    }

    /**
     * Binds the same two view ids as FooterHolder through its own binding class.
     */
    public class LoadingViewHolder extends BaseViewHolder {
        @BindView(R.id.progressBar1)
        ProgressBar progressBar;
        @BindView(R.id.no_more_info)
        AppCompatTextView no_more_products;

        public LoadingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        protected void clear() {
        }
    }
}
