/*
 * One material request mapped by Gson, nesting the requesting User and its HistoryItem entries;
 * title, description and status stay raw strings. It is the element type of
 * RequestMaterialResponse.RequestMaterialPage, and getHistory hands back the parsed list itself.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.requestmaterial;

import com.google.gson.annotations.SerializedName;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.history.HistoryItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.User;

import java.util.List;

/**
 * One material request with its requesting user and status history.
 */
public class RequestMaterialItem {

    /**
     * Primitive, so an absent id reads as 0.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("status")
    private String status;

    /**
     * Null if the response has no "user" object.
     */
    @SerializedName("user")
    private User user;

    /**
     * Entries keep the order the server sent, since this class does no sorting. Null when the key
     * is missing.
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

    public User getUser() {
        return user;
    }

    public List<HistoryItem> getHistory() {
        return history;
    }

    @Override
    public String toString() {
        return
                "RequestMaterialItem{" +
                        "id = '" + id + '\'' +
                        ",title = '" + title + '\'' +
                        ",description = '" + description + '\'' +
                        ",status = '" + status + '\'' +
                        ",user = '" + user + '\'' +
                        ",history = '" + history + '\'' +
                        "}";
    }
}
