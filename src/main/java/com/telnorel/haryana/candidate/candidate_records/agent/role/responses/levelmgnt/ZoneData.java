/*
 * Top level of the zone tree under AssemblyMgntLevel: a zone name, its blocks and its
 * zone_incharges. Each list is null when its key is missing.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.levelmgnt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZoneData {

    @SerializedName("name")
    private String name;

    @SerializedName("blocks")
    private List<BlocksItem> blocks;

    /**
     * Resolves to the levelmgnt ZoneInchargesItem, which has name and mobile, not the mobile-only
     * class of the same name in user_profile_reponse.
     */
    @SerializedName("zone_incharges")
    private List<ZoneInchargesItem> zoneIncharges;

    public String getName() {
        return name;
    }

    public List<BlocksItem> getBlocks() {
        return blocks;
    }

    public List<ZoneInchargesItem> getZoneIncharges() {
        return zoneIncharges;
    }

    @Override
    public String toString() {
        return "ZoneData{" +
                "name = '" + name + '\'' +
                ",blocks = '" + blocks + '\'' +
                ",zone_incharges = '" + zoneIncharges + '\'' +
                "}";
    }
}
