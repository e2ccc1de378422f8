/*
 * Block name plus its block_incharge list. The list type resolves to this package's mobile-only
 * BlockInchargeItem because no import overrides the same-package class, and the list is null if
 * the key is absent.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlockInfoItem {

    @SerializedName("name")
    private String name;

    @SerializedName("block_incharge")
    private List<BlockInchargeItem> blockIncharge;

    public String getName() {
        return name;
    }

    public List<BlockInchargeItem> getBlockIncharge() {
        return blockIncharge;
    }

    @Override
    public String toString() {
        return "BlockInfoItem{" +
                "name = '" + name + '\'' +
                ",block_incharge = '" + blockIncharge + '\'' +
                "}";
    }
}
