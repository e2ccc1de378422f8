/*
 * Gson reads one string and three ints from the response, like TeamJoinResponse but without
 * "message". A missing int key reads as 0, so a caller checking for the OTP step can't tell a
 * missing id from 0.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson response of the posting calls. id, tokenId and token identify the OTP step that follows;
 * data is the server's text.
 */
public class WriteMePostResponse {

    @SerializedName("data")
    private String data;

    @SerializedName("id")
    private int id;

    @SerializedName("token_id")
    private int tokenId;

    /**
     * Since the field is an int, an overflowing value makes parsing fail.
     */
    @SerializedName("token")
    private int token;

    public String getData() {
        return data;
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
                "WriteMePostResponse{" +
                        "data = '" + data + '\'' +
                        ",id = '" + id + '\'' +
                        ",token_id = '" + tokenId + '\'' +
                        ",token = '" + token + '\'' +
                        "}";
    }
}
