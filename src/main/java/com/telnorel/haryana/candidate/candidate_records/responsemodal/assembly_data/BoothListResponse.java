/*
 * Wraps the "data" array of booth options so Gson parses the booth-list reply in one call.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoothListResponse {

    @SerializedName("data")
    private List<BoothDataItem> data;

    /**
     * Null if the reply lacks "data".
     */
    public List<BoothDataItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "BoothListResponse{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
