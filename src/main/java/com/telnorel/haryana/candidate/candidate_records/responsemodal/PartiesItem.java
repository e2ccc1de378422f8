/*
 * A party option with a text id, a full name and a short name; only id and shortName have setters,
 * so a hand-built entry leaves partyName null.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

public class PartiesItem {

    /**
     * Kept as a String here, whereas PartyItem in assembly_data holds the same key as an int.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("party_name")
    private String partyName;

    @SerializedName("short_name")
    private String shortName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Returns only the short name: the party spinners, prompt entry included, show this text.
     */
    @Override
    public String toString() {
        return shortName;
    }
}
