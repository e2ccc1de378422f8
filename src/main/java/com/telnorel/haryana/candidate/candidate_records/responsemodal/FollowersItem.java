/*
 * A follower option with a numeric id and a short label; the setters let code build entries
 * without Gson, and toString passes the label to the UI.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

public class FollowersItem {

    @SerializedName("id")
    private int id;

    @SerializedName("short_name")
    private String shortName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Returns only the short name: the follower radio buttons show this text.
     */
    @Override
    public String toString() {
        // Returns null when shortName was never set.
        return shortName;
    }
}
