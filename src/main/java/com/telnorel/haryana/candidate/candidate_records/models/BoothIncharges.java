/*
 * Gson maps the top-level "data" array into ChatUserBoothInfo entries. getData returns that list
 * as parsed, or null when the key is absent.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response of the booth incharges the user can chat with.
 */
public class BoothIncharges {

    @SerializedName("data")
    private List<ChatUserBoothInfo> data;

    public List<ChatUserBoothInfo> getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "BoothIncharges{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
