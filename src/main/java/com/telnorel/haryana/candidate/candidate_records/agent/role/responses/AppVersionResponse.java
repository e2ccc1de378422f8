/*
 * Gson target for a response whose data array is parsed into AppVersionDataItem objects. getData
 * returns that list, or null when the key is absent.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppVersionResponse {

    @SerializedName("data")
    private List<AppVersionDataItem> data;

    public List<AppVersionDataItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppVersionResponse{" +
                "data = '" + data + '\'' +
                "}";
    }
}
