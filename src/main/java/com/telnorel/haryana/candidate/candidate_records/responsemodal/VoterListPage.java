/*
 * One page of a paged voter list: Gson fills the entries plus the current and last page numbers,
 * which together show whether more pages remain.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoterListPage {

    @SerializedName("current_page")
    private int currentPage;

    @SerializedName("data")
    private List<VoterDataInfo> data;

    @SerializedName("last_page")
    private int lastPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<VoterDataInfo> getData() {
        return data;
    }

    /**
     * When currentPage equals lastPage, e.g. 3 of 3, no further page exists; both are 0 if their
     * keys are missing.
     */
    public int getLastPage() {
        return lastPage;
    }

    @Override
    public String toString() {
        return
                "VoterListPage{" +
                        "current_page = '" + currentPage + '\'' +
                        ",data = '" + data + '\'' +
                        ",last_page = '" + lastPage + '\'' +
                        "}";
    }
}
