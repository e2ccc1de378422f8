/*
 * Plain Gson mapping of five string fields, read from the JSON keys name, username, hint, role and
 * value. Nothing is derived or checked here.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.super_admin.cred_response;

import com.google.gson.annotations.SerializedName;

/**
 * One user's login information as listed for the super admin.
 */
public class UserCredentialInfo {

    @SerializedName("name")
    private String name;

    @SerializedName("username")
    private String username;

    @SerializedName("hint")
    private String hint;

    @SerializedName("role")
    private String role;

    /**
     * Named "value" in both the JSON and the Java field. Its meaning comes from the server, not
     * from this class.
     */
    @SerializedName("value")
    private String value;

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getHint() {
        return hint;
    }

    public String getRole() {
        return role;
    }

    public String getValue() {
        return value;
    }

    /**
     * Prints all five fields, hint and value included, so any log line built from this object
     * contains them verbatim.
     */
    @Override
    public String toString() {
        return
                "UserCredentialInfo{" +
                        "name = '" + name + '\'' +
                        ",username = '" + username + '\'' +
                        ",hint = '" + hint + '\'' +
                        ",role = '" + role + '\'' +
                        ",value = '" + value + '\'' +
                        "}";
    }
}
