/*
 * Envelope for the block agents list: Gson fills data from the top-level "data" array and ignores
 * any other top-level keys, and data stays null when that key is missing.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.block_agents;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlockAgentsResponse {

    @SerializedName("data")
    private List<BlockAgentsItem> data;

    public List<BlockAgentsItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BlockAgentsResponse{" +
                "data = '" + data + '\'' +
                "}";
    }
}
