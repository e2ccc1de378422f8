/*
 * Gson wrapper holding the list under "data". It is null when the key is missing, and an empty
 * list for [].
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.follower;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowerResponse {

    @SerializedName("data")
    private List<FollowStats> data;

    public List<FollowStats> getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "FollowerResponse{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
