package com.telnorel.haryana.candidate.utils.fcmnotifications;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telnorel.haryana.candidate.candidate_records.models.NotificationInformation;
import com.telnorel.haryana.candidate.ui_pack.BaseActivity;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.util.Map;

/**
 * The app's pushes from FCM. A new token is kept for the screens that register it with the server
 * (JoinAppMainFragment). A data message, its keys named as the fields of a NotificationRecord, is
 * handed to the host activity on screen: a chat message (notificationType "chat_messages", its
 * ChatMessageBodyResponse JSON in chatContent) to its chat, any other to its notifications. The
 * saved notifications keep every message. FCM calls in on a worker thread, so the work is posted to
 * the main thread.
 */
public class CandidateMessagingService extends FirebaseMessagingService {

    private static final String TAG = "CandidateMessagingService";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onNewToken(String token) {
        if (Constants.isDebug) Log.d(TAG, "onNewToken");
        mMainHandler.post(() -> SessionStorage.getInstance().saveFCMRegIdInPref(token));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (Constants.isDebug) Log.d(TAG, "onMessageReceived: " + data);
        NotificationInformation.NotificationRecord record = NotificationInformation.getCandidateNotifications()
                .getNotificationRecord(data.get("title"), data.get("body"), remoteMessage.getSentTime(),
                        data.get("message"), data.get("imageUrl"), data.get("description"),
                        data.get("candidate_id"), data.get("agent_id"), data.get("roleType"),
                        data.get("notificationType"), data.get("chatContent"),
                        data.get("notificationScopeType"), data.get("notificationDataContent"));
        mMainHandler.post(() -> deliver(record));
    }

    /**
     * The host saves a notification it is given; a chat message, or any message with no host on
     * screen, is saved here.
     */
    private static void deliver(NotificationInformation.NotificationRecord record) {
        BaseActivity host = BaseActivity.getResumedHost();
        boolean isChat = "chat_messages".equalsIgnoreCase(record.notificationType) && !record.chatContent.isEmpty();
        if (host == null || isChat) {
            SessionStorage.getInstance().saveCandidateNotifications(record);
        }
        if (host == null) {
            return;
        }
        if (isChat) {
            host.onChatMessageReceived(record.chatContent);
        } else {
            host.onNotificationReceived(record);
        }
    }
}
