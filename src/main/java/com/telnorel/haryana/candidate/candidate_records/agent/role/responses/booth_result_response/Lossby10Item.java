/*
 * Gson record pairing a booth with its votes, both as raw strings. It matches the other
 * booth_result_response items field for field.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.booth_result_response;

import com.google.gson.annotations.SerializedName;

public class Lossby10Item {

    @SerializedName("booth")
    private String booth;

    /**
     * Compare this as a number only after parsing; as a string, "9" sorts after "10".
     */
    @SerializedName("votes")
    private String votes;

    public String getBooth() {
        return booth;
    }

    public String getVotes() {
        return votes;
    }

    @Override
    public String toString() {
        return "Lossby10Item{" +
                "booth = '" + booth + '\'' +
                ",votes = '" + votes + '\'' +
                "}";
    }
}
