/*
 * Maps one history entry from JSON. The remark sits one level deeper in a "comment" object, so its
 * text is read as getComment().getComment(). All values are kept as received, and createdAt stays
 * an unparsed string.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.history;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a report's or request's status history: who remarked, the remark, and when.
 */
public class HistoryItem {

    @SerializedName("user_name")
    private String user_name;

    /**
     * Null when the entry has no "comment" object. In that case getComment().getComment() throws,
     * so check the outer value first.
     */
    @SerializedName("comment")
    private Comment comment;

    @SerializedName("created_at")
    private String createdAt;

    public String getUser_name() {
        return user_name;
    }

    public Comment getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    @Override
    public String toString() {
        return
                "HistoryItem{" +
                        "user_name = '" + user_name + '\'' +
                        ",comment = '" + comment + '\'' +
                        ",created_at = '" + createdAt + '\'' +
                        "}";
    }

    /**
     * Wrapper for the nested {"comment": "..."} object. Its toString prints only that text.
     */
    public static class Comment {

        @SerializedName("comment")
        private String comment;

        public String getComment() {
            return comment;
        }

        @Override
        public String toString() {
            return
                    "Comment{" +
                            "comment = '" + comment + '\'' +
                            "}";
        }
    }
}
