/*
 * Gson fills data from the reply's "data" array of news posts; the wrapper adds nothing beyond the
 * getter and a debug string.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.CandidateNews;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response of the candidate's news posts.
 */
public class CandidateNews {

    @SerializedName("data")
    private List<NewsContent> data;

    /**
     * Null when "data" is absent.
     */
    public List<NewsContent> getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "CandidateNews{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
