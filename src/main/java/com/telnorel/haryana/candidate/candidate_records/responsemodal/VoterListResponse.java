/*
 * Wraps a voter list reply from the server: one page of data plus two flags. Gson fills it by key;
 * a missing data key leaves null, and missing flags read as false. toString embeds the page's own
 * toString.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

public class VoterListResponse {

    /**
     * Null when the reply has no data key, so callers should check for null before use.
     */
    @SerializedName("data")
    private VoterListPage data;

    /**
     * A boolean from the server; it is not interpreted in this class.
     */
    @SerializedName("editbutton")
    private boolean editbutton;

    @SerializedName("error")
    private boolean error;

    public VoterListPage getData() {
        return data;
    }

    public void setData(VoterListPage data) {
        this.data = data;
    }

    public boolean isEditbutton() {
        return editbutton;
    }

    public void setEditbutton(boolean editbutton) {
        this.editbutton = editbutton;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return
                "VoterListResponse{" +
                        "VoterListPage = '" + data + '\'' +
                        ",editbutton = '" + editbutton + '\'' +
                        ",error = '" + error + '\'' +
                        "}";
    }
}
