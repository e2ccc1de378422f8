/*
 * A religion option with a text id and its name; Gson or the setters fill it, and toString gives a
 * debug form rather than the bare name.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

public class ReligionsItem {

    /**
     * Null rather than 0 when the reply omits "id".
     */
    @SerializedName("id")
    private String id;

    @SerializedName("religion")
    private String religion;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    @Override
    public String toString() {
        return
                "ReligionsItem{" +
                        "id = '" + id + '\'' +
                        ",religion = '" + religion + '\'' +
                        "}";
    }
}
