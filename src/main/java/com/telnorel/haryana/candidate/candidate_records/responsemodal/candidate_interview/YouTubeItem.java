/*
 * One interview video: Gson fills it from the reply, or code builds one through the constructor;
 * getters expose the id, video and title.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.candidate_interview;

import com.google.gson.annotations.SerializedName;

public class YouTubeItem {

    @SerializedName("id")
    private int id;

    /**
     * The JSON key is "video_id", but the field and its getter are named video.
     */
    @SerializedName("video_id")
    private String video;

    @SerializedName("title")
    private String title;

    /**
     * Has no getter; it appears only in toString.
     */
    @SerializedName("details")
    private String details;

    /**
     * Used to hand a news entry with a video to the same listener; the id stays 0.
     */
    public YouTubeItem(String video, String title, String details) {
        // With no no-argument constructor, Gson allocates instances without running this one, so
        // parsed items never pass through these assignments.
        this.video = video;
        this.title = title;
        this.details = details;
    }

    public int getId() {
        return id;
    }

    public String getVideo() {
        return video;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return
                "YouTubeItem{" +
                        "id = '" + id + '\'' +
                        ",video_id = '" + video + '\'' +
                        ",title = '" + title + '\'' +
                        ",details = '" + details + '\'' +
                        "}";
    }
}
