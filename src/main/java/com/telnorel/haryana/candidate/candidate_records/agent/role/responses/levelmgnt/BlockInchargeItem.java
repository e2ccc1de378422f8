/*
 * Name, address and mobile of one entry in a BlocksItem's block_incharge list, parsed by Gson. A
 * class with the same name in user_profile_reponse carries only mobile, so imports must pick the
 * right package.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.levelmgnt;

import com.google.gson.annotations.SerializedName;

public class BlockInchargeItem {

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String address;

    @SerializedName("mobile")
    private String mobile;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public String toString() {
        return "BlockInchargeItem{" +
                "name = '" + name + '\'' +
                ",address = '" + address + '\'' +
                ",mobile = '" + mobile + '\'' +
                "}";
    }
}
