/*
 * Envelope whose "data" array Gson turns into this package's OptionsItem objects, each an id and a
 * name; data is null when the key is absent.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.reponsibility;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponsibilityOptions {

    @SerializedName("data")
    private List<OptionsItem> data;

    public List<OptionsItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ResponsibilityOptions{" +
                "data = '" + data + '\'' +
                "}";
    }
}
