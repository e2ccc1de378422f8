/*
 * Gson model of one chat message body: the text and the numeric ids of sender and receiver, read
 * only through getters, with toString listing each field under its JSON key.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.chatresponse.events;

import com.google.gson.annotations.SerializedName;

public class ChatContent {

    @SerializedName("msg")
    private String msg;

    /**
     * Gson leaves this at 0 when "sent_by" is missing from the JSON, as it does sentTo for
     * "sent_to".
     */
    @SerializedName("sent_by")
    private int sentBy;

    @SerializedName("sent_to")
    private int sentTo;

    public String getMsg() {
        return msg;
    }

    public int getSentBy() {
        return sentBy;
    }

    public int getSentTo() {
        return sentTo;
    }

    @Override
    public String toString() {
        return
                "ChatContent{" +
                        "msg = '" + msg + '\'' +
                        ",sent_by = '" + sentBy + '\'' +
                        ",sent_to = '" + sentTo + '\'' +
                        "}";
    }
}
