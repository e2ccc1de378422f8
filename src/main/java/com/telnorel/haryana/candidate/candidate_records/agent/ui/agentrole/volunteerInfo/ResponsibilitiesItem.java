/*
 * Gson model holding only the name of one responsibility, as listed in the "responsibilities"
 * array of VolunteerUserInfoItem.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.volunteerInfo;

import com.google.gson.annotations.SerializedName;

public class ResponsibilitiesItem {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "ResponsibilitiesItem{" +
                "name = '" + name + '\'' +
                "}";
    }
}
