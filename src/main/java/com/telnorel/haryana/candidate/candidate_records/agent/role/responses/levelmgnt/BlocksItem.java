/*
 * One block in the zone tree: its name, its block_incharge list and its villages list, each filled
 * by Gson from the matching JSON key. Either list is null, not empty, when its key is missing, so
 * code that iterates them needs a null check.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.levelmgnt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlocksItem {

    @SerializedName("name")
    private String name;

    @SerializedName("block_incharge")
    private List<BlockInchargeItem> blockIncharge;

    @SerializedName("villages")
    private List<VillagesItem> villages;

    public String getName() {
        return name;
    }

    public List<BlockInchargeItem> getBlockIncharge() {
        return blockIncharge;
    }

    public List<VillagesItem> getVillages() {
        return villages;
    }

    @Override
    public String toString() {
        return "BlocksItem{" +
                "name = '" + name + '\'' +
                ",block_incharge = '" + blockIncharge + '\'' +
                ",villages = '" + villages + '\'' +
                "}";
    }
}
