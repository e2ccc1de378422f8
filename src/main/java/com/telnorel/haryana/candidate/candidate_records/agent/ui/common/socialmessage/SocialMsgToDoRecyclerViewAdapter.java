/*
 * Adapter that shows SocialItem rows with a platform icon and background, a title and a message,
 * followed by one footer row. The footer shows a spinner while the loading flag is set and a "no
 * more" text otherwise. Tapping a row copies its comment text to the clipboard with a repeated
 * toast, opens the matching platform through GooglePlayStoreOpener, and reports "social_media"
 * plus the item id to the listener. The fragment supplies the list through setUpdatedList and
 * drives the flag through setLoaded.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.response.SocialItem;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.GooglePlayStoreOpener;
import com.telnorel.haryana.candidate.utils.OnLoadMoreListener;

import java.util.List;

import telnorel.inc.mofar.R;

/**
 * {@link RecyclerView.Adapter} that can display a {@link SocialItem}.
 */
public class SocialMsgToDoRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view-type values tell message rows apart from the footer row in getItemViewType and
     * onCreateViewHolder.
     */
    private final String TAG = SocialMsgToDoRecyclerViewAdapter.class.getName();
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * Taken from the parent in onCreateViewHolder and used later by showToast, so it is null until
     * the first holder has been created.
     */
    protected Context context;
    protected List<SocialItem> list;
    private final AgentRoleListFragmentListener mListener;
    /**
     * Set by the fragment through setLoaded and read when the footer is bound.
     */
    private boolean isLoading;
    private OnLoadMoreListener mOnLoadMoreListener;
    LocalParentFragmentListUpdateListener mFragmentViewUpdateLister;
    /**
     * Kept in a field so the timer's ticks re-show and finally cancel the same toast.
     */
    private Toast mToastToShow;

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }


    public SocialMsgToDoRecyclerViewAdapter(List<SocialItem> items, AgentRoleListFragmentListener listener, LocalParentFragmentListUpdateListener mFragmentViewUpdateLister) {
        list = items;
        mListener = listener;
        this.mFragmentViewUpdateLister = mFragmentViewUpdateLister;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        View view;
        // Any view type other than the item type inflates the footer layout.
        if (viewType == VIEW_TYPE_ITEM) {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.fragment_social_media_to_do_list_item, parent, false);
            return new SocialLinkInfoViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        if (Constants.isDebug)
            Log.d(TAG, "onBindViewHolder: ");
        if (viewHolder instanceof SocialLinkInfoViewHolder) {
            final SocialLinkInfoViewHolder holder = (SocialLinkInfoViewHolder) viewHolder;

            // Message rows only occur at positions below list.size(), so this get stays in range.
            final SocialItem item = list.get(position);
            iconSetup(holder.pf_logo, holder.mView, item);
            holder.heading.setText(item.getTitle());
            holder.actionMsg.setText(item.getMessage());
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPfApp(v.getContext(), item);
                }
            });
        } else if (viewHolder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
            // The footer shows the flag's value at the time it is bound; the fragment's
            // notifyDataSetChanged makes it bind again.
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

    public void showToast() {

        mToastToShow = Toast.makeText(context, R.string.clip_board_copy_msg, Toast.LENGTH_LONG);
        CountDownTimer toastCountDown;
        // Re-shows the toast every second so it stays visible for 7 seconds
        toastCountDown = new CountDownTimer(7000, 1000) {
            public void onTick(long millisUntilFinished) {
                mToastToShow.show();
            }

            public void onFinish() {
                mToastToShow.cancel();
            }
        };

        mToastToShow.show();
        toastCountDown.start();

    }

    private void openPfApp(Context context, SocialItem data) {

        // The comment text is copied only when it is non-empty, so it can be pasted into the
        // platform app opened next.
        if (data.getCommentMsg() != null && !data.getCommentMsg().isEmpty()) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Source Text", data.getCommentMsg());
            cm.setPrimaryClip(clip);
            showToast();
        }

        String pf_type = data.getPfType();
        // A switch on a null String throws NullPointerException; an unknown type opens nothing but
        // still reaches the sendMessage call.
        switch (pf_type) {
            case "twitter":
                GooglePlayStoreOpener.getInstance().openTwitterApp(context, data.getLink(), data.getLink());
                break;
            case "instagram":
                GooglePlayStoreOpener.getInstance().openInstagramPost(context, data.getLink());
                break;
            case "whatsapp":
                // WhatsApp is the only platform that is also handed the comment text.
                GooglePlayStoreOpener.getInstance().openWhatsAppSocialMessage(context, data.getLink(), data.getCommentMsg());
                break;
            case "facebook":
                GooglePlayStoreOpener.getInstance().openFBPage(context, data.getLink(), data.getLink());
                break;
        }
        // Sent on every tap, whichever platform branch ran.
        mListener.sendMessage("social_media" + data.getId());
    }

    private void iconSetup(ImageView logo, View baseView, SocialItem item) {

        String pf_type = item.getPfType();
        // An unknown type leaves the logo and background at whatever the reused view already
        // showed.
        switch (pf_type) {
            case "twitter":
                logo.setImageResource(R.drawable.ic_twitter_fa);
                baseView.setBackgroundResource(R.drawable.ic_twitter_bg);
                break;
            case "instagram":
                logo.setImageResource(R.drawable.ic_instagram_fa);
                baseView.setBackgroundResource(R.drawable.ic_instagram_bg);
                break;
            case "whatsapp":
                logo.setImageResource(R.drawable.ic_whatsapp);
                baseView.setBackgroundResource(R.drawable.ic_whatsapp_bg);
                break;
            case "facebook":
                logo.setImageResource(R.drawable.ic_facebook_fa);
                baseView.setBackgroundResource(R.drawable.ic_facebook_bg);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items there are 6 rows and position 5 is the footer; with 1 item there is no
        // footer, so position 1 never occurs.
        int count = list.size();
        // A row is a loading row only when its position equals the list size and there are at
        // least two items; otherwise it is a message row.
        boolean status = (position == count && count > 1);
        Log.d(TAG, "getItemViewType: " + position + "  count " + count);
        Log.d(TAG, "getItemViewType: " + status);
        return (status ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM);
    }

    @Override
    public int getItemCount() {
        // One extra row is added for loading when the list has at least two items.
        return list.size() > 1 ? list.size() + 1 : list.size();
    }

    /**
     * true while a page request is pending; the fragment sets it from the scroll listener and
     * clears it in updateAdapterData.
     */
    public void setLoaded(boolean status) {
        isLoading = status;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged afterwards.
     */
    public void setUpdatedList(List<SocialItem> updatedList) {
        list = updatedList;
    }

    private CharSequence getDisplayText(String cov_id) {
        return cov_id == null ? "" : cov_id;
    }

    /**
     * Holds the footer's spinner and its "no more" text, one of which is visible at a time.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public AppCompatTextView no_more_data;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar1);
            no_more_data = view.findViewById(R.id.no_more_info);
        }
    }

    /**
     * Holds the views of one message row; mView is the whole row, which gets both the platform
     * background and the click listener.
     */
    public class SocialLinkInfoViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView pf_logo;
        public final TextView heading;
        public final TextView actionMsg;
        public final ImageView pf_action;

        public SocialLinkInfoViewHolder(View view) {
            super(view);
            mView = view;
            pf_logo = view.findViewById(R.id.pf_logo);
            heading = view.findViewById(R.id.heading);
            actionMsg = view.findViewById(R.id.action_msg);
            pf_action = view.findViewById(R.id.pf_action);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + heading.getText() + "'";
        }
    }
}
