/*
 * Wraps the "data" array of assembly entries for Gson; the element type AssemblyInfoItem is in
 * this same package, as no import is needed.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmsAssemblyResponse {

    @SerializedName("data")
    private List<AssemblyInfoItem> data;

    /**
     * Null when "data" is missing.
     */
    public List<AssemblyInfoItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "EmsAssemblyResponse{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
