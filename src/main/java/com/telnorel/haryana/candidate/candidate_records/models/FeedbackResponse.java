/*
 * Gson fills data with CallFeedbackOption entries from the top-level "data" array. getData returns
 * them as parsed, or null when absent; this class never adds a placeholder option.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response of the call feedback options.
 */
public class FeedbackResponse {

    @SerializedName("data")
    private List<CallFeedbackOption> data;

    public List<CallFeedbackOption> getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "FeedbackResponse{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
