/*
 * Unlike the list envelopes, "data" here is a single User object, so getData returns null when the
 * key is missing rather than an empty list.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse;

import com.google.gson.annotations.SerializedName;

/**
 * Gson response of the survey team login and profile update; "data" is the signed-in user.
 */
public class LoginResponse {

    @SerializedName("data")
    private User data;

    public User getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "LoginResponse{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
