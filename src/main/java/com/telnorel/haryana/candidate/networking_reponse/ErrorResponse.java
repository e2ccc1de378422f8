/*
 * Gson model of an error body with three texts: the error, an error message under "error_msg" and
 * a message under "msg". Each is null when its key is absent.
 */
package com.telnorel.haryana.candidate.networking_reponse;

import com.google.gson.annotations.SerializedName;

/**
 * Body of an API error. "error" is text here (for example "token_expired"), not a flag.
 */
public class ErrorResponse {

    @SerializedName("error")
    private String error;

    /**
     * Both "error_msg" and "msg" are mapped, and the key a body lacks stays null, so a reader
     * should check both before showing a message.
     */
    @SerializedName("error_msg")
    private String errorMsg;

    @SerializedName("msg")
    private String msg;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return
                "ErrorResponse{" +
                        "error = '" + error + '\'' +
                        ",error_msg = '" + errorMsg + '\'' +
                        ",msg = '" + msg + '\'' +
                        "}";
    }
}
