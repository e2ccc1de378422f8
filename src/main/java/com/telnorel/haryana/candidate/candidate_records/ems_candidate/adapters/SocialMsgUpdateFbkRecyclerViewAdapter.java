/*
 * Lists social media items; each row shows a platform icon and background picked from its platform
 * type, a title, a repost count and a message. Tapping a row copies its comment text, if there is
 * any, to the clipboard and keeps a toast up for about seven seconds. The tap then passes the link
 * to the opener method for its platform and sends the item id to the listener. The row count is
 * the list size alone, and the footer holder shows a spinner or a no-more-data text depending on
 * the flag set through setLoaded.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters;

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

public class SocialMsgUpdateFbkRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private OnLoadMoreListener mOnLoadMoreListener;

    private final String TAG = SocialMsgUpdateFbkRecyclerViewAdapter.class.getName();

    /**
     * The count, type and bind methods read this list; setUpdatedList replaces it without
     * notifying.
     */
    protected List<SocialItem> list;

    /**
     * Receives the "social_media" message after every row tap, so it must be non-null once rows
     * can be clicked.
     */
    private final AgentRoleListFragmentListener mListener;
    LocalParentFragmentListUpdateListener mFragmentViewUpdateLister;

    /**
     * Set from the parent in onCreateViewHolder and used later by showToast, so a holder must
     * exist before a toast can be built.
     */
    protected Context context;
    private boolean isLoading;



    private final int VIEW_TYPE_ITEM = 0;

    private final int VIEW_TYPE_LOADING = 1;


    public SocialMsgUpdateFbkRecyclerViewAdapter(List<SocialItem> items,
                                                 AgentRoleListFragmentListener listener,
                                                 LocalParentFragmentListUpdateListener item) {
        list = items;
        mListener = listener;
        mFragmentViewUpdateLister = item;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.fragment_social_media_fdbk_list_item, parent, false);
            return new SocialLinkInfoViewHolder(view);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (Constants.isDebug) Log.d(TAG, "onBindViewHolder: ");
        if (holder instanceof SocialLinkInfoViewHolder) {
            SocialLinkInfoViewHolder viewHolder = (SocialLinkInfoViewHolder) holder;
            final SocialItem item = list.get(position);
            // Sets the icon and the row background, but only for the four platform types iconSetup
            // handles.
            iconSetup(viewHolder.pf_logo,viewHolder.mView,item);
            viewHolder.heading.setText(item.getTitle());
            // Appending an empty string passes text to setText, whatever type the repost count
            // has.
            viewHolder.pf_action_count.setText(item.getReposted() + "");
            viewHolder.actionMsg.setText(item.getMessage());
            // The listener captures the item bound at this position, so a tap acts on the item
            // last bound to that view.
            viewHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  openPfApp(v.getContext(), item);
                }
            });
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




    /**
     * Kept in a field so the timer callbacks can show the same toast again and cancel it at the
     * end.
     */
    private Toast mToastToShow ;

    /**
     * The toast is shown at once, shown again on each one-second tick of a 7000 ms countdown, and
     * cancelled when the countdown finishes, so it stays up about seven seconds instead of the
     * LENGTH_LONG time. Each call builds a new toast and timer and replaces the field, so an
     * earlier timer's callbacks then act on the newer toast.
     */
    public void showToast() {
        // Set the toast and duration
        int toastDurationInMilliSeconds = 7000;
        mToastToShow = Toast.makeText(context, R.string.clip_board_copy_msg, Toast.LENGTH_LONG);

        // Set the countdown to display the toast
        CountDownTimer toastCountDown;
        toastCountDown = new CountDownTimer(toastDurationInMilliSeconds, 1000 /*Tick duration*/) {
            public void onTick(long millisUntilFinished) {
                mToastToShow.show();
            }
            public void onFinish() {
                mToastToShow.cancel();
            }
        };

        // Show the toast and starts the countdown
        mToastToShow.show();
        toastCountDown.start();
    }

    private void openPfApp(Context context,SocialItem item) {

        // A null or empty comment text skips the clipboard and the toast, but the platform link
        // still opens.
        if (item.getCommentMsg()!=null&& !item.getCommentMsg().isEmpty()) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Source Text", item.getCommentMsg());
            clipboard.setPrimaryClip(clip);
            showToast();
        }

        // Switching on a null platform type throws NullPointerException; an unknown type opens
        // nothing but still reaches the listener call below.
        switch (item.getPfType()){
            case "facebook":
                // The Facebook and Twitter openers get the same link for both of their link
                // arguments.
                GooglePlayStoreOpener.getInstance().openFBPage(context, item.getLink(), item.getLink());
                break;
            case "instagram":
                GooglePlayStoreOpener.getInstance().openInstagramPost(context, item.getLink());
                break;
            case "twitter":
                GooglePlayStoreOpener.getInstance().openTwitterApp(context, item.getLink(), item.getLink());
                break;
            case "whatsapp":
                GooglePlayStoreOpener.getInstance().openWhatsAppSendMessage(context, item.getLink());
                break;
            default:
                break;
        }

        // The prefix is followed directly by the id, so id 12 gives "social_media12".
        mListener.sendMessage("social_media" + item.getId());
    }

    /**
     * Matches the same platform type strings as openPfApp, so a new platform needs a case in both
     * switches.
     */
    private void iconSetup(ImageView icon,View bgView,SocialItem item){

        switch (item.getPfType()){
            case "facebook":
                icon.setImageResource(R.drawable.ic_facebook_fa);
                bgView.setBackgroundResource(R.drawable.ic_facebook_bg);
                break;
            case "instagram":
                icon.setImageResource(R.drawable.ic_instagram_fa);
                bgView.setBackgroundResource(R.drawable.ic_instagram_bg);
                break;
            case "twitter":
                icon.setImageResource(R.drawable.ic_twitter_fa);
                bgView.setBackgroundResource(R.drawable.ic_twitter_bg);
                break;
            case "whatsapp":
                icon.setImageResource(R.drawable.ic_whatsapp);
                bgView.setBackgroundResource(R.drawable.ic_whatsapp_bg);
                break;
            default:
                break;
        }
    }

    //Display validation method
    private CharSequence getDisplayText(String msg) {
        return msg == null ? "" : msg;
    }

    @Override
    public int getItemViewType(int position) {
        int totalItemCount = getItemCount();
        boolean isLoader = (position == totalItemCount && totalItemCount > 1);


        Log.d(TAG, "getItemViewType: " + position + "  count " + totalItemCount);
        Log.d(TAG, "getItemViewType: " + isLoader);
        return isLoader ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {

        return list.size();
    }


    /**
     * Holder for a social row; it looks up its four views once so that every bind reuses them.
     */
    public class SocialLinkInfoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView pf_logo;
        public final TextView heading, pf_action_count,actionMsg;

        public final View mView;

        public SocialLinkInfoViewHolder(View view) {
            super(view);
            mView = view;
            pf_logo = mView.findViewById(R.id.pf_logo);
            heading = mView.findViewById(R.id.heading);
            actionMsg = mView.findViewById(R.id.action_msg);
            pf_action_count = mView.findViewById(R.id.pf_action_count);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + heading.getText() + "'";
        }
    }


    /**
     * Only stores the flag that a bound footer reads.
     */
    public void setLoaded(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public AppCompatTextView no_more_data;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
            no_more_data = (AppCompatTextView) view.findViewById(R.id.no_more_info);
        }
    }


    /**
     * Replaces the list reference without notifying the adapter.
     */
    public void setUpdatedList(List<SocialItem> items) {
        this.list = items;
    }


}
