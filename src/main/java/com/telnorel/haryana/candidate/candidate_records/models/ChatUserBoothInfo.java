/*
 * One chat target read from JSON: two numeric ids plus name, booth and village as strings. id and
 * loginId come from different keys, and nothing here ties their values together.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

/**
 * A booth incharge that can be chatted with. loginId is 0 for one without a login.
 */
public class ChatUserBoothInfo {

    @SerializedName("id")
    private int id;

    /**
     * Primitive, so a missing "login_id" also reads as 0, the same value used for an incharge
     * without a login.
     */
    @SerializedName("login_id")
    private int loginId;

    @SerializedName("name")
    private String name;

    /**
     * Booth is kept as a string, so a value like "012" keeps its leading zero.
     */
    @SerializedName("booth")
    private String booth;

    @SerializedName("village")
    private String village;

    public int getId() {
        return id;
    }

    public int getLoginId() {
        return loginId;
    }

    public String getName() {
        return name;
    }

    public String getBooth() {
        return booth;
    }

    public String getVillage() {
        return village;
    }

    @Override
    public String toString() {
        return
                "ChatUserBoothInfo{" +
                        "id = '" + id + '\'' +
                        ",login_id = '" + loginId + '\'' +
                        ",name = '" + name + '\'' +
                        ",booth = '" + booth + '\'' +
                        ",village = '" + village + '\'' +
                        "}";
    }
}
