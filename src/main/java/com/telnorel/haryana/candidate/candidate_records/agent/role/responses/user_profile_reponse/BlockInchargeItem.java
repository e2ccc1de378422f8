/*
 * Carries only the mobile string of a block in-charge inside BlockInfoItem. It is separate from
 * the levelmgnt class of the same name, which adds name and address.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse;

import com.google.gson.annotations.SerializedName;

public class BlockInchargeItem {

    @SerializedName("mobile")
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    @Override
    public String toString() {
        return "BlockInchargeItem{" +
                "mobile = '" + mobile + '\'' +
                "}";
    }
}
