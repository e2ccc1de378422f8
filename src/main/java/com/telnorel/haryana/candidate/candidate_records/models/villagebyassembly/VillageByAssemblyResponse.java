/*
 * Parses the villages-by-assembly reply, reusing the DataItem type from the mapped-villages-booth
 * package so both replies share one element shape.
 */
package com.telnorel.haryana.candidate.candidate_records.models.villagebyassembly;

import com.google.gson.annotations.SerializedName;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.mappedvillagesbooth.DataItem;

import java.util.List;

/**
 * Gson response of the villages of an assembly.
 */
public class VillageByAssemblyResponse {

    @SerializedName("data")
    private List<DataItem> data;

    /**
     * Returns the list as Gson built it, or null if the reply had no "data" key.
     */
    public List<DataItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "VillageByAssemblyResponse{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
