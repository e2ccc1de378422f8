/*
 * An occupation option with an int id and a value label; Gson fills it, and the setters let code
 * create or adjust entries directly.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

public class OccupationsItem {

    @SerializedName("id")
    private int id;

    @SerializedName("value")
    private String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // A debug form rather than the bare label, so an adapter showing this item would display
        // the full text.
        return
                "OccupationsItem{" +
                        "id = '" + id + '\'' +
                        ",value = '" + value + '\'' +
                        "}";
    }
}
