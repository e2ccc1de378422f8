/*
 * Root of a nested tree that Gson builds from the data array. Each ZoneData holds blocks, and each
 * BlocksItem holds block in-charges and villages.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.levelmgnt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssemblyMgntLevel {

    @SerializedName("data")
    private List<ZoneData> data;

    public List<ZoneData> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AssemblyMgntLevel{" +
                "data = '" + data + '\'' +
                "}";
    }
}
