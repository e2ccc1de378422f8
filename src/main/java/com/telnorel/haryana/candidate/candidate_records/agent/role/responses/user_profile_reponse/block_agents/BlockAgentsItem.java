/*
 * Gson model of one block agent in the block agents list, read only through getters;
 * assignedBooths nests the agent's booths as AssignedBoothsItem objects, and toString prints every
 * field in single quotes, with the nested list printed through its items' own toString.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.block_agents;

import com.google.gson.annotations.SerializedName;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.AssignedBoothsItem;

import java.util.List;

public class BlockAgentsItem {

    @SerializedName("id")
    private int id;

    /**
     * login_id keeps the JSON key as its field and getter name, unlike boothName and
     * assignedBooths, which map snake_case keys onto camelCase fields.
     */
    @SerializedName("login_id")
    private int login_id;

    @SerializedName("name")
    private String name;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("village")
    private String village;

    @SerializedName("booth_name")
    private String boothName;

    /**
     * Null rather than empty when the key is absent, since Gson leaves unset fields at their
     * defaults; callers must check before iterating.
     */
    @SerializedName("assigned_booths")
    private List<AssignedBoothsItem> assignedBooths;

    public int getId() {
        return id;
    }

    public int getLogin_id() {
        return login_id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getVillage() {
        return village;
    }

    public String getBoothName() {
        return boothName;
    }

    public List<AssignedBoothsItem> getAssignedBooths() {
        return assignedBooths;
    }

    @Override
    public String toString() {
        return "BlockAgentsItem{" +
                "id = '" + id + '\'' +
                ",login_id = '" + login_id + '\'' +
                ",name = '" + name + '\'' +
                ",mobile = '" + mobile + '\'' +
                ",village = '" + village + '\'' +
                ",booth_name = '" + boothName + '\'' +
                ",assigned_booths = '" + assignedBooths + '\'' +
                "}";
    }
}
