/*
 * Wraps the "data" array of ward options so Gson can parse the ward-list reply in one step.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WardListResponse {

    @SerializedName("data")
    private List<WardDataItem> data;

    /**
     * Null if "data" is absent.
     */
    public List<WardDataItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "WardListResponse{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
