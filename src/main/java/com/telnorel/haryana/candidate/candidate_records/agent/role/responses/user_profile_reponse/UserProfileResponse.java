/*
 * Gson target whose data key holds a single UserData object, unlike RegisterAgentRequest, which
 * reads a list of the same type.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse;

import com.google.gson.annotations.SerializedName;

public class UserProfileResponse {

    @SerializedName("data")
    private UserData data;

    public UserData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "UserProfileResponse{" +
                "data = '" + data + '\'' +
                "}";
    }
}
