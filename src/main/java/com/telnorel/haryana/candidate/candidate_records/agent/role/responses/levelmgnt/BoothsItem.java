/*
 * Gson record of one booth with an int id and two strings, booth and booth_name. The id is 0 if
 * its key is absent, while the strings stay null.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.levelmgnt;

import com.google.gson.annotations.SerializedName;

public class BoothsItem {

    @SerializedName("id")
    private int id;

    /**
     * booth and booth_name arrive under separate keys and are both kept as received.
     */
    @SerializedName("booth")
    private String booth;

    @SerializedName("booth_name")
    private String boothName;

    public int getId() {
        return id;
    }

    public String getBooth() {
        return booth;
    }

    public String getBoothName() {
        return boothName;
    }

    @Override
    public String toString() {
        return "BoothsItem{" +
                "id = '" + id + '\'' +
                ",booth = '" + booth + '\'' +
                ",booth_name = '" + boothName + '\'' +
                "}";
    }
}
