/*
 * Envelope whose "data" array becomes QuestionDataItem objects, each carrying its own options;
 * data is null when the key is missing, so callers must check before use.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response of the survey questionnaire; "data" holds the questions.
 */
public class QuestionnairResponse {

    @SerializedName("data")
    private List<QuestionDataItem> data;

    public List<QuestionDataItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "QuestionnairResponse{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
