/*
 * A village option read by Gson; the name has no getter and reaches callers only through toString.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data;

import com.google.gson.annotations.SerializedName;

public class VillageDataItem {

    @SerializedName("id")
    private int id;

    @SerializedName("village")
    private String village;

    /**
     * 0 when "id" is missing.
     */
    public int getId() {
        return id;
    }

    /**
     * Returns only the village name: the village spinners and pickers show this text.
     */
    @Override
    public String toString() {
        return village;
    }
}
