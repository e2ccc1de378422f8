/*
 * Gson model of a login's role, auth id, token and nested User. Setters change fields in place and
 * getters expose the role and user. toString prints each field.
 */
package com.telnorel.haryana.candidate.network;

import com.google.gson.annotations.SerializedName;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.User;

/**
 * The "data" of AgentLogin. Also stored with Gson under "EmsSoftwareRole" after login and
 * read back, so every field is serialized.
 */
public class UserRoleData {

    /**
     * getRole returns this text exactly as the login reply or the stored copy holds it.
     */
    @SerializedName("role")
    private String role;

    /**
     * Primitive, so it is 0 when "authId" is missing from the JSON being read.
     */
    @SerializedName("authId")
    private int authId;

    @SerializedName("token")
    private String token;

    /**
     * The nested User goes through Gson with this object, so its own fields follow its own
     * annotations.
     */
    @SerializedName("user")
    private User user;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setAuthId(int authId) {
        this.authId = authId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return
                "UserRoleData{" +
                        "role = '" + role + '\'' +
                        ",authId = '" + authId + '\'' +
                        ",token = '" + token + '\'' +
                        ",user = '" + user + '\'' +
                        "}";
    }
}
