/*
 * Gson model of one common task, an id with a title and description, read from the list in
 * CommonTaskItemsResponse; with no setters, its fields are only set by Gson's reflection.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.commontask;

import com.google.gson.annotations.SerializedName;

public class CommonTask {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Numbers are quoted as well, so id 7 prints as id = '7'.
     */
    @Override
    public String toString() {
        return "CommonTask{" +
                "id = '" + id + '\'' +
                ",title = '" + title + '\'' +
                ",description = '" + description + '\'' +
                "}";
    }
}
