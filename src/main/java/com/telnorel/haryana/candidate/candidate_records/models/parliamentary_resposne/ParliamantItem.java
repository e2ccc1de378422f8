/*
 * Top of a three-level hierarchy: a constituency holds zones, and each zone holds its blocks; Gson
 * fills both levels from nested arrays.
 */
package com.telnorel.haryana.candidate.candidate_records.models.parliamentary_resposne;

import com.google.gson.annotations.SerializedName;
import com.telnorel.haryana.candidate.candidate_records.models.ZoneItem;

import java.util.List;

/**
 * One parliamentary constituency with its zones. Shown in a spinner, so toString returns the name.
 */
public class ParliamantItem {

    @SerializedName("name")
    private String name;

    @SerializedName("zones")
    private List<ZoneItem> zones;

    public List<ZoneItem> getZones() {
        return zones;
    }

    @Override
    public String toString() {
        // Null when "name" is absent.
        return name;
    }
}
