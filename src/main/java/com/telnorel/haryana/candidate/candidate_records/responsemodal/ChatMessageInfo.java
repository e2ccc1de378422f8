/*
 * Gson fills messages from the server, and getBuilder fills one locally, so both kinds can sit in
 * the same list. Only msg, sentBy and the two timestamps have getters; sentTo appears only in
 * toString.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

/**
 * One chat message. The ids are kept as text as the server sends them; seenAt stays null until
 * the receiver has seen the message.
 */
public class ChatMessageInfo {

    @SerializedName("msg")
    private String msg;

    @SerializedName("sent_by")
    private String sentBy;

    @SerializedName("sent_to")
    private String sentTo;

    @SerializedName("sent_at")
    private String sentAt;

    @SerializedName("seen_at")
    private String seenAt;

    /**
     * Fills this message for local display, e.g. right after sending, and returns it. sentAt and
     * seenAt are left unset.
     */
    public ChatMessageInfo getBuilder(String msg, int sentBy, int sentTo) {
        // Overwrites the fields on this instance instead of making a new one, so calling it on a
        // message already in a list changes that message.
        this.msg = msg;
        // The int ids become text, e.g. 42 becomes "42", so they compare as strings with
        // server-sent ids.
        this.sentBy = String.valueOf(sentBy);
        this.sentTo = String.valueOf(sentTo);
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public String getSentBy() {
        return sentBy;
    }

    public String getSentAt() {
        return sentAt;
    }

    public String getSeenAt() {
        return seenAt;
    }

    @Override
    public String toString() {
        return
                "ChatMessageInfo{" +
                        "msg = '" + msg + '\'' +
                        ",sent_by = '" + sentBy + '\'' +
                        ",sent_to = '" + sentTo + '\'' +
                        ",sent_at = '" + sentAt + '\'' +
                        ",seen_at = '" + seenAt + '\'' +
                        "}";
    }
}
