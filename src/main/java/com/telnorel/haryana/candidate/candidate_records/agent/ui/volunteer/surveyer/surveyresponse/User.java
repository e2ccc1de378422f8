/*
 * Gson model of the survey team user returned inside LoginResponse, with mobile, token, ward and
 * area fields and no setters. ward_id is renamed to wardID while in_field keeps its key as field
 * and getter name; both are ints, so a missing key reads as 0.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in survey team user. toString includes the token, so logging it writes the token.
 */
public class User {

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("token")
    private String token;

    @SerializedName("ward_id")
    private int wardID;

    @SerializedName("area_name")
    private String areaName;

    @SerializedName("in_field")
    private int in_field;

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public int getWardID() {
        return wardID;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getIn_field() {
        return in_field;
    }

    @Override
    public String toString() {
        return
                "User{" +
                        "mobile = '" + mobile + '\'' +
                        ",token = '" + token + '\'' +
                        ",ward_id = '" + wardID + '\'' +
                        ",area_name = '" + areaName + '\'' +
                        ",in_field = '" + in_field + '\'' +
                        "}";
    }
}
