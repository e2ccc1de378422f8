/*
 * Holds one assembly record as Gson parses it: integer identifiers, the assembly name and slug,
 * and timestamp fields kept as raw strings. Accessors read and write fields directly with no
 * defaults. Its toString returns only the name, so a list of these items, such as the one printed
 * by LoginUserData's toString, shows up as a list of assembly names.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse;

import com.google.gson.annotations.SerializedName;

public class AssemblyInfoItem {

    /**
     * The field keeps the JSON key's underscore spelling, so its accessors are getAc_number and
     * setAc_number, unlike the camel-case names of the other fields.
     */
    @SerializedName("ac_number")
    private int ac_number;

    @SerializedName("parliamentary_id")
    private int parliamentaryId;

    /**
     * Timestamps stay as the strings the server sent, and nothing in this class parses them.
     */
    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("assembly")
    private String assembly;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("id")
    private int id;

    @SerializedName("state_id")
    private int stateId;

    /**
     * Declared as Object, so Gson fills it with whatever generic value it reads for this key, or
     * null when the key is absent or null.
     */
    @SerializedName("deleted_at")
    private Object deletedAt;


    @SerializedName("assembly_slug")
    private String assemblySlug;

    public int getAc_number() {
        return ac_number;
    }

    public void setAc_number(int ac_number) {
        this.ac_number = ac_number;
    }


    public int getParliamentaryId() {
        return parliamentaryId;
    }

    public void setParliamentaryId(int parliamentaryId) {
        this.parliamentaryId = parliamentaryId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getAssembly() {
        return assembly;
    }

    public void setAssembly(String assembly) {
        this.assembly = assembly;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getAssemblySlug() {
        return assemblySlug;
    }

    public void setAssemblySlug(String assemblySlug) {
        this.assemblySlug = assemblySlug;
    }

    /**
     * Returns null when the "assembly" key was missing, so string-based display then shows "null".
     */
    @Override
    public String toString() {

        return assembly;
    }


}
