/*
 * Envelope for the common task list; Gson fills data from the top-level "data" array of CommonTask
 * objects and leaves it null when the key is absent.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.commontask;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonTaskItemsResponse {

    @SerializedName("data")
    private List<CommonTask> data;

    public List<CommonTask> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CommonTaskItemsResponse{" +
                "data = '" + data + '\'' +
                "}";
    }
}
