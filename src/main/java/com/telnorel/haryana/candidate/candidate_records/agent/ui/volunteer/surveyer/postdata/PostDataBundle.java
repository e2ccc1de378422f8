/*
 * Request body of a survey submission: SurveyHomeScreenFragment fills it through the setters with
 * the last known coordinates and one CandidateQuestionsItem per answer, and the @SerializedName
 * keys name its fields latitude, longitude and questions when Gson writes it. Unlike the response
 * models beside it, it has setters because it is built on the device.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.postdata;

import com.google.gson.annotations.SerializedName;
import com.telnorel.haryana.candidate.candidate_records.surveyer.surveyhomescreen.CandidateQuestionsItem;

import java.util.List;

public class PostDataBundle {

    /**
     * Left at 0.0 when no setter is called, which is what a submission without a known location
     * carries.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("questions")
    private List<CandidateQuestionsItem> questions;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public List<CandidateQuestionsItem> getQuestions() {
        return questions;
    }

    public void setQuestions(List<CandidateQuestionsItem> questions) {
        this.questions = questions;
    }

    @Override
    public String toString() {
        return "PostDataBundle{" +
                "latitude = '" + latitude + '\'' +
                ",longitude = '" + longitude + '\'' +
                ",questions = '" + questions + '\'' +
                "}";
    }
}
