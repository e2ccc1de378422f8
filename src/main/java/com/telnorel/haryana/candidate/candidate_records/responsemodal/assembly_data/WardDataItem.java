/*
 * A ward option read by Gson; the ward name is reachable only through toString, and the id through
 * getId.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data;

import com.google.gson.annotations.SerializedName;

public class WardDataItem {

    @SerializedName("id")
    private int id;

    @SerializedName("ward")
    private String ward;

    /**
     * 0 if "id" is absent.
     */
    public int getId() {
        return id;
    }

    /**
     * Returns only the ward name: the ward picker rows show this text.
     */
    @Override
    public String toString() {
        return ward;
    }
}
