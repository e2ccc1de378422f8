/*
 * Gson maps the top-level "data" array to VillageDataItem entries, and getData returns that list
 * itself. The class adds no filtering or ordering.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.VillageDataItem;

import java.util.List;

/**
 * Gson response of the villages of an assembly (the same path VillageAssemblyResponse reads).
 */
public class AssemblyResponse {

    /**
     * Null when the key is absent and empty when the assembly has no villages.
     */
    @SerializedName("data")
    private List<VillageDataItem> data;

    public List<VillageDataItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "AssemblyResponse{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
