/*
 * A read-only chat thread filled by Gson: chatId and type are text, and sentTo is an int.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

public class ChatThreadInfo {

    @SerializedName("chat_id")
    private String chatId;

    /**
     * ChatMessageInfo keeps sent_to as text, but here it is an int and becomes 0 when the key is
     * missing.
     */
    @SerializedName("sent_to")
    private int sentTo;

    @SerializedName("type")
    private String type;

    public String getChatId() {
        return chatId;
    }

    public int getSentTo() {
        return sentTo;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return
                "ChatThreadInfo{" +
                        "chat_id = '" + chatId + '\'' +
                        ",sent_to = '" + sentTo + '\'' +
                        ",type = '" + type + '\'' +
                        "}";
    }
}
