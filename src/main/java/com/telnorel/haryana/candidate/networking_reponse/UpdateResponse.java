/*
 * Gson model of an update reply with four text fields: data, error_msg, message and msg. Getters
 * return them unchanged, and toString prints all four.
 */
package com.telnorel.haryana.candidate.networking_reponse;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the update/post calls, also read from their error bodies. It has no "error" flag:
 * error bodies carry "error" as text, which ErrorResponse reads.
 */
public class UpdateResponse {

    /**
     * Here "data" is text, so a body whose "data" is an object or a list does not fit this field.
     */
    @SerializedName("data")
    private String data;

    @SerializedName("error_msg")
    private String errorMsg;

    /**
     * "message" and "msg" are separate keys, so a reader wanting any message must check both
     * getters. Each stays null when its key is missing.
     */
    @SerializedName("message")
    private String message;

    @SerializedName("msg")
    private String msg;

    public String getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return
                "UpdateResponse{" +
                        "data = '" + data + '\'' +
                        ",error_msg = '" + errorMsg + '\'' +
                        ",message = '" + message + '\'' +
                        ",msg = '" + msg + '\'' +
                        "}";
    }
}
