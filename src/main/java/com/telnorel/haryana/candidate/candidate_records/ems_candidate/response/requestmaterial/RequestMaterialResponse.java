/*
 * The outer "data" object becomes a RequestMaterialPage and the inner "data" array becomes its
 * RequestMaterialItem list, so requests are read via getData().getData(). Either level is null
 * when its key is missing, so both need checks.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.requestmaterial;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response of the material requests; "data" is a page whose own "data" holds the requests.
 */
public class RequestMaterialResponse {

    @SerializedName("data")
    private RequestMaterialPage data;

    public RequestMaterialPage getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "RequestMaterialResponse{" +
                        "data = '" + data + '\'' +
                        "}";
    }

    /**
     * Maps only the inner list; other fields of the page object are dropped during parsing.
     */
    public static class RequestMaterialPage {

        @SerializedName("data")
        private List<RequestMaterialItem> data;

        public List<RequestMaterialItem> getData() {
            return data;
        }

        @Override
        public String toString() {
            return
                    "RequestMaterialPage{" +
                            "data = '" + data + '\'' +
                            "}";
        }
    }
}
