/*
 * Maps the JSON body returned after a survey is submitted. Gson fills each field from the key
 * named in its SerializedName annotation: a message, the survey id, a reference number and an
 * error flag.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse;

import com.google.gson.annotations.SerializedName;

public class SubmitResponse {

    @SerializedName("msg")
    private String msg;
    @SerializedName("survey_id")
    private String surveyId;
    @SerializedName("ref_number")
    private String refNumber;
    @SerializedName("error")
    private boolean error;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }


    /**
     * The text leaves out surveyId, showing only the message, reference number and error flag,
     * with the boolean quoted like the strings.
     */
    @Override
    public String toString() {
        return "SubmitResponse{" +
                "msg = '" + msg + '\'' +
                ",ref_number = '" + refNumber + '\'' +
                ",error = '" + error + '\'' +
                "}";
    }
}
