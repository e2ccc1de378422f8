/*
 * Gson fills the message's id, the sender's name and mobile, and the message text. Every value is
 * stored as received.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

/**
 * One message written to the candidate.
 */
public class SuggestionContentInfo {

    /**
     * Primitive, so an absent id reads as 0.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("mobile")
    private String mobile;

    /**
     * Nothing here trims or limits the text's length, and toString prints it in full.
     */
    @SerializedName("message")
    private String message;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return
                "SuggestionContentInfo{" +
                        "id = '" + id + '\'' +
                        ",name = '" + name + '\'' +
                        ",mobile = '" + mobile + '\'' +
                        ",message = '" + message + '\'' +
                        "}";
    }
}
