/*
 * One report question. Gson fills its id, text, total answer count and OptionsItem list, keeping
 * the options in the server's order.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.singleSurveyResult;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One question of a survey report with its answer count and options.
 */
public class SurveySingleQuestion {

    @SerializedName("id")
    private int id;

    @SerializedName("question")
    private String question;

    /**
     * Primitive total, so an absent key means 0. The options carry their own percentage strings,
     * and this count is not derived from them here.
     */
    @SerializedName("opinions_count")
    private int opinionsCount;

    /**
     * Null when "options" is absent and empty when the question has no options; the list is
     * returned uncopied.
     */
    @SerializedName("options")
    private List<OptionsItem> options;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public int getOpinionsCount() {
        return opinionsCount;
    }

    public List<OptionsItem> getOptions() {
        return options;
    }

    @Override
    public String toString() {
        return
                "SurveySingleQuestion{" +
                        "id = '" + id + '\'' +
                        ",question = '" + question + '\'' +
                        ",opinions_count = '" + opinionsCount + '\'' +
                        ",options = '" + options + '\'' +
                        "}";
    }
}
