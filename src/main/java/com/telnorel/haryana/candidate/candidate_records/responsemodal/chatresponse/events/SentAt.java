/*
 * Gson model of a send time as three values: the date text, a numeric timezone type and the
 * timezone name. toString lists them under their JSON keys.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.chatresponse.events;

import com.google.gson.annotations.SerializedName;

public class SentAt {

    /**
     * The date is kept as the raw text the server sends; nothing here parses it, so any format
     * check falls to the reader.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("timezone_type")
    private int timezoneType;

    @SerializedName("timezone")
    private String timezone;

    public String getDate() {
        return date;
    }

    public int getTimezoneType() {
        return timezoneType;
    }

    public String getTimezone() {
        return timezone;
    }

    @Override
    public String toString() {
        return
                "SentAt{" +
                        "date = '" + date + '\'' +
                        ",timezone_type = '" + timezoneType + '\'' +
                        ",timezone = '" + timezone + '\'' +
                        "}";
    }
}
