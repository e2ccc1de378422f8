/*
 * Gson target whose data key holds one TeamActiveStausData object of counts, not a list. getData
 * returns null if the key is absent.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.active_state;

import com.google.gson.annotations.SerializedName;

public class TeamActiveStatusResponse {

    @SerializedName("data")
    private TeamActiveStausData data;

    public TeamActiveStausData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "TeamActiveStatusResponse{" +
                "data = '" + data + '\'' +
                "}";
    }
}
