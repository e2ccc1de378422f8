/*
 * Gson puts the top-level "data" object into a single LeadGenSingleItem. getData returns it, or
 * null when the response has no "data".
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson response of one lead.
 */
public class LeadDetailsResponse {

    @SerializedName("data")
    private LeadGenSingleItem data;

    public LeadGenSingleItem getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "LeadDetailsResponse{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
