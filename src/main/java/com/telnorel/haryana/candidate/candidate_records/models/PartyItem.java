/*
 * Maps a party's numeric id and name from JSON, both read as sent.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

/**
 * One party of the login data's "party" list.
 */
public class PartyItem {

    /**
     * Primitive, so an absent id reads as 0.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Prints both fields, unlike the spinner models here that return only a label.
     */
    @Override
    public String toString() {
        return
                "PartyItem{" +
                        "id = '" + id + '\'' +
                        ",name = '" + name + '\'' +
                        "}";
    }
}
