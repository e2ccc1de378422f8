/*
 * Gson fills name, zone id and villages. Getters expose the zone id and villages, while name is
 * reachable only through toString.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One block of a zone, with its villages. Shown in a spinner, so toString returns the name.
 */
public class BlocksItem {

    @SerializedName("name")
    private String name;

    @SerializedName("zone_id")
    private String zoneId;

    @SerializedName("villages")
    private List<VillagesItem> villages;

    public String getZoneId() {
        return zoneId;
    }

    public List<VillagesItem> getVillages() {
        return villages;
    }

    /**
     * Returns null when "name" was missing from the JSON.
     */
    @Override
    public String toString() {
        return name;
    }
}
