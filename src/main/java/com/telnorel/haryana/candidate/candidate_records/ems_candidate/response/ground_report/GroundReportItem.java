/*
 * Gson model of one ground report: title, description, status and photo strings, the reporting
 * user and its history entries, all filled by Gson with no setters. user is the responsemodal
 * User, not the survey team User of the same simple name, so changing the import would change
 * which JSON shape is expected.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.ground_report;

import com.google.gson.annotations.SerializedName;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.history.HistoryItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.User;

import java.util.List;

/**
 * One ground report with its reporting user and status history. photo is a path relative to
 * the API base URL.
 */
public class GroundReportItem {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("status")
    private String status;

    @SerializedName("photo")
    private String photo;

    @SerializedName("user")
    private User user;

    /**
     * Null when the key is absent; toString prints each entry through HistoryItem's own toString
     * inside the quotes.
     */
    @SerializedName("history")
    private List<HistoryItem> history;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getPhoto() {
        return photo;
    }

    public User getUser() {
        return user;
    }

    public List<HistoryItem> getHistory() {
        return history;
    }

    @Override
    public String toString() {
        return
                "GroundReportItem{" +
                        "id = '" + id + '\'' +
                        ",title = '" + title + '\'' +
                        ",description = '" + description + '\'' +
                        ",status = '" + status + '\'' +
                        ",photo = '" + photo + '\'' +
                        ",user = '" + user + '\'' +
                        ",history = '" + history + '\'' +
                        "}";
    }
}
