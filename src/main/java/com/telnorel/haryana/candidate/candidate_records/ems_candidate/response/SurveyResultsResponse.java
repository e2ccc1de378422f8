/*
 * Envelope whose top-level "data" array becomes SurveyResultItem objects through Gson; the list is
 * null, not empty, when the key is missing, and toString prints it in single quotes.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response of the list of available surveys.
 */
public class SurveyResultsResponse {

    @SerializedName("data")
    private List<SurveyResultItem> data;

    public List<SurveyResultItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "SurveyResultsResponse{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
