/*
 * Pairs a numeric id with a string value, both read as sent by Gson.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the login data's "votes" list.
 */
public class VotesItem {

    /**
     * Primitive, so an absent id reads as 0.
     */
    @SerializedName("id")
    private int id;

    /**
     * Kept as text; nothing here interprets it.
     */
    @SerializedName("value")
    private String value;

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return
                "VotesItem{" +
                        "id = '" + id + '\'' +
                        ",value = '" + value + '\'' +
                        "}";
    }
}
