/*
 * Gson wrapper for a single-voter response: the record under "data" is a SingleVoterNew, alongside
 * an error flag, an editbutton flag and a nextId string.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

public class SingleVoterInfo {
    @SerializedName("data")
    private SingleVoterNew data;

    @SerializedName("error")
    private boolean error;

    public String getNextId() {
        return nextId;
    }

    public void setNextId(String nextId) {
        this.nextId = nextId;
    }

    /**
     * Kept as a string; null when the response has no nextId key.
     */
    @SerializedName("nextId")
    private String nextId;

    public SingleVoterNew getData() {
        return data;
    }

    public void setData(SingleVoterNew data) {
        this.data = data;
    }

    public boolean isEditbutton() {
        return editbutton;
    }

    public void setEditbutton(boolean editbutton) {
        this.editbutton = editbutton;
    }

    /**
     * False when the key is absent, since it is a primitive boolean.
     */
    @SerializedName("editbutton")
    private boolean editbutton;

    /**
     * Returns the same data object as getData; there is no matching setter, so setData is the only
     * way to change it.
     */
    public SingleVoterNew getSingleVoter(){
        return data;
    }

    public boolean isError(){
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    @Override
    public String toString(){
        return
                "SingleVoterInfo{" +
                        "data = '" + data + '\'' + 
                        "Edit  Enable = '" + isEditbutton() + '\'' +
                        "next_id = '" + nextId + '\'' +
                        ",error = '" + error + '\'' + 
                        "}";
    }
}
