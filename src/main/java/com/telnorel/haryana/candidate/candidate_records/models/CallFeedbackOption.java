/*
 * Built either by Gson from JSON or directly through the constructor. In both cases toString
 * yields the title.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

/**
 * One call feedback option. The feedback form also builds a placeholder with id -1. Shown in a
 * spinner, so toString returns the title.
 */
public class CallFeedbackOption {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("value")
    private String value;

    /**
     * Lets code create an option without JSON. The id given here is the one getId later reports,
     * so a -1 passed in marks the placeholder.
     */
    public CallFeedbackOption(int id, String title, String value) {
        this.id = id;
        this.title = title;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    /**
     * A null title yields a null label.
     */
    @Override
    public String toString() {
        return title;
    }
}
