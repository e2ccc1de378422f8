/*
 * Gson target for a response whose data array is read as RegisteredAgentRequestItem objects, a
 * type imported from the ems_candidate response package. getData returns that list, or null when
 * the key is missing.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.pending_profile;

import com.google.gson.annotations.SerializedName;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.registerAgentRequest.RegisteredAgentRequestItem;

import java.util.List;

public class PendingProfilesResponse {

    @SerializedName("data")
    private List<RegisteredAgentRequestItem> data;

    public List<RegisteredAgentRequestItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "PendingProfilesResponse{" +
                "data = '" + data + '\'' +
                "}";
    }
}
