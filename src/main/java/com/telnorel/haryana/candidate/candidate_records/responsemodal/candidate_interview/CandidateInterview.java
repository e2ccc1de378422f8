/*
 * Gson maps the reply's "data" array onto youtubeItemList, so the Java name differs from the JSON
 * key; toString prints the list under "data".
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.candidate_interview;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CandidateInterview {

    @SerializedName("data")
    private List<YouTubeItem> youtubeItemList;

    /**
     * Null when "data" is missing.
     */
    public List<YouTubeItem> getYoutubeItemList() {
        return youtubeItemList;
    }

    @Override
    public String toString() {
        return
                "CandidateInterview{" +
                        "data = '" + youtubeItemList + '\'' +
                        "}";
    }
}
