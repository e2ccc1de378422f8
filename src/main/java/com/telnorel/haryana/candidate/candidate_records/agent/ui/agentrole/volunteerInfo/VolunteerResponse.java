/*
 * Envelope for the volunteer list, which arrives nested one level deep: the top "data" is an
 * object whose own "data" array holds the VolunteerUserInfoItem entries, so callers read
 * getData().getData().
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.volunteerInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VolunteerResponse {

    @SerializedName("data")
    private VolunteerPage data;

    public VolunteerPage getData() {
        return data;
    }

    @Override
    public String toString() {
        return "VolunteerResponse{" +
                "data = '" + data + '\'' +
                "}";
    }

    /**
     * Only the inner "data" key is mapped; Gson drops any other keys of the page object.
     */
    public static class VolunteerPage {

        @SerializedName("data")
        private List<VolunteerUserInfoItem> data;

        public List<VolunteerUserInfoItem> getData() {
            return data;
        }

        @Override
        public String toString() {
            return "VolunteerPage{" +
                    "data = '" + data + '\'' +
                    "}";
        }
    }
}
