/*
 * Gson target for a paged list of team members. data is a TeamMemberPage object holding
 * current_page, last_page and that page's TeamMemberItem entries. Each response carries only its
 * own page, and nothing is kept between pages.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.active_state;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamCurrentStatusTypeResponse {

    @SerializedName("data")
    private TeamMemberPage data;

    public TeamMemberPage getData() {
        return data;
    }

    @Override
    public String toString() {
        return "TeamCurrentStatusTypeResponse{" +
                "data = '" + data + '\'' +
                "}";
    }

    /**
     * Declared static so Gson can create it on its own. Its inner data key is separate from the
     * outer one, so the JSON nests as data, then data, then the item array.
     */
    public static class TeamMemberPage {

        /**
         * Both page numbers stay 0 when their keys are absent.
         */
        @SerializedName("current_page")
        private int currentPage;

        @SerializedName("last_page")
        private int lastPage;

        @SerializedName("data")
        private List<TeamMemberItem> data;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getLastPage() {
            return lastPage;
        }

        public List<TeamMemberItem> getData() {
            return data;
        }

        @Override
        public String toString() {
            return "TeamMemberPage{" +
                    "current_page = '" + currentPage + '\'' +
                    ",last_page = '" + lastPage + '\'' +
                    ",data = '" + data + '\'' +
                    "}";
        }
    }
}
