/*
 * Gson fills a zone's name and its block list, and callers go from a zone down to its blocks
 * through getBlocks.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One zone with its blocks. Shown in a spinner, so toString returns the name.
 */
public class ZoneItem {

    @SerializedName("name")
    private String name;

    @SerializedName("blocks")
    private List<BlocksItem> blocks;

    public List<BlocksItem> getBlocks() {
        return blocks;
    }

    @Override
    public String toString() {
        // Null if the JSON had no "name".
        return name;
    }
}
