/*
 * Gson model of one event: numeric id, name, date and time as separate texts, location,
 * description and two more texts under "view" and "photo". It only has getters, so the object is
 * filled by Gson and read by the caller.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.events;

import com.google.gson.annotations.SerializedName;

public class EventsItem {

    /**
     * Stays 0 when "id" is absent, so an event without an id looks like id 0.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("event_name")
    private String eventName;

    /**
     * Date and time are two separate raw strings; nothing here joins or parses them, so their
     * format is whatever the JSON holds.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("time")
    private String time;

    @SerializedName("location")
    private String location;

    @SerializedName("description")
    private String description;

    @SerializedName("view")
    private String view;

    /**
     * Like every String field here, this is null when the key is missing or the JSON holds null.
     */
    @SerializedName("photo")
    private String photo;

    public int getId() {
        return id;
    }

    public String getEventName() {
        return eventName;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getLocation() {
        return location;
    }

    public String getDescription() {
        return description;
    }

    public String getView() {
        return view;
    }

    public String getPhoto() {
        return photo;
    }

    @Override
    public String toString() {
        return
                "EventsItem{" +
                        "id = '" + id + '\'' +
                        ",event_name = '" + eventName + '\'' +
                        ",date = '" + date + '\'' +
                        ",time = '" + time + '\'' +
                        ",location = '" + location + '\'' +
                        ",description = '" + description + '\'' +
                        ",view = '" + view + '\'' +
                        ",photo = '" + photo + '\'' +
                        "}";
    }
}
