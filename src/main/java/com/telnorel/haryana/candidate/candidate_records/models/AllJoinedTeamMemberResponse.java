/*
 * Unlike most responses here, the list sits under "result", not "data". Gson fills it with
 * TeamJoinMember entries, and it is null if the key is missing.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response of the candidate's team members; "result" holds them.
 */
public class AllJoinedTeamMemberResponse {

    @SerializedName("result")
    private List<TeamJoinMember> result;

    public List<TeamJoinMember> getResult() {
        return result;
    }

    @Override
    public String toString() {
        return
                "AllJoinedTeamMemberResponse{" +
                        "result = '" + result + '\'' +
                        "}";
    }
}
