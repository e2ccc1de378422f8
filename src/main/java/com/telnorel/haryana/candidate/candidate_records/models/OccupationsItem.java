/*
 * Holds one occupation entry read from JSON by Gson, with each @SerializedName binding a
 * snake_case key to a field. Every field is a String with a plain getter and setter, and toString
 * prints the fields under their JSON key names.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

public class OccupationsItem {
    /**
     * Gson matches JSON keys against these annotation strings, not the Java field names. Renaming
     * a field keeps the mapping, but editing an annotation string changes which key fills it.
     */
    @SerializedName("candidate_id")
    private String candidateId;
    /**
     * Flags such as this one and is_approved are stored as text, so callers compare strings, not
     * booleans or numbers.
     */
    @SerializedName("is_status")
    private String isStatus;
    @SerializedName("assembly_id")
    private String assemblyId;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("hindi_value")
    private String hindiValue;
    /**
     * Nothing here reads or checks the flag values; they are stored exactly as Gson read them.
     */
    @SerializedName("is_approved")
    private String isApproved;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * A key missing from the JSON leaves its field null, and the getters return that null
     * unchanged.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("value")
    private String value;
    /**
     * Stored like any other field; nothing in this class filters entries on it.
     */
    @SerializedName("deleted_at")
    private String deletedAt;

    public String getCandidateId() {
        return candidateId;
    }

    public void setCandidateId(String candidateId) {
        this.candidateId = candidateId;
    }

    public String getIsStatus() {
        return isStatus;
    }

    public void setIsStatus(String isStatus) {
        this.isStatus = isStatus;
    }

    public String getAssemblyId() {
        return assemblyId;
    }

    public void setAssemblyId(String assemblyId) {
        this.assemblyId = assemblyId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getHindiValue() {
        return hindiValue;
    }

    public void setHindiValue(String hindiValue) {
        this.hindiValue = hindiValue;
    }

    public String getIsApproved() {
        return isApproved;
    }

    public void setIsApproved(String isApproved) {
        this.isApproved = isApproved;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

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

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    @Override
    public String toString() {
        // Fields appear under their JSON key names, and a null field prints as the word null
        // through string concatenation, e.g. candidate_id = 'null'.
        return
                "OccupationsItem{" +
                        "candidate_id = '" + candidateId + '\'' +
                        ",is_status = '" + isStatus + '\'' +
                        ",assembly_id = '" + assemblyId + '\'' +
                        ",updated_at = '" + updatedAt + '\'' +
                        ",hindi_value = '" + hindiValue + '\'' +
                        ",is_approved = '" + isApproved + '\'' +
                        ",created_at = '" + createdAt + '\'' +
                        ",id = '" + id + '\'' +
                        ",value = '" + value + '\'' +
                        ",deleted_at = '" + deletedAt + '\'' +
                        "}";
    }
}
