/*
 * Gson target for a response whose data array is parsed into EmployeeItem objects. getData returns
 * that list, or null when the key is absent.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployeeInfoResponse {

    @SerializedName("data")
    private List<EmployeeItem> data;

    public List<EmployeeItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "EmployeeInfoResponse{" +
                "data = '" + data + '\'' +
                "}";
    }
}
