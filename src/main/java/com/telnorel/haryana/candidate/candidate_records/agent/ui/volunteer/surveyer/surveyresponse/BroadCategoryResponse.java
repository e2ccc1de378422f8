/*
 * Wraps the category list held under the top-level "data" key as CategoryItem id and name pairs;
 * Gson leaves data null when that key is missing.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response of the survey category lists; "data" holds the categories.
 */
public class BroadCategoryResponse {

    @SerializedName("data")
    private List<CategoryItem> data;

    public List<CategoryItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "BroadCategoryResponse{" +
                        "data = '" + data + '\'' +
                        "}";
    }
}
