/*
 * Gson model of one id and name pair in the responsibility options list; it shares its simple name
 * with the survey OptionsItem, which reads option_value instead of name, so the import decides
 * which shape is parsed.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.reponsibility;

import com.google.gson.annotations.SerializedName;

public class OptionsItem {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "OptionsItem{" +
                "id = '" + id + '\'' +
                ",name = '" + name + '\'' +
                "}";
    }
}
