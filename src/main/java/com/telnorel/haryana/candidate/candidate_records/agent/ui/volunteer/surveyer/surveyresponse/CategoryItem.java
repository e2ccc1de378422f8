/*
 * Gson model of one category: an int id and a name, both set only by Gson since there are no
 * setters. toString quotes each value, so id 4 prints as id = '4'.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse;

import com.google.gson.annotations.SerializedName;

public class CategoryItem {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return
                "CategoryItem{" +
                        "id = '" + id + '\'' +
                        ",name = '" + name + '\'' +
                        "}";
    }
}
