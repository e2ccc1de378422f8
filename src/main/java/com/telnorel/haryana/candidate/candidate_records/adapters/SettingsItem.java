/*
 * Holds one settings entry: a title, a message, a list of parameters, a type, a priority and an
 * int id. The id starts from the current time. Both getmSettingId/getSettingId and
 * setmSettingId/setSettingId read and write that one mSettingId field.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import java.util.ArrayList;

public class SettingsItem {
    private final static String TAG = "SettingsItem";
    private int mSettingId;
    private int type;
    private int prioritySettings;
    private String title;
    /**
     * Holds the caller's list by reference, so later changes to that list show here.
     */
    private ArrayList<String> settingParameter;
    private String message;

    public SettingsItem(String title, String message, ArrayList<String> settingParameter, int type,int priority) {
        this.title = title;
        this.settingParameter = settingParameter;
        // The cast keeps the low 32 bits of the millisecond clock, so the id can be negative. Two
        // items made in the same millisecond get the same id.
        this.mSettingId =(int) System.currentTimeMillis();
        this.type = type;
        this.message=message;
        this.prioritySettings=priority;
    }

    public int getmSettingId() {
        return mSettingId;
    }

    public void setmSettingId(int id) {
        this.mSettingId = id;
    }

    public int getPrioritySettings() {
        return prioritySettings;
    }

    public void setPrioritySettings(int priority) {
        this.prioritySettings = priority;
    }

    public int getSettingId() {
        return mSettingId;
    }

    public void setSettingId(int id) {
        this.mSettingId = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<String> getSettingParameter() {
        return settingParameter;
    }

    public void setSettingParameter(ArrayList<String> settingParameter) {
        this.settingParameter = settingParameter;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
