/*
 * Shows stored notifications in a RecyclerView, supports filtering by role type, and handles
 * opening, deleting and clearing them. It keeps two lists: originalList holds every notification
 * and mValues holds what is displayed. Both start as the same list object, and the Filter swaps
 * mValues for a filtered list or back to originalList. Taps are routed by notification type: chat
 * messages first store the selected chatter in AppProvider, social-media items open the platform
 * app when the user is logged out, and all others go straight to the listener. Deletes and clears
 * go through a confirmation dialog, save originalList to SessionStorage and report an empty list
 * to the host fragment.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.ChaterDetails;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.SentTo;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.response.SocialItem;
import com.telnorel.haryana.candidate.candidate_records.models.NotificationInformation;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.chatresponse.events.ChatMsgNotificationResponse;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.GooglePlayStoreOpener;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

public class CandidateNotificationRecyclerViewAdapter extends RecyclerView.Adapter<CandidateNotificationRecyclerViewAdapter.ViewHolder> implements Filterable {
    private static final String TAG = "CandidateNotificationRecyclerViewAdapter";
    /**
     * Receives tapped records and social-media messages; when it is null, taps on rows do nothing.
     */
    private final AgentRoleListFragmentListener mListener;
    /**
     * Processing code that makes displayAlert delete one record; code 1 clears the displayed
     * records instead.
     */
    private static final int DELETE_RECORD = 99;
    /**
     * The rows shown right now; the filter replaces this reference as a whole.
     */
    private List<NotificationInformation.NotificationRecord> mValues;
    /**
     * The full set of notifications; filtering reads from it, and deletes are saved from it.
     */
    protected List<NotificationInformation.NotificationRecord> originalList;
    LocalParentFragmentListUpdateListener mFragmentViewUpdateLister;
    private int alreadyShownColor = -1;
    private int notShownColor = -1;
    /**
     * Taken from an inflated row in onCreateViewHolder and used by the delete and social-media
     * click handlers. It is set before those handlers run, because a holder is always created
     * before it is bound.
     */
    private Context mContext;

    public CandidateNotificationRecyclerViewAdapter(List<NotificationInformation.NotificationRecord> items,
                                                    AgentRoleListFragmentListener listener,
                                                    LocalParentFragmentListUpdateListener mFragmentViewUpdateLister) {
        mValues = items;
        mListener = listener;
        this.originalList = items;
        this.mFragmentViewUpdateLister = mFragmentViewUpdateLister;
    }

    /**
     * Same as notify; takes the new full list.
     */
    public void setUpdatedList(List<NotificationInformation.NotificationRecord> items) {
        notify(items);
    }

    /**
     * Replaces the contents of originalList in place rather than its reference, so mValues also
     * shows the new items when it still points to the same list. If originalList is null, the
     * given list is used directly.
     */
    public void notify(List<NotificationInformation.NotificationRecord> list) {
        if (originalList != null) {
            originalList.clear();
            originalList.addAll(list);
        } else {
            originalList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_notification, parent, false);


        alreadyShownColor = view.getContext().getResources().getColor(R.color.cardview_light_background);
        notShownColor = view.getContext().getResources().getColor(R.color.common_google_signin_btn_text_light_focused);
        mContext = view.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The record at this position of the displayed list, not the full list.
        holder.mItem = mValues.get(position);
        final NotificationInformation.NotificationRecord record = holder.mItem;
        holder.mIdView.setText(mValues.get(position).title);
        holder.mContentView.setText(mValues.get(position).body);
        holder.mTimeOfNotification.setText(mValues.get(position).date);

        // The delete icon asks for confirmation, using the record's body as the message;
        // DELETE_RECORD makes the confirm button remove this record.
        holder.mDeleteInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                displayAlert(mContext.getResources().getString(R.string.delete), holder.mItem.body, DELETE_RECORD, mContext, holder.mItem);
            }
        });

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Every tap marks the record as shown, before the type-specific handling.
                    holder.mItem.isShown = true;
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.

                    if (record != null && record.notificationType != null &&
                            "chat_messages".equalsIgnoreCase(record.notificationType)
                            && record.chatContent != null && !record.chatContent.isEmpty()) {
                        // Chat notifications carry their message as JSON in chatContent. The
                        // parsed ids are turned into strings, so a chat id of 7 becomes "7". The
                        // chatter is stored in AppProvider before the listener is called, so it is
                        // already set when the listener runs.
                        ChatMsgNotificationResponse chatMsgNotificationResponse = new Gson().fromJson(record.chatContent, ChatMsgNotificationResponse.class);
                        ChaterDetails chater = new ChaterDetails();
                        chater.setChatId("" + chatMsgNotificationResponse.getChatId());
                        chater.setMyId(chatMsgNotificationResponse.getSentTo());
                        SentTo sentTo = new SentTo();
                        sentTo.setName(chatMsgNotificationResponse.getSenderName());
                        sentTo.setId("" + chatMsgNotificationResponse.getSentBy());
                        chater.setSentTo(sentTo);
                        chater.setType(chatMsgNotificationResponse.getType());
                        AppProvider.getInstance().setSelectedChater(chater);
                        mListener.onListFragmentInteraction(record);
                    } else if (record != null && record.notificationType != null
                            && "social_media".equalsIgnoreCase(record.notificationType) && record.notificationScopeType != null
                            && !record.notificationDataContent.isEmpty()) {
                        // Social-media notifications need a scope type and non-empty data content;
                        // either scope value parses the content as a SocialItem.
                        SocialItem socialItem = null;
                        if ("private".equalsIgnoreCase(record.notificationScopeType)) {

                           socialItem = new Gson().fromJson(record.notificationDataContent, SocialItem.class);
                        } else {

                            socialItem = new Gson().fromJson(record.notificationDataContent, SocialItem.class);

                        }if(SessionStorage.getInstance().isLoggedIn()){
                            mListener.onListFragmentInteraction(record);
                        }else {
                            openPfApp(mContext, socialItem);
                        }

                    } else {
                        mListener.onListFragmentInteraction(record);
                    }

                }
            }
        });
    }

    /**
     * Copies the item's comment text to the clipboard when present, opens the link in the app that
     * matches pfType, and then reports the item through sendMessage. An unknown pfType opens
     * nothing, but the message is still sent. Example: an id of 42 gives "social_media42".
     */
    private void openPfApp(Context context, SocialItem socialItem) {
        if ((socialItem.getCommentMsg() != null) && (!socialItem.getCommentMsg().isEmpty())) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Source Text", socialItem.getCommentMsg());
            clipboard.setPrimaryClip(clip);
        }

        switch (socialItem.getPfType()) {
            case "facebook":
                GooglePlayStoreOpener.getInstance().openFBPage(context, socialItem.getLink(), socialItem.getLink());
                break;
            case "twitter":
                GooglePlayStoreOpener.getInstance().openTwitterApp(context, socialItem.getLink(), socialItem.getLink());
                break;
            case "whatsapp":
                GooglePlayStoreOpener.getInstance().openWhatsAppSendMessage(context, socialItem.getLink());
                break;
            case "instagram":
                GooglePlayStoreOpener.getInstance().openInstagramPost(context, socialItem.getLink());
                break;
            default:
                break;
        }
        mListener.sendMessage("social_media" + socialItem.getId());
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Sets the record's setStatus field to 0 and removes the record from both lists, because after
     * filtering mValues can be a separate list. The full list is then saved; the cast requires
     * originalList to be an ArrayList at runtime. When nothing is left, the host gets "No Record
     * Found".
     */
    private void deleteNotification(final NotificationInformation.NotificationRecord mItem) {
        mItem.setStatus = 0;
        mValues.remove(mItem);
        originalList.remove(mItem);
        notifyDataSetChanged();
        SessionStorage.getInstance().saveCandidateNotificationsList((ArrayList) originalList);
        if (originalList.size() <= 0) {
            mFragmentViewUpdateLister.adapterResponse("No Record Found");
        }

    }

    /**
     * Shows the confirmation dialog with code 1 and no record, so confirming clears the displayed
     * notifications.
     */
    public void clearAllNotificatons(final Context context) {
        displayAlert(context.getResources().getString(R.string.clear_all), context.getResources().getString(R.string.clear_all_message), 1, context, null);
    }

    /**
     * Builds the yes/no dialog shared by delete and clear, with processing_code picking the action
     * on confirm. "No" cancels and changes nothing; any code other than DELETE_RECORD or 1 only
     * logs.
     */
    private void displayAlert(String title, String contentMessage, final int processing_code,
                              final Context context, final NotificationInformation.NotificationRecord mItemId) {

        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(contentMessage)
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
                        switch (processing_code) {
                            case DELETE_RECORD:
                                sDialog.dismiss();
                                deleteNotification(mItemId);
                                break;

                            case 1:
                                sDialog.dismiss();
                                clearNotification();
                                break;
                            default:
                                Log.d(TAG, "onClick: ");
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Removes only the displayed records from the full list, so with a role filter active,
     * notifications of other roles stay. Without a filter, both fields name one list and
     * everything is removed. In either case the host is told "No Record Found".
     */
    private void clearNotification() {
        originalList.removeAll(mValues);
        mValues.clear();
        notifyDataSetChanged();
        SessionStorage.getInstance().saveCandidateNotificationsList((ArrayList) originalList);
        mFragmentViewUpdateLister.adapterResponse("No Record Found");
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the main
     * thread, so mValues is only replaced on the main thread.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Points mValues at the result, which for an empty query is originalList itself
                // rather than a copy. An empty result tells the host "No Record Found".
                mValues = (List<NotificationInformation.NotificationRecord>) results.values;
                int listSize = mValues.size();
                if (Constants.isDebug) {
                    Log.d(TAG, "publishResults: " + mValues.size());
                }
                notifyDataSetChanged();
                if (listSize <= 0) {
                    mFragmentViewUpdateLister.adapterResponse("No Record Found");
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence s) {
                // An empty query restores the full list; any other query is lower-cased and
                // matched by getFilteredResults.
                List<NotificationInformation.NotificationRecord> filteredRes = s.length() == 0 ? originalList : getFilteredResults(s.toString().toLowerCase());
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredRes;
                return filterResults;
            }
        };
    }

    /**
     * Keeps items whose lower-cased roleType equals the constraint exactly; a partial match is not
     * enough. Example: "agent" matches roleType "Agent" but not "Agents". A null constraint copies
     * every item into a new list.
     */
    protected List<NotificationInformation.NotificationRecord> getFilteredResults(String constraint) {
        List<NotificationInformation.NotificationRecord> results = new ArrayList<>();
        if (constraint != null) {
            for (NotificationInformation.NotificationRecord item : originalList) {
                if (item.roleType.toLowerCase().equals(constraint)) {
                    results.add(item);
                }
            }
        } else {

            for (NotificationInformation.NotificationRecord item : originalList) {
                results.add(item);
            }
        }
        return results;
    }

    /**
     * Views for one notification row; mItem is the record last bound to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mIdView;
        public final TextView mTimeOfNotification;
        public final TextView mContentView;
        public final ImageView mDeleteInfo;
        public NotificationInformation.NotificationRecord mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mIdView = (TextView) view.findViewById(R.id.notification_title);
            mContentView = (TextView) view.findViewById(R.id.notification_message);
            mDeleteInfo = (ImageView) view.findViewById(R.id.notification_message_delete);
            mTimeOfNotification = (TextView) view.findViewById(R.id.time);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }
}
