/*
 * Built on the client and written out by Gson. Setters fill the question id, a remark and the
 * chosen answer ids, which go out under the keys "id", "remark" and "answer_ids". toString shows
 * all three.
 */
package com.telnorel.haryana.candidate.candidate_records.surveyer.surveyhomescreen;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One answered question in the survey posted as CandidateSurveyModel.
 */
public class CandidateQuestionsItem {

    @SerializedName("id")
    private int id;

    @SerializedName("remark")
    private String remark;

    /**
     * The setter keeps the caller's list itself, so changes made to that list before serialization
     * show up in the output.
     */
    @SerializedName("answer_ids")
    private List<Integer> answerIds;

    public void setId(int id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAnswerIds(List<Integer> answerIds) {
        this.answerIds = answerIds;
    }

    @Override
    public String toString() {
        return
                "CandidateQuestionsItem{" +
                        "id = '" + id + '\'' +
                        ",remark = '" + remark + '\'' +
                        ",answer_ids = '" + answerIds + '\'' +
                        "}";
    }
}
