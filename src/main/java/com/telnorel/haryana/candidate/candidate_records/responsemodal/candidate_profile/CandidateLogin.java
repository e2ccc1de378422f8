/*
 * A login reply read by Gson: an error flag and a token string, both read-only.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.candidate_profile;

import com.google.gson.annotations.SerializedName;

public class CandidateLogin {

    /**
     * false when the reply omits "error", so a missing flag reads as no error.
     */
    @SerializedName("error")
    private boolean error;

    @SerializedName("token")
    private String token;

    public boolean isError() {
        return error;
    }

    /**
     * Null when the reply has no "token" key.
     */
    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return
                "CandidateLogin{" +
                        "error = '" + error + '\'' +
                        ",token = '" + token + '\'' +
                        "}";
    }
}
