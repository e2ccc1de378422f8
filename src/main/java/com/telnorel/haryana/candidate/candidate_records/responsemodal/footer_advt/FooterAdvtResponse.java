/*
 * Gson wrapper holding a single FooterAdvtData object under "data"; it is null when the key is
 * missing or null.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.footer_advt;

import com.google.gson.annotations.SerializedName;

public class FooterAdvtResponse {

    @SerializedName("data")
    private FooterAdvtData data;

    public FooterAdvtData getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "FooterAdvtResponse{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
