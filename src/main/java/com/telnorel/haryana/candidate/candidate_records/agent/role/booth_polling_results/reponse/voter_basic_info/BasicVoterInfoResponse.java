/*
 * Gson target for a response whose data array is parsed into VoterBasicInfoItem objects. getData
 * returns that list, or null when the key is absent.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BasicVoterInfoResponse {

    @SerializedName("data")
    private List<VoterBasicInfoItem> data;

    public List<VoterBasicInfoItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BasicVoterInfoResponse{" +
                "data = '" + data + '\'' +
                "}";
    }
}
