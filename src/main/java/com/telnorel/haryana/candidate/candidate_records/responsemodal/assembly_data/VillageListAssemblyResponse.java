/*
 * Parses a village list sent under the "villages" key and exposes it through getData and setData,
 * the same accessor names the other village response uses.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VillageListAssemblyResponse {

    @SerializedName("villages")
    private List<VillageDataItem> villages;

    @SerializedName("error")
    private boolean error;

    /**
     * Returns null when the "villages" key is absent, since no other field serves as a fallback
     * here.
     */
    public List<VillageDataItem> getData() {

        return villages;
    }

    public void setData(List<VillageDataItem> data) {
        this.villages = data;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return
                "VillageAssemblyResponse{" +
                        "data = '" + villages + '\'' +
                        ",error = '" + error + '\'' +
                        "}";
    }

}
