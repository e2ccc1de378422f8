/*
 * Gson places the top-level "data" object into UserDetailInfoData. getData returns it, or null
 * when the key is missing.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.user_info;

import com.google.gson.annotations.SerializedName;

/**
 * Gson response of one user's detail record.
 */
public class UserDetailInfoResponse {

    @SerializedName("data")
    private UserDetailInfoData data;

    public UserDetailInfoData getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "UserDetailInfoResponse{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
