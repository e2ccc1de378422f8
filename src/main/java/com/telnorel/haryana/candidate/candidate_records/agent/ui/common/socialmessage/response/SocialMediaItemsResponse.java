/*
 * Envelope for the social media item list; the top-level "data" array becomes SocialItem objects,
 * and data is null when the key is absent.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SocialMediaItemsResponse {

    @SerializedName("data")
    private List<SocialItem> data;

    public List<SocialItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "SocialMediaItemsResponse{" +
                "data = '" + data + '\'' +
                "}";
    }
}
