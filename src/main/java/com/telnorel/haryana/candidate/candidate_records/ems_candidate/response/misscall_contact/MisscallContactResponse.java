/*
 * Gson reads the top-level "data" array into MisscallInfo entries, each carrying one mobile
 * number. getData returns that list as parsed, or null if the key is missing.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.misscall_contact;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response of the missed-call contact list.
 */
public class MisscallContactResponse {

    @SerializedName("data")
    private List<MisscallInfo> data;

    public List<MisscallInfo> getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "MisscallContactResponse{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
