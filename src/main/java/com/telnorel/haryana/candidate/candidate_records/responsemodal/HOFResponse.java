/*
 * Holds a head of family lookup reply: a list of HeadOfFamilyItem rows under data, an error flag
 * and an int hof value.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HOFResponse {

    @SerializedName("data")
    private List<HeadOfFamilyItem> data;

    @SerializedName("error")
    private boolean error;

    /**
     * An int read from hof; a reply without that key gives 0.
     */
    @SerializedName("hof")
    private int hof;

    public List<HeadOfFamilyItem> getData() {
        return data;
    }

    public void setData(List<HeadOfFamilyItem> data) {
        this.data = data;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public int getHof() {
        return hof;
    }

    public void setHof(int hof) {
        this.hof = hof;
    }

    /**
     * Prints under JSON key names, and the list part uses each HeadOfFamilyItem's own toString.
     */
    @Override
    public String toString() {
        return
                "HOFResponse{" +
                        "data = '" + data + '\'' +
                        ",error = '" + error + '\'' +
                        ",hof = '" + hof + '\'' +
                        "}";
    }
}
