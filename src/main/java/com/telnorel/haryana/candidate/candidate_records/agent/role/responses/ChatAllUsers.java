/*
 * Gson target whose data array is parsed into ChaterDetails objects. getData returns that list, or
 * null when the key is absent.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatAllUsers {

    @SerializedName("data")
    private List<ChaterDetails> data;

    public List<ChaterDetails> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ChatAllUsers{" +
                "data = '" + data + '\'' +
                "}";
    }
}
