/*
 * Read-only record that Gson fills from one JSON object, binding each field to the key in its
 * @SerializedName. There are no setters, so values come only from parsing. MobileInfoResponse
 * holds a list of these.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info;

import com.google.gson.annotations.SerializedName;

public class PersonalInfoItem {

    /**
     * Stays 0 when the key is missing or null, so a 0 cannot be told apart from an absent id.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("patron")
    private String patron;

    @SerializedName("role")
    private String role;

    /**
     * Kept as the raw string from the server; no date parsing is done here.
     */
    @SerializedName("dob")
    private String dob;

    /**
     * Stored as text, so leading zeros or a plus sign are kept as sent.
     */
    @SerializedName("mobile")
    private String mobile;

    @SerializedName("address")
    private String address;

    @SerializedName("village")
    private String village;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPatron() {
        return patron;
    }

    public String getRole() {
        return role;
    }

    public String getDob() {
        return dob;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getVillage() {
        return village;
    }

    /**
     * Prints every field in key = 'value' form, with null fields shown as null.
     */
    @Override
    public String toString() {
        return "PersonalInfoItem{" +
                "id = '" + id + '\'' +
                ",name = '" + name + '\'' +
                ",patron = '" + patron + '\'' +
                ",role = '" + role + '\'' +
                ",dob = '" + dob + '\'' +
                ",mobile = '" + mobile + '\'' +
                ",address = '" + address + '\'' +
                ",village = '" + village + '\'' +
                "}";
    }
}
