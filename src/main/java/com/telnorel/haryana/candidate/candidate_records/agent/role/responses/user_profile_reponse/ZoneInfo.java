/*
 * Zone name and its zone_incharges list, parsed by Gson. The list resolves to this package's
 * mobile-only ZoneInchargesItem and is null, rather than empty, when the key is absent.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZoneInfo {

    @SerializedName("name")
    private String name;

    @SerializedName("zone_incharges")
    private List<ZoneInchargesItem> zoneIncharges;

    public String getName() {
        return name;
    }

    public List<ZoneInchargesItem> getZoneIncharges() {
        return zoneIncharges;
    }

    @Override
    public String toString() {
        return "ZoneInfo{" +
                "name = '" + name + '\'' +
                ",zone_incharges = '" + zoneIncharges + '\'' +
                "}";
    }
}
