/*
 * A read-only preview of a thread's last message: the text plus sent and seen timestamps, kept as
 * the server's strings.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

public class LastMessage {

    @SerializedName("msg")
    private String msg;

    @SerializedName("sent_at")
    private String sentAt;

    @SerializedName("seen_at")
    private String seenAt;

    public String getMsg() {
        return msg;
    }

    public String getSentAt() {
        return sentAt;
    }

    /**
     * Null when the reply omits "seen_at" or sends null for it; Gson treats both the same.
     */
    public String getSeenAt() {
        return seenAt;
    }

    @Override
    public String toString() {
        return
                "LastMessage{" +
                        "msg = '" + msg + '\'' +
                        ",sent_at = '" + sentAt + '\'' +
                        ",seen_at = '" + seenAt + '\'' +
                        "}";
    }
}
