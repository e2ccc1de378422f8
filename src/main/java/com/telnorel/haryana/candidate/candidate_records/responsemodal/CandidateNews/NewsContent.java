/*
 * A read-only news post filled by Gson; with no setters, an instance keeps the values the server
 * sent.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.CandidateNews;

import com.google.gson.annotations.SerializedName;

/**
 * One news post. video is a YouTube link or id and is empty for a post without video; newsImage
 * is a path relative to the news image URL.
 */
public class NewsContent {

    /**
     * id and newsId come from separate keys ("id" and "news_id"), and both default to 0 when
     * missing.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("news_id")
    private int newsId;

    @SerializedName("title")
    private String title;

    @SerializedName("news")
    private String news;

    @SerializedName("news_image")
    private String newsImage;

    @SerializedName("video")
    private String video;

    /**
     * Left as the server's text; this class does no date parsing.
     */
    @SerializedName("created")
    private String created;

    public int getId() {
        return id;
    }

    public int getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getNews() {
        return news;
    }

    public String getNewsImage() {
        return newsImage;
    }

    /**
     * Returns null, not an empty string, when the reply omits "video".
     */
    public String getVideo() {
        return video;
    }

    public String getCreated() {
        return created;
    }

    @Override
    public String toString() {
        // Debug text as key = 'value' pairs under the JSON key names.
        return
                "NewsContent{" +
                        "id = '" + id + '\'' +
                        ",news_id = '" + newsId + '\'' +
                        ",title = '" + title + '\'' +
                        ",news = '" + news + '\'' +
                        ",news_image = '" + newsImage + '\'' +
                        ",video = '" + video + '\'' +
                        ",created = '" + created + '\'' +
                        "}";
    }
}
