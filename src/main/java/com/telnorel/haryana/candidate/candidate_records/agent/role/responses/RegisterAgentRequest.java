/*
 * Gson target whose data array is read as UserData objects from the user_profile_reponse package.
 * getData returns the list, or null when the key is absent.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses;

import com.google.gson.annotations.SerializedName;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.UserData;

import java.util.List;

public class RegisterAgentRequest {

    @SerializedName("data")
    private List<UserData> data;

    public List<UserData> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RegisterAgentRequest{" +
                "data = '" + data + '\'' +
                "}";
    }
}
