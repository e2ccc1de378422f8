/*
 * Callback contract with one method for posting questionnaire feedback.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyhomescreen;

public interface IPostServeyQuestionnaires {
    public void postDataFeedback();
}
