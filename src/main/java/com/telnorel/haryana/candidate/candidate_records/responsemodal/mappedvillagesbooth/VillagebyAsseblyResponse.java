/*
 * Gson reply with a list of DataItem under "data" and an "error" flag. The list is null when
 * absent, and the flag defaults to false.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.mappedvillagesbooth;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VillagebyAsseblyResponse {

    @SerializedName("data")
    private List<DataItem> data;

    /**
     * As a primitive, a missing "error" key reads as false.
     */
    @SerializedName("error")
    private boolean error;

    public List<DataItem> getData() {
        return data;
    }

    public boolean isError() {
        return error;
    }

    @Override
    public String toString() {
        return
                "VillagebyAsseblyResponse{" +
                        "data = '" + data + '\'' +
                        ",error = '" + error + '\'' +
                        "}";
    }
}
