/*
 * Maps a village's numeric id and name from JSON.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

/**
 * One village of the login data's "villagesList".
 */
public class VillagesListItem {

    /**
     * Primitive, so a missing id reads as 0.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("village")
    private String village;

    public int getId() {
        return id;
    }

    public String getVillage() {
        return village;
    }

    /**
     * Prints both id and village, so it is not a bare label like VillagesItem.
     */
    @Override
    public String toString() {
        return
                "VillagesListItem{" +
                        "id = '" + id + '\'' +
                        ",village = '" + village + '\'' +
                        "}";
    }
}
