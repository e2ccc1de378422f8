/*
 * Name and mobile of one zone in-charge, parsed by Gson into a ZoneData list. A class with the
 * same name in user_profile_reponse has only the mobile field.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.levelmgnt;

import com.google.gson.annotations.SerializedName;

public class ZoneInchargesItem {

    @SerializedName("name")
    private String name;

    @SerializedName("mobile")
    private String mobile;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public String toString() {
        return "ZoneInchargesItem{" +
                "name = '" + name + '\'' +
                ",mobile = '" + mobile + '\'' +
                "}";
    }
}
