/*
 * A booth option read by Gson; its name has no getter, so outside code reaches it only through
 * toString.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data;

import com.google.gson.annotations.SerializedName;

public class BoothDataItem {

    @SerializedName("id")
    private int id;

    @SerializedName("booth_name")
    private String boothName;

    /**
     * 0 when "id" is absent.
     */
    public int getId() {
        return id;
    }

    /**
     * Returns only the booth name: the booth picker rows show this text.
     */
    @Override
    public String toString() {
        return boothName;
    }
}
