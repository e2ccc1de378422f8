/*
 * Holds one parsed server reply for a verification step, which Gson fills through the
 * @SerializedName keys. The reply carries a text payload, several numeric identifiers and tokens,
 * an error flag, a string token and a nested Boothdata record. Callers read it through the
 * getters, and getMessage is the only one with logic, falling back to the data text when no
 * message is present. Numeric and boolean fields missing from the JSON keep the Java defaults of 0
 * and false, so a sent 0 cannot be told apart from an absent key.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;
import com.telnorel.haryana.candidate.candidate_records.models.test.Boothdata;

public class VerifyResponse
{

    @SerializedName("data")
    private String data;

    @SerializedName("sendToken")
    private int sendToken;

    @SerializedName("id")
    private int id;

    @SerializedName("token_id")
    private int tokenId;

    @SerializedName("token")
    private int token;

    @SerializedName("boothdata")
    private Boothdata boothdata;

    @SerializedName("message")
    private String message;

    @SerializedName("error")
    private boolean error;

    @SerializedName("_token")
    private String _token;

    /**
     * Returns data whenever message is null or the empty string, so a reply like {"data":"OTP
     * sent"} with no message still yields "OTP sent". A message of a single space is not empty and
     * is returned as it is.
     */
    public String getMessage()
    {
        return message == null || message.equals("")? data:message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public String get_token()
    {
        return _token;
    }

    public void set_token(String _token)
    {
        this._token = _token;
    }

    public Boothdata getBoothdata()
    {
        return boothdata;
    }

    public void setBoothdata(Boothdata boothdata)
    {
        this.boothdata = boothdata;
    }

    public String getData()
    {
        return data;
    }

    public void setData(String data)
    {
        this.data = data;
    }

    public int getSendToken()
    {
        return sendToken;
    }

    public void setSendToken(int sendToken)
    {
        this.sendToken = sendToken;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public boolean isError()
    {
        return error;
    }

    public void setError(boolean error)
    {
        this.error = error;
    }

    /**
     * Labels each value with its JSON key rather than the Java field name, for example token_id
     * for tokenId, so the output lines up with the raw reply.
     */
    @Override
    public String toString()
    {
        return
                "VerifyResponse{" +
                        "data = '" + data + '\'' +
                        ",sendToken = '" + sendToken + '\'' +
                        ",id = '" + id + '\'' +
                        ",token_id = '" + tokenId + '\'' +
                        ",token = '" + token + '\'' +
                        ",boothdata = '" + boothdata + '\'' +
                        ",message = '" + message + '\'' +
                        ",error = '" + error + '\'' +
                        ",_token = '" + _token + '\'' +
                        "}";
    }

    public int getTokenId() {
        return tokenId;
    }

    public void setTokenId(int tokenId) {
        this.tokenId = tokenId;
    }

    public int getToken() {
        return token;
    }

    public void setToken(int token) {
        this.token = token;
    }
}
