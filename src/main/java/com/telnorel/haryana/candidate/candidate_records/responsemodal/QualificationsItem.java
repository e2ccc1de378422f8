/*
 * A qualification option with a text id and a value label; Gson or the setters fill it.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

public class QualificationsItem {

    /**
     * A text id, unlike OccupationsItem's int id, so it stays null rather than 0 when missing.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("value")
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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
        return
                "QualificationsItem{" +
                        "id = '" + id + '\'' +
                        ",value = '" + value + '\'' +
                        "}";
    }
}
