/*
 * Gson reply holding one VillageDataItem under "data" and an "error" flag. The flag reads false
 * when the key is missing.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.mappedvillagesbooth;

import com.google.gson.annotations.SerializedName;

public class MappedVillageBoothResponse {

    @SerializedName("data")
    private VillageDataItem data;

    /**
     * The flag is primitive, so a missing "error" cannot be told apart from false.
     */
    @SerializedName("error")
    private boolean error;

    public VillageDataItem getData() {
        return data;
    }

    public boolean isError() {
        return error;
    }

    @Override
    public String toString() {
        return
                "MappedVillageBoothResponse{" +
                        "data = '" + data + '\'' +
                        ",error = '" + error + '\'' +
                        "}";
    }
}
