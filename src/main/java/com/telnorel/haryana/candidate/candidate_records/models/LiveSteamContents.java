/*
 * Keeps a static in-memory list of nine stream entries, added once when the class is first used.
 * ITEMS holds them in insertion order and ITEM_MAP by id, and both hold the same objects.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveSteamContents {

    /**
     * An array of sample (dummy) items.
     */
    public static final List<LiveStream> ITEMS = new ArrayList<LiveStream>();

    /**
     * A map of sample (dummy) items, by ID.
     */
    public static final Map<String, LiveStream> ITEM_MAP = new HashMap<String, LiveStream>();

    private static final int COUNT = 25;

    static {

        // Ids run from "1" to "9" and are unique, so the map and the list stay the same size.
        addItem(new LiveStream("1", "tttG6SdnCd4", "Open in the YouTube App"));
        addItem(new LiveStream("2", "oJUTAJkLwYA", "Open in the YouTube App in fullscreen"));
        addItem(new LiveStream("3", "pu2DH7YwQxQ", "Open in the Standalone player in fullscreen"));
        addItem(new LiveStream("4", "aU-WB4PZX0w", "Open in the Standalone player in \"Light Box\" mode"));
        addItem(new LiveStream("5", "xpse1EVLH4A", "Open in the YouTubeFragment"));
        addItem(new LiveStream("6", "TTh_qYMzSZk", "Hosting the YouTubeFragment in an Activity"));
        addItem(new LiveStream("7", "DJNoEFiqfp4", "Open in the YouTubePlayerView"));
        addItem(new LiveStream("8", "weP4sXxEVvU", "Custom \"Light Box\" player with fullscreen handling"));
        addItem(new LiveStream("9", "pnOStJuzmQI", "Custom player controls"));
    }

    /**
     * Both collections are public and mutable, so anything added elsewhere must go into both to
     * keep lookups by id consistent with the list.
     */
    private static void addItem(LiveStream item) {
        ITEMS.add(item);
        ITEM_MAP.put(item.id, item);
    }

    /**
     * A dummy item representing a piece of content.
     */
    public static class LiveStream {
        public final String id;
        public final String content;
        public final String details;

        public LiveStream(String id, String content, String details) {
            this.id = id;
            this.content = content;
            this.details = details;
        }

        /**
         * Returns content, the second constructor argument, so text displays show that value
         * rather than details.
         */
        @Override
        public String toString() {
            return content;
        }
    }
}
