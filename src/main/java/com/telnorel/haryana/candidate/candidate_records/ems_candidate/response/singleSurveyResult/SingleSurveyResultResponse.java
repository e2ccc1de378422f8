/*
 * The top-level "data" array becomes the survey's SurveySingleQuestion list, each question with
 * its own options. getData returns it as parsed, or null if the key is absent.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.singleSurveyResult;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response of one survey's report; "data" holds its questions.
 */
public class SingleSurveyResultResponse {

    @SerializedName("data")
    private List<SurveySingleQuestion> data;

    public List<SurveySingleQuestion> getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "SingleSurveyResultResponse{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
