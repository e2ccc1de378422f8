/*
 * Parses a village list that may arrive under either "data" or "villages" and hands it out through
 * one getter.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VillageAssemblyResponse {

    @SerializedName("data")
    private List<VillageDataItem> data;

    @SerializedName("villages")
    private List<VillageDataItem> villages;

    @SerializedName("error")
    private boolean error;

    /**
     * A present but empty "data" list is returned as is and hides "villages". Null comes back only
     * when both keys are missing.
     */
    public List<VillageDataItem> getData() {
        // Falls back to "villages" when the response has no "data" list
        if(data == null){
            return villages;
        }
        return data;
    }

    /**
     * Writes only data. The villages field has no setter, and toString prints only data.
     */
    public void setData(List<VillageDataItem> data) {
        this.data = data;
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
                        "data = '" + data + '\'' +
                        ",error = '" + error + '\'' +
                        "}";
    }
}
