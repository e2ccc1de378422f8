/*
 * Gson model of one volunteer's profile: name, patron, voter id, mobile, date of birth, status and
 * photo strings plus the list of responsibility names. Values are kept exactly as the server sends
 * them, with no parsing, so dob stays a string in whatever format arrives.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.volunteerInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VolunteerUserInfoItem {

    @SerializedName("name")
    private String name;

    @SerializedName("patron")
    private String patron;

    /**
     * voter_id is the only key renamed on the way in; the other keys map to fields of the same
     * name.
     */
    @SerializedName("voter_id")
    private String voterId;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("dob")
    private String dob;

    @SerializedName("status")
    private String status;

    @SerializedName("photo")
    private String photo;

    /**
     * Null when the key is missing; each entry carries just a name.
     */
    @SerializedName("responsibilities")
    private List<ResponsibilitiesItem> responsibilities;

    public String getName() {
        return name;
    }

    public String getPatron() {
        return patron;
    }

    public String getVoterId() {
        return voterId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDob() {
        return dob;
    }

    public String getStatus() {
        return status;
    }

    public String getPhoto() {
        return photo;
    }

    public List<ResponsibilitiesItem> getResponsibilities() {
        return responsibilities;
    }

    @Override
    public String toString() {
        return "VolunteerUserInfoItem{" +
                "name = '" + name + '\'' +
                ",patron = '" + patron + '\'' +
                ",voter_id = '" + voterId + '\'' +
                ",mobile = '" + mobile + '\'' +
                ",dob = '" + dob + '\'' +
                ",status = '" + status + '\'' +
                ",photo = '" + photo + '\'' +
                ",responsibilities = '" + responsibilities + '\'' +
                "}";
    }
}
