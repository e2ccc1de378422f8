/*
 * Gson wrapper for a list read from the key "result", not "data". It is null when absent and empty
 * for [].
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.liveresult;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveResult {

    @SerializedName("result")
    private List<ResultItem> result;

    public List<ResultItem> getResult() {
        return result;
    }

    @Override
    public String toString() {
        return
                "LiveResult{" +
                        "result = '" + result + '\'' +
                        "}";
    }
}
