/*
 * A sub-caste option read by Gson: an int id and its "subcategory" label, both read-only.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

public class GetSubCasteItem {

    @SerializedName("id")
    private int id;

    @SerializedName("subcategory")
    private String subcategory;

    public int getId() {
        return id;
    }

    public String getSubcategory() {
        return subcategory;
    }

    @Override
    public String toString() {
        // Unlike the picker items, toString gives a debug form, so an adapter using it would show
        // the whole key = 'value' text.
        return
                "GetSubCasteItem{" +
                        "id = '" + id + '\'' +
                        ",subcategory = '" + subcategory + '\'' +
                        "}";
    }
}
