/*
 * Two levels of "data" are unwrapped: the outer object maps to RegisteredAgentRequestPage and its
 * inner array to RegisteredAgentRequestItem. Reaching the requests takes
 * getRegisteredAgentRequestData().getData(), and either step is null if its key is missing.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.registerAgentRequest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response of the unapproved agent or volunteer requests; "data" is a page whose own
 * "data" holds the requests.
 */
public class RegisterAgentsResponse {

    @SerializedName("data")
    private RegisteredAgentRequestPage registeredAgentRequestData;

    public RegisteredAgentRequestPage getRegisteredAgentRequestData() {
        return registeredAgentRequestData;
    }

    @Override
    public String toString() {
        return
                "RegisterAgentsResponse{" +
                        "data = '" + registeredAgentRequestData + '\'' +
                        "}";
    }

    /**
     * Only the inner "data" list is read; Gson ignores any other keys on the page object.
     */
    public static class RegisteredAgentRequestPage {

        @SerializedName("data")
        private List<RegisteredAgentRequestItem> data;

        public List<RegisteredAgentRequestItem> getData() {
            return data;
        }

        @Override
        public String toString() {
            return
                    "RegisteredAgentRequestPage{" +
                            "data = '" + data + '\'' +
                            "}";
        }
    }
}
