/*
 * The incharge's name, mobile and role, each a string taken unchanged from the nested JSON object.
 * A missing key leaves its field null.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.user_info;

import com.google.gson.annotations.SerializedName;

/**
 * The incharge of a user, as nested in UserDetailInfoData.
 */
public class Incharge {

    @SerializedName("name")
    private String name;

    @SerializedName("mobile")
    private String mobile;

    /**
     * Role stays free text as sent; this class doesn't map it to any fixed set of values.
     */
    @SerializedName("role")
    private String role;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRole() {
        return role;
    }

    @Override
    public String toString() {
        return
                "Incharge{" +
                        "name = '" + name + '\'' +
                        ",mobile = '" + mobile + '\'' +
                        ",role = '" + role + '\'' +
                        "}";
    }
}
