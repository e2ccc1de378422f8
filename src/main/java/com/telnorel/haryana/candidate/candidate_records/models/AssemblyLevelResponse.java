/*
 * The top-level "data" array maps to ParliamantItem entries, and getData returns that list as
 * parsed.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;
import com.telnorel.haryana.candidate.candidate_records.models.parliamentary_resposne.ParliamantItem;

import java.util.List;

/**
 * Gson response of the candidate's lower levels: parliamentary constituencies with their zones.
 */
public class AssemblyLevelResponse {

    /**
     * Null when the response lacks "data". The list is returned without copying, so edits by
     * callers change this object.
     */
    @SerializedName("data")
    private List<ParliamantItem> data;

    public List<ParliamantItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "AssemblyLevelResponse{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
