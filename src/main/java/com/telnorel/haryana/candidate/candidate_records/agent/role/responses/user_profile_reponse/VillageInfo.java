/*
 * A village name with its village_incharges. The JSON gives those as plain strings rather than
 * objects, so Gson reads them into a List of String. Either field is null if its key is missing.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VillageInfo {

    @SerializedName("village")
    private String village;

    @SerializedName("village_incharges")
    private List<String> villageIncharges;

    public String getVillage() {
        return village;
    }

    public List<String> getVillageIncharges() {
        return villageIncharges;
    }

    @Override
    public String toString() {
        return "VillageInfo{" +
                "village = '" + village + '\'' +
                ",village_incharges = '" + villageIncharges + '\'' +
                "}";
    }
}
