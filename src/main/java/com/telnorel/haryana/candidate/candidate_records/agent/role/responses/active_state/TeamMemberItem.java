/*
 * Wrapper that Gson fills from one element of a TeamMemberPage list. It carries only the nested
 * profile object, which is null when the key is missing.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.active_state;

import com.google.gson.annotations.SerializedName;

public class TeamMemberItem {

    @SerializedName("profile")
    private MemberProfile profile;

    public MemberProfile getProfile() {
        return profile;
    }

    @Override
    public String toString() {
        return "TeamMemberItem{" +
                "profile = '" + profile + '\'' +
                "}";
    }
}
