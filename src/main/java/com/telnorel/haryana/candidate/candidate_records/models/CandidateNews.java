/*
 * Holds a fixed in-memory sample list of news entries. A static initializer builds 25
 * CandidateNewsInfo objects once, when the class is first used, and registers each one both in
 * ITEMS, in order, and in ITEM_MAP, keyed by its id.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CandidateNews {

    /**
     * An array of sample (dummy) items.
     */
    public static final List<CandidateNewsInfo> ITEMS = new ArrayList<CandidateNewsInfo>();

    /**
     * A map of sample (dummy) items, by ID.
     */
    public static final Map<String, CandidateNewsInfo> ITEM_MAP = new HashMap<String, CandidateNewsInfo>();

    private static final int COUNT = 25;

    static {
        // Add some sample items.
        for (int i = 1; i <= COUNT; i++) {
            addItem(createDummyItem(i));
        }
    }

    /**
     * Keeps the list and the map in step. If the same id were added again, the map entry would be
     * replaced, while the list would keep both.
     */
    private static void addItem(CandidateNewsInfo item) {
        ITEMS.add(item);
        ITEM_MAP.put(item.id, item);
    }

    /**
     * Uses the position as the id text, the label suffix and newsType, so item 7 gets id "7",
     * content "Item 7" and newsType 7.
     */
    private static CandidateNewsInfo createDummyItem(int position) {
        return new CandidateNewsInfo(String.valueOf(position), "Item " + position, makeDetails(position), position);
    }

    /**
     * Gives longer text for higher positions: position 2 yields the header line followed by two
     * repeated detail lines.
     */
    private static String makeDetails(int position) {
        StringBuilder builder = new StringBuilder();
        builder.append("Details about Item: ").append(position);
        for (int i = 0; i < position; i++) {
            builder.append("\nMore details information here.");
        }
        return builder.toString();
    }

    /**
     * A dummy item representing a piece of content.
     */
    public static class CandidateNewsInfo {
        public final String id;
        public final String content;
        public final String details;
        public final int newsType;

        public CandidateNewsInfo(String id, String content, String details, int newsType) {
            this.id = id;
            this.content = content;
            this.details = details;
            this.newsType = newsType;
        }

        @Override
        public String toString() {
            return content;
        }
    }
}
