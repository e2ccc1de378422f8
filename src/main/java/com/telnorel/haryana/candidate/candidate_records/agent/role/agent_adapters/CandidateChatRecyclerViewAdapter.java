/*
 * Lists chat conversations. Each row shows the other party's name and photo, the last message text
 * and time, a seen or pending tick, and an unseen-message badge, and tapping a row hands its
 * ChaterDetails to the fragment listener. When more than one conversation is held, getItemCount
 * reports one extra position past the list, and getItemViewType maps that position to a footer
 * row. The footer's spinner or end-of-data text follows the flag set through setLoaded.
 * setUpdatedList swaps in a new backing list, and counts and bindings read whichever list is
 * current at the time of the call.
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
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.ChaterDetails;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.LastMessage;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.SentTo;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.OnLoadMoreListener;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import telnorel.inc.mofar.R;

/**
 * {@link RecyclerView.Adapter} that can display a {@link ChaterDetails} and makes a call to the
 * specified {@link AgentRoleListFragmentListener}.
 */
public class CandidateChatRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 0x00;
    private static final int VIEW_TYPE_LOADING = 0x01;
    private final String TAG = CandidateChatRecyclerViewAdapter.class.getName();
    protected List<ChaterDetails> list;
    LocalParentFragmentListUpdateListener mFragmentViewUpdateLister;
    protected Context context;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean isLoading;
    private final AgentRoleListFragmentListener mListener;

    public CandidateChatRecyclerViewAdapter(List<ChaterDetails> items, AgentRoleListFragmentListener listener, LocalParentFragmentListUpdateListener mFragmentViewUpdateLister) {
        this.list = items;
        mListener = listener;
        this.mFragmentViewUpdateLister= mFragmentViewUpdateLister;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The shared context field is refreshed from the parent on every creation and used for
        // inflation here.
        context = parent.getContext();
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.fragment_chat_user_info_list_item, parent, false);
            return new CandidateChatRecyclerViewAdapter.ChaterInfoViewHolder(view);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_loading_item, parent, false);
            return new CandidateChatRecyclerViewAdapter.LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (Constants.isDebug)
            Log.d(TAG, "onBindViewHolder: ");
        // Footer positions get a LoadingViewHolder from onCreateViewHolder, so only conversation
        // positions reach list.get below.
        if (holder instanceof CandidateChatRecyclerViewAdapter.ChaterInfoViewHolder) {
            CandidateChatRecyclerViewAdapter.ChaterInfoViewHolder chaterInfoViewHolder = (CandidateChatRecyclerViewAdapter.ChaterInfoViewHolder) holder;
            final ChaterDetails item = list.get(position);
            LastMessage lastmessage = item.getLastMessage();
            SentTo sentTo = item.getSentTo();

            chaterInfoViewHolder.mSenderUserName.setText(sentTo.getName());
            chaterInfoViewHolder.mMessage.setText(lastmessage.getMsg());
            // A null send time becomes empty text through getDisplayText.
            chaterInfoViewHolder.mMessageTime.setText(getDisplayText(lastmessage.getSentAt()));
            // The drawable goes in the right-hand slot of the time text. A null seen time shows
            // the pending tick, and any other value shows the received tick. Both branches set it,
            // so a recycled row never keeps the previous item's icon.
            if (lastmessage.getSeenAt() == null) {
                chaterInfoViewHolder.mMessageTime.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_check_symbol_pending,0);
            } else {
                chaterInfoViewHolder.mMessageTime.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_check_symbol_recieved,0);
            }
            // Appending "" turns the int into a non-null string, for example 5 becomes "5", so
            // getDisplayText returns it unchanged.
            chaterInfoViewHolder.mUnseenCount.setText(getDisplayText(item.getUnSeenMessageCount()+""));

            // A count of 0 hides the badge instead of showing "0".
            if(item.getUnSeenMessageCount()==0){
                chaterInfoViewHolder.mUnseenCount.setVisibility(View.GONE);
            } else {
                // Recycled views may have been hidden for an earlier item
                chaterInfoViewHolder.mUnseenCount.setVisibility(View.VISIBLE);
            }
             // The image URL is the base picture address followed by the photo path. The avatar
             // drawable shows while the image loads and stays if the load fails.
             Picasso.get()
                    .load(Constants.BASE_URL_SW_INCHARGE_PIC + sentTo.getPhoto())
                    .placeholder(R.drawable.ic_avatar)
                    .error(R.drawable.ic_avatar)
                    .into(chaterInfoViewHolder.imageUrl);

            // The listener is reattached on each bind so a recycled row reports the conversation
            // it now shows, captured in item.
            chaterInfoViewHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(item);

                }
            });
        } else if (holder instanceof CandidateChatRecyclerViewAdapter.LoadingViewHolder) {
            CandidateChatRecyclerViewAdapter.LoadingViewHolder loadingViewHolder = (CandidateChatRecyclerViewAdapter.LoadingViewHolder) holder;
            // The footer state is read from isLoading at bind time, so a new setLoaded value shows
            // only after the footer is bound again.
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
        // Only the position one past the last list index becomes the footer, and only when more
        // than one conversation is held. With 3 conversations, getItemCount is 4, positions 0 to 2
        // are items and position 3 is the footer.
        int listCOunt = list.size();
        boolean isLastItemLoading = (position == listCOunt && listCOunt > 1);
        Log.d(TAG, "getItemViewType: " + position + "  count " + listCOunt);
        Log.d(TAG, "getItemViewType: " + isLastItemLoading);
        return !isLastItemLoading ? VIEW_TYPE_ITEM : VIEW_TYPE_LOADING;
    }

    @Override
    public int getItemCount() {

        // One footer position is appended only for two or more conversations. For example, 1
        // conversation gives 1 row and no footer, and 0 gives 0 rows.
        return list.size() > 1 ? list.size() + 1 : list.size();
    }

    public void setLoaded(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Turns a null string into "" so setText gets empty text for a missing value.
     */
    private CharSequence getDisplayText(String string) {

        if (string == null)
            return "";
        else
            return string;
    }

    /**
     * Replaces the list reference that getItemCount, getItemViewType and binding read from. The
     * method itself sends no change notification to the RecyclerView.
     */
    public void setUpdatedList(List<ChaterDetails> responseList)
    {
        list=responseList;
    }



    /**
     * Holds the row views so each bind only sets text, icons and visibility without searching the
     * layout again.
     */
    public class ChaterInfoViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mChatId;
        public final TextView mSenderUserName;
        public final TextView mMessage;
        public final TextView mMessageTime;
        public final TextView mUnseenCount;
        public final CircleImageView imageUrl;
        public LastMessage lastMessage;

        public ChaterInfoViewHolder(View view) {
            super(view);
            mView = view;
            mChatId = (TextView) view.findViewById(R.id.id);
            mSenderUserName = (TextView) view.findViewById(R.id.user_profile_name);
            mMessage = (TextView) view.findViewById(R.id.chatMessage);
            mMessageTime = (TextView) view.findViewById(R.id.last_seen_time);
            mUnseenCount = (TextView) view.findViewById(R.id.msg_count);
            imageUrl = (CircleImageView) view.findViewById(R.id.chatThumb);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mSenderUserName.getText() + "'";
        }
    }


    /**
     * Both footer views are looked up here so onBindViewHolder can show one and hide the other.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public AppCompatTextView no_more_data;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
            no_more_data = (AppCompatTextView) view.findViewById(R.id.no_more_info);
        }
    }
}
