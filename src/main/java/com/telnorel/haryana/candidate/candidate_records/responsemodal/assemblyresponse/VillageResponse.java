/*
 * Wraps the "data" array of VillageInfoItem entries so Gson can parse a village-list reply.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VillageResponse {

    @SerializedName("data")
    private List<VillageInfoItem> data;

    /**
     * Null if the reply omits "data".
     */
    public List<VillageInfoItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "VillageResponse{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
