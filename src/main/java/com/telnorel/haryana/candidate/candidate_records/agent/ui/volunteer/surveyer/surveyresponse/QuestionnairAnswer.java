/*
 * Holds one respondent's answer to a single survey question: the question id and type, a free-text
 * remark and a set of selected option ids. Options can be added or removed one at a time for
 * multi-choice use, or replaced by a single id through setSelectedOptionId for single-choice use.
 * resetData empties the remark and the options but keeps the id and type.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse;

import java.util.HashSet;

public class QuestionnairAnswer {
    /** question id **/
    int questionId = -1;
    /**
     * question type
     **/
    int questionType = -1;
    /**
     * remark of answer
     **/
    String remarks = "";
    /**
     * selected option ids
     **/
    HashSet<Integer> optionsData;

    public QuestionnairAnswer(int questionId, int type, int option_count) {
        this.questionId = questionId;
        questionType = type;
        // option_count only sets the set's initial capacity and does not cap how many ids can be
        // added; being a set, adding the same id twice keeps one copy.
        optionsData = new HashSet<Integer>(option_count);
        remarks = "";
    }


    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public HashSet<Integer> getSelectedOptions() {
        return optionsData;
    }


    public void addOption(int optionId) {
        this.optionsData.add(optionId);
    }

    public void removeOption(int optionId) {
        this.optionsData.remove(optionId);
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getId() {
        return questionId;
    }

    public void setId(int questionId) {
        this.questionId = questionId;
    }

    /**
     * Clearing first guarantees exactly one selected id afterwards; for example, options {3, 5}
     * become {7} after setSelectedOptionId(7).
     */
    public void setSelectedOptionId(int optionId) {
        optionsData.clear();
        optionsData.add(optionId);
    }

    public void resetData() {
        remarks = "";
        optionsData.clear();
    }
}
