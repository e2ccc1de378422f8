/*
 * A read-only party entry from the assembly data: int id, full name and short name.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data;

import com.google.gson.annotations.SerializedName;

public class PartyItem {

    /**
     * An int here, so a missing id reads as 0.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("party_name")
    private String partyName;

    @SerializedName("short_name")
    private String shortName;

    public int getId() {
        return id;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getShortName() {
        return shortName;
    }

    @Override
    public String toString() {
        // A debug form in key = 'value' style, unlike PartiesItem, whose toString gives only the
        // short name.
        return
                "PartyItem{" +
                        "id = '" + id + '\'' +
                        ",party_name = '" + partyName + '\'' +
                        ",short_name = '" + shortName + '\'' +
                        "}";
    }
}
