/*
 * Carries the outcome of a submission as two strings and three ints read by Gson. The ints are
 * primitives, so a response without them yields 0 for id, tokenId and token. A caller cannot tell
 * a real 0 from an absent key.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson response of a team join or farmer registration. id, tokenId and token identify the OTP
 * step that follows; data and message are the server's text.
 */
public class TeamJoinResponse {

    @SerializedName("data")
    private String data;

    @SerializedName("message")
    private String message;

    @SerializedName("id")
    private int id;

    @SerializedName("token_id")
    private int tokenId;

    /**
     * Parsed as an int, so a value beyond the int range makes parsing fail.
     */
    @SerializedName("token")
    private int token;

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getId() {
        return id;
    }

    public int getTokenId() {
        return tokenId;
    }

    public int getToken() {
        return token;
    }

    @Override
    public String toString() {
        return
                "TeamJoinResponse{" +
                        "data = '" + data + '\'' +
                        ",message = '" + message + '\'' +
                        ",id = '" + id + '\'' +
                        ",token_id = '" + tokenId + '\'' +
                        ",token = '" + token + '\'' +
                        "}";
    }
}
