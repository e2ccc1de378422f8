/*
 * Carries a Gson-parsed list of suggestion entries, which callers read through the getter.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response of the messages written to the candidate; "result" holds them.
 */
public class WriteMeResponse {

    @SerializedName("result")
    private List<SuggestionContentInfo> result;

    /**
     * Null when the reply has no "result" key, because Gson leaves absent fields unset.
     */
    public List<SuggestionContentInfo> getResult() {
        return result;
    }

    @Override
    public String toString() {
        return
                "WriteMeResponse{" +
                        "result = '" + result + '\'' +
                        "}";
    }
}
