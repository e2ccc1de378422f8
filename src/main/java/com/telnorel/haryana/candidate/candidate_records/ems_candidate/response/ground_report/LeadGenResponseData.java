/*
 * Holds the parsed lead list. Gson fills data from the top-level "data" array, callers read it
 * through getData, and nothing is computed here.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.ground_report;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response of the lead list.
 */
public class LeadGenResponseData {

    /**
     * Stays null when the response has no "data" key, so callers must check it before iterating.
     */
    @SerializedName("data")
    private List<LeadGenItem> data;

    public List<LeadGenItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "LeadGenResponseData{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
