/*
 * Shared int constants: two settings request codes, six news-type codes numbered 1 to 6, and three
 * question-type codes numbered 1 to 3.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer;

public interface Model {


    public static final int APPLY_RESTART_REQUIRED_SETTINGS = 99;
    public static final int UPDATE_SETTINGS = 98;

    //News Types
    public static final int  NEWS_TYPE_TEXT = 1;
    public static final int  NEWS_TYPE_TEXT_IMAGE = 2;
    public static final int  NEWS_TYPE_ADVERTISE_IMAGE = 3;
    public static final int  NEWS_TYPE_YOUTUBE = 4;
    public static final int  NEWS_TYPE_VIDEO = 5;
    public static final int  NEWS_TYPE_AUDIO = 6;

    /**
     * These reuse the values 1 to 3 of the news types, so context alone tells the two code sets
     * apart.
     */
    public static final int QUESTION_TYPE_OPTIONS = 1;
    public static final int QUESTION_TYPE_CHOICE = 2;
    public static final int QUESTION_TYPE_INPUT = 3;

}
