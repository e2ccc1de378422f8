/*
 * Gson target for a response whose data array is parsed into VoteSummaryItem objects. getData
 * returns that list, or null when the key is absent.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.summary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TargetSummaryResponse {

    @SerializedName("data")
    private List<VoteSummaryItem> data;

    public List<VoteSummaryItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "TargetSummaryResponse{" +
                "data = '" + data + '\'' +
                "}";
    }
}
