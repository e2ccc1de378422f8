/*
 * A wrapper Gson fills from the "data" array of a chat reply; getData hands back that list of
 * messages, or null when the key is missing.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatMessages {

    @SerializedName("data")
    private List<ChatMessageInfo> data;

    public List<ChatMessageInfo> getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "ChatMessages{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
