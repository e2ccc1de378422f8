/*
 * Gson target for a response whose data is a single object, not an array, that carries one int id.
 * The nested ChatIdData class models that object.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses;

import com.google.gson.annotations.SerializedName;

public class ChatIDByUser {

    @SerializedName("data")
    private ChatIdData data;

    public ChatIdData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ChatIDByUser{" +
                "data = '" + data + '\'' +
                "}";
    }

    /**
     * Declared static so it can be built without an outer ChatIDByUser instance, which Gson needs
     * to create it directly.
     */
    public static class ChatIdData {

        /**
         * Stays 0 when the key is missing or null.
         */
        @SerializedName("id")
        private int id;

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            return "ChatIdData{" +
                    "id = '" + id + '\'' +
                    "}";
        }
    }
}
