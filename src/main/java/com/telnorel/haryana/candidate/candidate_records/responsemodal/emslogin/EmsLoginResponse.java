/*
 * Holds a parsed login reply: an error flag, an OTP-required flag, two integer ids and, under
 * "data", a LoginUserData with the user's details and lookup lists. Every accessor reads or writes
 * its field directly.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.emslogin;

import com.google.gson.annotations.SerializedName;

public class EmsLoginResponse {

    /**
     * Null when the reply has no "data" object, so check it before reading any user fields.
     */
    @SerializedName("data")
    private LoginUserData data;

    /**
     * A missing key reads as false, the same as an explicit false.
     */
    @SerializedName("otpRequired")
    private boolean otpRequired;

    /**
     * Keeps the JSON key's underscore spelling, which gives the accessors getToken_id and
     * setToken_id.
     */
    @SerializedName("token_id")
    private int token_id;

    @SerializedName("id")
    private int id;


    @SerializedName("error")
    private boolean error;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getToken_id() {
        return token_id;
    }

    public void setToken_id(int token_id) {
        this.token_id = token_id;
    }

    public boolean isOtpRequired() {
        return otpRequired;
    }

    public void setOtpRequired(boolean otpRequired) {
        this.otpRequired = otpRequired;
    }

    public LoginUserData getData() {
        return data;
    }

    public void setData(LoginUserData data) {
        this.data = data;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "EmsLoginResponse{" +
                "data = '" + data + '\'' +
                "otpRequired = '" + otpRequired + '\'' +
                "token_id = '" + token_id + '\'' +
                "id = '" + id + '\'' +
                ",error = '" + error + '\'' +
                "}";
    }

}
