/*
 * A static, shared list of Discussion entries that starts empty.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the discussion entries shown by DiscussionFragment. No source of discussions exists, so
 * the list starts empty and the screen shows no rows.
 */
public class DiscussionBlogs {

    /**
     * One list shared by every caller for the life of the process. The reference is final but the
     * contents can change, and nothing in this class adds to it.
     */
    public static final List<Discussion> ITEMS = new ArrayList<Discussion>();

    /**
     * One discussion entry.
     */
    public static class Discussion {
        /**
         * Public final fields, fixed at construction.
         */
        public final String id;
        public final String content;
        public final String details;

        public Discussion(String id, String content, String details) {
            this.id = id;
            this.content = content;
            this.details = details;
        }

        /**
         * The content text serves as the displayed label.
         */
        @Override
        public String toString() {
            return content;
        }
    }
}
