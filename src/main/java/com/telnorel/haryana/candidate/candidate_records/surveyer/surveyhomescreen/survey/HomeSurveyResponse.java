/*
 * Gson wrapper for the survey questions list under "data"; it is null when the key is missing and
 * empty for [].
 */
package com.telnorel.haryana.candidate.candidate_records.surveyer.surveyhomescreen.survey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeSurveyResponse {

    @SerializedName("data")
    private List<SurveyQuestions> data;

    public List<SurveyQuestions> getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "HomeSurveyResponse{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
