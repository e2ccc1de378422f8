/*
 * Holds one remark's text, read from the JSON key "remarks"; it is null when the key is absent.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

/**
 * One remark on a lead.
 */
public class RemarksItem {

    @SerializedName("remarks")
    private String remarks;

    public String getRemarks() {
        return remarks;
    }

    @Override
    public String toString() {
        return
                "RemarksItem{" +
                        "remarks = '" + remarks + '\'' +
                        "}";
    }
}
