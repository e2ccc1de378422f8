/*
 * A read-only sender summary filled by Gson: numeric id, name and photo, with no setters.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

public class FromId {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("photo")
    private String photo;

    /**
     * 0 when "id" is missing, which cannot be told apart from a real id of 0.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        // Returned as sent; null if the key is absent.
        return photo;
    }

    @Override
    public String toString() {
        return
                "FromId{" +
                        "id = '" + id + '\'' +
                        ",name = '" + name + '\'' +
                        ",photo = '" + photo + '\'' +
                        "}";
    }
}
