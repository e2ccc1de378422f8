/*
 * A flat record of seven strings filled by Gson from name, father, mobile, gender, dob, assembly
 * and address, with no conversion. dob is not parsed, and assembly is text rather than an id. Each
 * getter returns its field, which is null when the key was missing.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

/**
 * One member who joined the candidate's team.
 */
public class TeamJoinMember {

    @SerializedName("name")
    private String name;

    @SerializedName("father")
    private String father;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("gender")
    private String gender;

    @SerializedName("dob")
    private String dob;

    @SerializedName("assembly")
    private String assembly;

    @SerializedName("address")
    private String address;

    public String getName() {
        return name;
    }

    public String getFather() {
        return father;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGender() {
        return gender;
    }

    public String getDob() {
        return dob;
    }

    public String getAssembly() {
        return assembly;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Wraps each value in single quotes, so a member with no address prints address = 'null'.
     */
    @Override
    public String toString() {
        return
                "TeamJoinMember{" +
                        "name = '" + name + '\'' +
                        ",father = '" + father + '\'' +
                        ",mobile = '" + mobile + '\'' +
                        ",gender = '" + gender + '\'' +
                        ",dob = '" + dob + '\'' +
                        ",assembly = '" + assembly + '\'' +
                        ",address = '" + address + '\'' +
                        "}";
    }
}
