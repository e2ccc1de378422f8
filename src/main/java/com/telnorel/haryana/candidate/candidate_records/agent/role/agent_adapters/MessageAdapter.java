/*
 * Shows a chat conversation in a RecyclerView, using one row layout for messages the current user
 * sent and another for messages received. getItemViewType compares each message's sender with
 * Constants.currentUserId. onCreateViewHolder builds the matching holder, and onBindViewHolder
 * casts the holder back by that same view type. Received rows take their name and avatar from the
 * ChatUser set through setNextChatUserInfo. displayDialog asks for confirmation and then removes a
 * message from the shared list and redraws.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.agent.role.ChatUser;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.ChatMessageInfo;
import com.telnorel.haryana.candidate.utils.Constants;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import telnorel.inc.mofar.R;

public class MessageAdapter extends RecyclerView.Adapter {
    private static final String TAG = MessageAdapter.class.getSimpleName();
    /**
     * ReceivedMessageHolder.bind reads this without a null check, so it must be set before any
     * received message is bound.
     */
    private ChatUser nextChatUser;

    private Context mContext;
    private List<ChatMessageInfo> mMessageList;

    private static final int VIEW_TYPE_MESSAGE_SENT = 1;
    private static final int VIEW_TYPE_MESSAGE_RECEIVED = 2;

    public MessageAdapter(Context context, List<ChatMessageInfo> messageList) {
        mContext = context;
        mMessageList = messageList;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null; the adapter shows it directly, so
        // changes made to it elsewhere appear after a notify.
        return mMessageList.size();
    }

    // Determines the appropriate ViewType according to the sender of the message.
    @Override
    public int getItemViewType(int position) {

        // getSentBy must hold a decimal integer, or parseInt throws NumberFormatException. For
        // example "42" counts as sent when currentUserId is 42.
        if (Integer.parseInt(mMessageList.get(position).getSentBy()) == Constants.currentUserId) {
            // If the current user is the sender of the message
            return VIEW_TYPE_MESSAGE_SENT;
        } else {
            // If some other user sent the message
            return VIEW_TYPE_MESSAGE_RECEIVED;
        }
    }

    // Inflates the appropriate layout according to the ViewType.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == VIEW_TYPE_MESSAGE_SENT) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.message_sent_item_log, parent, false);
            return new SentMessageHolder(view);
        } else if (viewType == VIEW_TYPE_MESSAGE_RECEIVED) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.chat_message_layout, parent, false);
            return new ReceivedMessageHolder(view);
        }

        // getItemViewType returns only 1 or 2, so this branch is reached only if the view types
        // change.
        return null;
    }

    // Passes the message object to a ViewHolder so that the contents can be bound to UI.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatMessageInfo message = (ChatMessageInfo) mMessageList.get(position);

        // The holder's own view type matches the class built in onCreateViewHolder, which is what
        // makes each cast below valid.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_MESSAGE_SENT:
                ((SentMessageHolder) holder).bind(message);
                break;
            case VIEW_TYPE_MESSAGE_RECEIVED:
                ((ReceivedMessageHolder) holder).bind(message);
                break;
        }
    }

    public void setNextChatUserInfo(ChatUser nextChatUserInfo) {
        this.nextChatUser = nextChatUserInfo;
    }


    private class SentMessageHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        TextView messageText, timeText;
        TextView msg_status;

        SentMessageHolder(View itemView) {
            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id.text_message_body);
            timeText = (TextView) itemView.findViewById(R.id.text_message_time);
            msg_status = (TextView) itemView.findViewById(R.id.last_seen_time_status);
        }

        void bind(final ChatMessageInfo item) {
            messageText.setOnLongClickListener(this);
            messageText.setText(item.getMsg());
            // A message with no seen time shows the pending check icon; any non-null seen time
            // shows the received icon.
            if (item.getSeenAt() == null)
                msg_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_symbol_pending, 0, 0, 0);
            else
                msg_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_symbol_recieved, 0, 0, 0);


            timeText.setText(item.getSentAt());
        }

        @Override
        public boolean onLongClick(View view) {
            Log.d(TAG, "onLongClick: ");
            // Returning false leaves the long press unconsumed, so other long-click handling on
            // the view still runs.
            return false;
        }
    }

    private class ReceivedMessageHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        TextView messageText, timeText, nameText;
        public final CircleImageView profileImage;

        ReceivedMessageHolder(View itemView) {
            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id.text_message_body);
            timeText = (TextView) itemView.findViewById(R.id.text_message_time);
            nameText = (TextView) itemView.findViewById(R.id.text_message_name);
            profileImage = (CircleImageView) itemView.findViewById(R.id.image_message_profile);

        }

        void bind(ChatMessageInfo message) {
            messageText.setText(message.getMsg());

            timeText.setText(message.getSentAt());
            // Every received row shows the same nickname and image, because they come from the
            // single nextChatUser rather than from the message.
            nameText.setText(nextChatUser.getNickname());

            // Insert the profile image from the URL into the ImageView.
            Picasso.get().load(Constants.BASE_URL_SW_INCHARGE_PIC + nextChatUser.getImgProfileurl()).error(R.drawable.ic_avatar).into(profileImage);
        }

        @Override
        public boolean onLongClick(View view) {
            Log.d(TAG, "onLongClick: ");

            return false;
        }
    }

    /**
     * mContext must be able to host an AlertDialog. The item is removed only when the positive
     * button is pressed.
     */
    void displayDialog(final ChatMessageInfo item) {

        new AlertDialog.Builder(mContext)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(mContext.getResources().getString(R.string.delete))
                .setMessage(mContext.getResources().getString(R.string.delete_chat_message))
                .setPositiveButton(mContext.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // remove(Object) deletes the first element equal to item.
                        // notifyDataSetChanged then rebinds every row.
                        mMessageList.remove(item);
                        notifyDataSetChanged();
                    }

                })
                .setNegativeButton(mContext.getResources().getString(R.string.no), null)
                .show();
    }
}
