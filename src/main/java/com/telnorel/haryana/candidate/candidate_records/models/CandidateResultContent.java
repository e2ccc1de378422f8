/*
 * Builds a static in-memory list of 25 sample results. Each one pairs a label with a party name
 * and a vote string taken from two parallel arrays, and ITEM_MAP indexes them by id.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CandidateResultContent {

    /**
     * An array of sample (dummy) items.
     */
    public static final List<CandidateResult> ITEMS = new ArrayList<CandidateResult>();

    /**
     * A map of sample (dummy) items, by ID.
     */
    public static final Map<String, CandidateResult> ITEM_MAP = new HashMap<String, CandidateResult>();

    private static final int COUNT = 25;
    static String[] party=null;
    static String[] partyvote=null;

    static {
        // Add some sample items.
        party = new String[]{ "BJP" , "INC" , "INLD" , "AAP" , "BSP" , "HLP" };
        partyvote = new String[]{ "30" , "16" , "8" , "40" , "4" , "2" };

        // The arrays must be filled before this loop because createDummyItem indexes them, and
        // static initializers run in source order.
        for (int i = 1; i <= COUNT; i++) {
            addItem(createDummyItem(i));
        }
    }

    private static void addItem(CandidateResult item) {
        ITEMS.add(item);
        ITEM_MAP.put(item.id, item);
    }

    /**
     * position % 5 picks the array slot, so positions 1 to 4 use slots 1 to 4 and position 5 wraps
     * to slot 0. For position 5 that gives "BJP" with "30". details is always null.
     */
    private static CandidateResult createDummyItem(int position) {
        return new CandidateResult(String.valueOf(position), "Item " + position, null, party[position % 5],partyvote[position % 5]);
    }

    /**
     * A dummy item representing a piece of content.
     */
    public static class CandidateResult {
        public String id;
        public String candidateName;
        public String details;
        public String party_name,vote;

        public CandidateResult(String id, String candidateName, String details, String party_name,String vote) {
            this.id = id;
            this.candidateName = candidateName;
            this.details = details;
            this.party_name = party_name;
            this.vote = vote;
        }

        @Override
        public String toString() {
            return candidateName;
        }
    }
}
