/*
 * Gson target for a response whose data array is parsed into PersonalInfoItem objects. getData
 * returns that list, or null when the key is absent.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MobileInfoResponse {

    @SerializedName("data")
    private List<PersonalInfoItem> data;

    public List<PersonalInfoItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "MobileInfoResponse{" +
                "data = '" + data + '\'' +
                "}";
    }
}
