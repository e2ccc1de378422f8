/*
 * Shows notification records in a RecyclerView, filling each row with a record's title, body and
 * date and handing the tapped record to the fragment listener. The adapter keeps the caller's list
 * by reference, and its row count is exactly that list's size. The final position is given a
 * footer type instead of a record type. That footer shows either a spinner or an end-of-data
 * message, depending on the flag the caller sets through setLoaded before the footer is bound.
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

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.models.NotificationInformation.NotificationRecord;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.VoterListResponse;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.OnLoadMoreListener;

import java.util.List;

import telnorel.inc.mofar.R;

/**
 * {@link RecyclerView.Adapter} that can display a {@link NotificationRecord} and makes a call to the
 * specified {@link AgentRoleListFragmentListener}.
 */
public class AgentNotificationRecyclerViewAdapterMore extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType and checked in onCreateViewHolder to choose between the record
     * layout and the footer layout.
     */
    private static final int VIEW_TYPE_ITEM = 0x00;
    private static final int VIEW_TYPE_LOADING = 0x01;
    private final String TAG = AgentNotificationRecyclerViewAdapterMore.class.getName();
    VoterListResponse mVoterListItemData = null;
    protected List<NotificationRecord> list;
    protected Context context;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean isLoading;
    private final AgentRoleListFragmentListener mListener;
    private boolean moreLoaderEnable;

    public AgentNotificationRecyclerViewAdapterMore(List<NotificationRecord> items, AgentRoleListFragmentListener listener) {
        this.list = items;
        mListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The shared context field is refreshed from the parent on every creation and used for the
        // inflation below.
        context = parent.getContext();
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.fragment_voterinfo, parent, false);
            return new AgentNotificationRecyclerViewAdapterMore.NotificationViewHolder(view);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_loading_item, parent, false);
            return new AgentNotificationRecyclerViewAdapterMore.LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (Constants.isDebug)
            Log.d(TAG, "onBindViewHolder: ");
        // The holder's class, fixed by the view type in onCreateViewHolder, decides which branch
        // binds it.
        if (holder instanceof AgentNotificationRecyclerViewAdapterMore.NotificationViewHolder) {
            final NotificationRecord notificationsContent = list.get(position);
            AgentNotificationRecyclerViewAdapterMore.NotificationViewHolder notificationHolder = (AgentNotificationRecyclerViewAdapterMore.NotificationViewHolder) holder;
            notificationHolder.mItem = notificationsContent;
            notificationHolder.mTitle.setText(notificationsContent.title);
            notificationHolder.mContentView.setText(notificationsContent.body);
            notificationHolder.mTime.setText(notificationsContent.date);

            // A new listener is attached on every bind, so a recycled row always reports the
            // record it now shows, captured in notificationsContent.
            notificationHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The constructor accepts any listener value, so with a null listener a tap
                    // does nothing.
                    if (null != mListener) {
                        // Notify the active callbacks interface (the activity, if the
                        // fragment is attached to one) that an item has been selected.
                        mListener.onListFragmentInteraction(notificationsContent);
                    }
                }
            });
        } else if (holder instanceof AgentNotificationRecyclerViewAdapterMore.LoadingViewHolder) {
            AgentNotificationRecyclerViewAdapterMore.LoadingViewHolder loadingViewHolder = (AgentNotificationRecyclerViewAdapterMore.LoadingViewHolder) holder;
            // The footer reads isLoading only when it is bound, so calling setLoaded alone does
            // not change a footer already on screen.
            if (!isLoading) {
                loadingViewHolder.no_more_products.setVisibility(View.VISIBLE);
                loadingViewHolder.progressBar.setVisibility(View.GONE);
            } else {
                loadingViewHolder.progressBar.setIndeterminate(true);
                loadingViewHolder.progressBar.setVisibility(View.VISIBLE);
                loadingViewHolder.no_more_products.setVisibility(View.GONE);

            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only the last position, getItemCount() - 1, gets the footer type. With 3 records,
        // positions 0 and 1 bind records and position 2 binds the footer, so list.get is never
        // called for index 2. With a single record, position 0 is the footer.
        return (position != getItemCount() - 1) ? VIEW_TYPE_ITEM : VIEW_TYPE_LOADING;
    }

    @Override
    public int getItemCount() {
        // No extra row is added for the footer, so it takes the slot of the last record, and an
        // empty list gives zero rows.
        return list.size();
    }

    /**
     * True makes the next footer bind show the indeterminate spinner; false makes it show the
     * end-of-data text.
     */
    public void setLoaded(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setMoreLoaderEnable(boolean moreLoaderEnable) {
        this.moreLoaderEnable = moreLoaderEnable;
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mTitle;
        public final TextView mContentView;
        public final TextView mTime;

        public NotificationRecord mItem;

        /**
         * Views are looked up once per holder and reused on every bind of a recycled row.
         */
        public NotificationViewHolder(View view) {
            super(view);
            mView = view;
            mTitle = (TextView) view.findViewById(butterknife.R.id.title);
            mContentView = (TextView) view.findViewById(R.id.title_text_info);
            mTime = (TextView) view.findViewById(R.id.news_time);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }


    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public AppCompatTextView no_more_products;

        /**
         * Both footer views are looked up here so onBindViewHolder can switch their visibility
         * against each other.
         */
        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
            no_more_products = (AppCompatTextView) view.findViewById(R.id.no_more_info);
        }
    }
}
