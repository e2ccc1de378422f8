/*
 * Gson target for a response whose JSON key data holds an array of BoothPollingResultItem. getData
 * returns that list, or null if the key was absent.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoothwisePollingResultResponse {

    @SerializedName("data")
    private List<BoothPollingResultItem> data;

    public List<BoothPollingResultItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BoothwisePollingResultResponse{" +
                "data = '" + data + '\'' +
                "}";
    }
}
