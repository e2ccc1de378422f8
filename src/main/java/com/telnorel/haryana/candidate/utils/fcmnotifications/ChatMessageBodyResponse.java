package com.telnorel.haryana.candidate.utils.fcmnotifications;

import com.google.gson.annotations.SerializedName;

/**
 * Chat message carried by a push notification.
 */
public class ChatMessageBodyResponse {

    @SerializedName("chat_id")
    private int chatId;

    @SerializedName("msg")
    private String msg;

    @SerializedName("sent_by")
    private int sentBy;

    public int getChatId() {
        return chatId;
    }

    public String getMsg() {
        return msg;
    }

    public int getSentBy() {
        return sentBy;
    }

    @Override
    public String toString() {
        return
                "ChatMessageBodyResponse{" +
                        "chat_id = '" + chatId + '\'' +
                        ",msg = '" + msg + '\'' +
                        ",sent_by = '" + sentBy + '\'' +
                        "}";
    }
}
