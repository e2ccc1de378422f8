/*
 * Holds one option's label and share as two strings, exactly as parsed from JSON.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.singleSurveyResult;

import com.google.gson.annotations.SerializedName;

/**
 * One option of a survey result. The percentage is text as received, e.g. "42.5%".
 */
public class OptionsItem {

    @SerializedName("option_value")
    private String optionValue;

    /**
     * A string, not a number, so Float.parseFloat on it throws while the "%" is still attached. A
     * caller wanting 42.5 must remove the sign first. Null if the key is missing.
     */
    @SerializedName("opinions_count_percentage")
    private String opinionsCountPercentage;

    public String getOptionValue() {
        return optionValue;
    }

    public String getOpinionsCountPercentage() {
        return opinionsCountPercentage;
    }

    @Override
    public String toString() {
        return
                "OptionsItem{" +
                        "option_value = '" + optionValue + '\'' +
                        ",opinions_count_percentage = '" + opinionsCountPercentage + '\'' +
                        "}";
    }
}
