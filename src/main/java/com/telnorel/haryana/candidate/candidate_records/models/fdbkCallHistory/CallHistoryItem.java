/*
 * Carries one entry of a feedback call history list as Gson parses it, with each field bound to
 * the snake_case JSON key in its annotation. The getters and setters only store and return values,
 * and no field is checked or converted.
 */
package com.telnorel.haryana.candidate.candidate_records.models.fdbkCallHistory;

import com.google.gson.annotations.SerializedName;

public class CallHistoryItem {

    /**
     * A numeric code read straight from fbk_type; a missing key leaves 0, which this class cannot
     * tell apart from a sent 0.
     */
    @SerializedName("fbk_type")
    private int fbkType;

    /**
     * call_time and time_duration are kept as the raw strings the server sends, so any date or
     * duration parsing, and any handling of null, is left to the caller.
     */
    @SerializedName("call_time")
    private String callTime;

    @SerializedName("name")
    private String name;

    @SerializedName("time_duration")
    private String timeDuration;

    @SerializedName("id")
    private int id;

    @SerializedName("agent_mobile")
    private String agentMobile;

    @SerializedName("title")
    private String title;

    @SerializedName("custom_fbk")
    private String customFbk;

    public int getFbkType() {
        return fbkType;
    }

    public void setFbkType(int fbkType) {
        this.fbkType = fbkType;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(String timeDuration) {
        this.timeDuration = timeDuration;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCustomFbk() {
        return customFbk;
    }

    public void setCustomFbk(String customFbk) {
        this.customFbk = customFbk;
    }

    /**
     * Prints values under their JSON key names, which makes it easy to match a log line against
     * the raw reply.
     */
    @Override
    public String toString() {
        return
                "CallHistoryItem{" +
                        "fbk_type = '" + fbkType + '\'' +
                        ",call_time = '" + callTime + '\'' +
                        ",name = '" + name + '\'' +
                        ",time_duration = '" + timeDuration + '\'' +
                        ",id = '" + id + '\'' +
                        ",agent_mobile = '" + agentMobile + '\'' +
                        ",title = '" + title + '\'' +
                        ",custom_fbk = '" + customFbk + '\'' +
                        "}";
    }
}
