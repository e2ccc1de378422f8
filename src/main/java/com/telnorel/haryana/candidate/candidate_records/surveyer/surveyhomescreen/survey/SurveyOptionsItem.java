/*
 * Gson model of one survey option: its numeric id and its text under "option_value". Getters only,
 * so Gson fills it.
 */
package com.telnorel.haryana.candidate.candidate_records.surveyer.surveyhomescreen.survey;

import com.google.gson.annotations.SerializedName;

public class SurveyOptionsItem {

    /**
     * Reads 0 when "id" is absent.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("option_value")
    private String optionValue;

    public int getId() {
        return id;
    }

    public String getOptionValue() {
        return optionValue;
    }

    @Override
    public String toString() {
        return
                "SurveyOptionsItem{" +
                        "id = '" + id + '\'' +
                        ",option_value = '" + optionValue + '\'' +
                        "}";
    }
}
