/*
 * Keeps a static in-memory list of nine video entries. The static initializer adds them once, in a
 * fixed order, to ITEMS and, keyed by id, to ITEM_MAP, so a list position and a map lookup return
 * the same objects.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CandidateYouTubeInterview {

    /**
     * An array of sample (dummy) items.
     */
    public static final List<YouTubeItem> ITEMS = new ArrayList<YouTubeItem>();

    /**
     * A map of sample (dummy) items, by ID.
     */
    public static Map<String, YouTubeItem> ITEM_MAP = new HashMap<String, YouTubeItem>();

    private static final int COUNT = 25;

    static {


        addItem(new YouTubeItem("1", "tttG6SdnCd4", "Open in the YouTube App"));
        addItem(new YouTubeItem("2", "oJUTAJkLwYA", "Open in the YouTube App in fullscreen"));
        addItem(new YouTubeItem("3", "pu2DH7YwQxQ", "Open in the Standalone player in fullscreen"));
        addItem(new YouTubeItem("4", "aU-WB4PZX0w", "Open in the Standalone player in \"Light Box\" mode"));
        addItem(new YouTubeItem("5", "xpse1EVLH4A", "Open in the YouTubeFragment"));
        addItem(new YouTubeItem("6", "TTh_qYMzSZk", "Hosting the YouTubeFragment in an Activity"));
        addItem(new YouTubeItem("7", "DJNoEFiqfp4", "Open in the YouTubePlayerView"));
        addItem(new YouTubeItem("8", "weP4sXxEVvU", "Custom \"Light Box\" player with fullscreen handling"));
        addItem(new YouTubeItem("9", "pnOStJuzmQI", "Custom player controls"));
    }

    /**
     * Adds to the list and the map together. An id already in the map would be replaced there but
     * would appear twice in the list.
     */
    private static void addItem(YouTubeItem item) {
        ITEMS.add(item);
        ITEM_MAP.put(item.id, item);
    }

    /**
     * A dummy item representing a piece of content.
     */
    public static class YouTubeItem {
        public final String id;
        public final String video_id;
        public final String details;

        /**
         * The second argument is stored as video_id, and toString returns that value. Code that
         * shows or passes the item as text therefore gets the video id rather than the
         * description.
         */
        public YouTubeItem(String id, String content, String details) {
            this.id = id;
            this.video_id = content;
            this.details = details;
        }

        @Override
        public String toString() {
            return video_id;
        }
    }
}
