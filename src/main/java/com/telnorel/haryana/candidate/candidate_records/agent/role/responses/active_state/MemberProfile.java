/*
 * Read-only profile of one team member, which TeamMemberItem holds under its profile key. Every
 * field is a String taken as sent, including the last login time and the mobile number.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.active_state;

import com.google.gson.annotations.SerializedName;

public class MemberProfile {

    @SerializedName("name")
    private String name;

    @SerializedName("patron")
    private String patron;

    @SerializedName("role")
    private String role;

    @SerializedName("block")
    private String block;

    /**
     * The JSON key booth_name maps to boothName. The field can be renamed, but the annotation
     * string must keep matching the server key.
     */
    @SerializedName("booth_name")
    private String boothName;

    /**
     * Raw timestamp text; no parsing or time-zone handling is done here.
     */
    @SerializedName("last_logged_in")
    private String lastLoggedIn;

    @SerializedName("mobile")
    private String mobile;

    public String getName() {
        return name;
    }

    public String getPatron() {
        return patron;
    }

    public String getRole() {
        return role;
    }

    public String getBlock() {
        return block;
    }

    public String getBoothName() {
        return boothName;
    }

    public String getLastLoggedIn() {
        return lastLoggedIn;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Labels values with the JSON key names rather than the field names, for example booth_name.
     */
    @Override
    public String toString() {
        return "MemberProfile{" +
                "name = '" + name + '\'' +
                ",patron = '" + patron + '\'' +
                ",role = '" + role + '\'' +
                ",block = '" + block + '\'' +
                ",booth_name = '" + boothName + '\'' +
                ",last_logged_in = '" + lastLoggedIn + '\'' +
                ",mobile = '" + mobile + '\'' +
                "}";
    }
}
