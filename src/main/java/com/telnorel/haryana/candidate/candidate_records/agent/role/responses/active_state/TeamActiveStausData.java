/*
 * Four int counters parsed from JSON. Each stays 0 if its key is missing or null.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.active_state;

import com.google.gson.annotations.SerializedName;

public class TeamActiveStausData {

    /**
     * Each count is stored as sent. No relation between total and the other three counts is
     * checked or computed here.
     */
    @SerializedName("total")
    private int total;

    @SerializedName("active")
    private int active;

    /**
     * The JSON key non_active maps to nonActive.
     */
    @SerializedName("non_active")
    private int nonActive;

    @SerializedName("pending")
    private int pending;

    public int getTotal() {
        return total;
    }

    public int getActive() {
        return active;
    }

    public int getNonActive() {
        return nonActive;
    }

    public int getPending() {
        return pending;
    }

    @Override
    public String toString() {
        return "TeamActiveStausData{" +
                "total = '" + total + '\'' +
                ",active = '" + active + '\'' +
                ",non_active = '" + nonActive + '\'' +
                ",pending = '" + pending + '\'' +
                "}";
    }
}
