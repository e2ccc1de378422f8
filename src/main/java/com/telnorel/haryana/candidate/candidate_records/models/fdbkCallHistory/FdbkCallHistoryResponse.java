/*
 * Wraps the "data" array of call-history entries so Gson can parse the reply in one step; callers
 * read the list through getData.
 */
package com.telnorel.haryana.candidate.candidate_records.models.fdbkCallHistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response of a voter's feedback call history.
 */
public class FdbkCallHistoryResponse {

    @SerializedName("data")
    private List<CallHistoryItem> data;

    /**
     * Null if "data" is missing.
     */
    public List<CallHistoryItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "FdbkCallHistoryResponse{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
