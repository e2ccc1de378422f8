/*
 * Gson model pairing an option's int id with the text under option_value; QuestionDataItem.options
 * holds these for each question. Its simple name matches the agentrole OptionsItem, whose text key
 * is name instead.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse;

import com.google.gson.annotations.SerializedName;

/**
 * One answer option of a survey question.
 */
public class OptionsItem {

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
                "OptionsItem{" +
                        "id = '" + id + '\'' +
                        ",option_value = '" + optionValue + '\'' +
                        "}";
    }
}
