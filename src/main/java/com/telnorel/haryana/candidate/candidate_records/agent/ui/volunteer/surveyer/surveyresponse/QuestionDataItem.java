/*
 * Gson model of one question as delivered in QuestionnairResponse; question_type is mapped to an
 * int field, so a non-numeric value fails the whole parse, and options is null when its key is
 * absent.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One survey question with its type and answer options.
 */
public class QuestionDataItem {

    @SerializedName("id")
    private int id;

    @SerializedName("question")
    private String question;

    /**
     * question_type becomes questionType; a missing key leaves 0.
     */
    @SerializedName("question_type")
    private int questionType;

    @SerializedName("options")
    private List<OptionsItem> options;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public int getQuestionType() {
        return questionType;
    }

    public List<OptionsItem> getOptions() {
        return options;
    }

    @Override
    public String toString() {
        return
                "QuestionDataItem{" +
                        "id = '" + id + '\'' +
                        ",question = '" + question + '\'' +
                        ",question_type = '" + questionType + '\'' +
                        ",options = '" + options + '\'' +
                        "}";
    }
}
