/*
 * Envelope with two levels of "data", the same shape as VolunteerResponse: callers reach the
 * report list through getData().getData(), and either level may be null when its key is missing.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.ground_report;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response of the ground reports; "data" is a page whose own "data" holds the reports.
 */
public class GroundReportResponse {

    @SerializedName("data")
    private GroundReportPage data;

    public GroundReportPage getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "GroundReportResponse{" +
                        "data = '" + data + '\'' +
                        "}";
    }

    /**
     * Static nested so Gson can create it without an outer instance; keys of the page other than
     * "data" are ignored.
     */
    public static class GroundReportPage {

        @SerializedName("data")
        private List<GroundReportItem> data;

        public List<GroundReportItem> getData() {
            return data;
        }

        @Override
        public String toString() {
            return
                    "GroundReportPage{" +
                            "data = '" + data + '\'' +
                            "}";
        }
    }
}
