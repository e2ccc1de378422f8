/*
 * Holds id, name and photo, read by Gson from keys of the same names. id and name also have
 * setters, so callers can overwrite them after parsing; photo has no setter.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses;

import com.google.gson.annotations.SerializedName;

public class SentTo {

    /**
     * Unlike the int ids in other response classes, this id is a String and keeps whatever text
     * the server sends.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("photo")
    private String photo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    @Override
    public String toString() {
        return "SentTo{" +
                "id = '" + id + '\'' +
                ",name = '" + name + '\'' +
                ",photo = '" + photo + '\'' +
                "}";
    }
}
