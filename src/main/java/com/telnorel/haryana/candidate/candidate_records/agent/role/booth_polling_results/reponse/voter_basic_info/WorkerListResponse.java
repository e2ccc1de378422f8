/*
 * Gson target for a paged response. data holds VoterBasicInfoItem entries, and lastPage is the int
 * under the last_page key.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkerListResponse {

    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("last_page")
    private int lastPage;

    @SerializedName("data")
    private List<VoterBasicInfoItem> data;

    public int getLastPage() {
        return lastPage;
    }

    public List<VoterBasicInfoItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "WorkerListResponse{" +
                "last_page = '" + lastPage + '\'' +
                ",data = '" + data + '\'' +
                "}";
    }
}
