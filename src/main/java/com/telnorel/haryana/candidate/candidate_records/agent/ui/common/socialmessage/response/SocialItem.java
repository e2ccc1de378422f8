/*
 * Gson model of one social media item with its title, message, link and comment text, plus pf_type
 * and reposted values kept as sent. Only getters exist, so an item cannot be changed after parsing
 * short of parsing a new response.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.response;

import com.google.gson.annotations.SerializedName;

public class SocialItem {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    /**
     * pf_type and comment_msg map onto camelCase fields; reposted keeps its key name and is read
     * as an int, so a non-numeric value there makes Gson fail the whole response.
     */
    @SerializedName("pf_type")
    private String pfType;

    @SerializedName("link")
    private String link;

    @SerializedName("comment_msg")
    private String commentMsg;

    @SerializedName("reposted")
    private int reposted;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPfType() {
        return pfType;
    }

    public String getLink() {
        return link;
    }

    public String getCommentMsg() {
        return commentMsg;
    }

    public int getReposted() {
        return reposted;
    }

    @Override
    public String toString() {
        return "SocialItem{" +
                "id = '" + id + '\'' +
                ",title = '" + title + '\'' +
                ",message = '" + message + '\'' +
                ",pf_type = '" + pfType + '\'' +
                ",link = '" + link + '\'' +
                ",comment_msg = '" + commentMsg + '\'' +
                ",reposted = '" + reposted + '\'' +
                "}";
    }
}
