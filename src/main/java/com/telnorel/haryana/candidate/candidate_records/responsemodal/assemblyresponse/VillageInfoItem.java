/*
 * A village option read by Gson, with an int id and a name; unlike VillageDataItem, it also
 * exposes the name through getVillage.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse;

import com.google.gson.annotations.SerializedName;

public class VillageInfoItem {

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
     * Returns only the village name: the village pickers show this text.
     */
    @Override
    public String toString() {
        // Null when "village" is absent.
        return village;
    }
}
