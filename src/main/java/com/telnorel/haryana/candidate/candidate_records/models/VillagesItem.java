/*
 * Gson fills the village name, its block id and its booths. The name is reachable only through
 * toString, which supplies the spinner label.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One village of a block, with its booths. Shown in a spinner, so toString returns the village name.
 */
public class VillagesItem {

    @SerializedName("village")
    private String village;

    @SerializedName("block_id")
    private String blockId;

    /**
     * Null when "booths" is missing; the list is returned uncopied.
     */
    @SerializedName("booths")
    private List<BoothsItem> booths;

    public String getBlockId() {
        return blockId;
    }

    public List<BoothsItem> getBooths() {
        return booths;
    }

    @Override
    public String toString() {
        return village;
    }
}
