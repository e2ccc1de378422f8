/*
 * A ground-report action option made of a key and a value; Gson or the setters fill both, and the
 * key never appears in the display text.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.action_status;

import com.google.gson.annotations.SerializedName;

public class GroundreportItem {

    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns only the value: the action spinner rows show this text.
     */
    @Override
    public String toString() {
        // Returns null when value was never set.
        return value;
    }
}
