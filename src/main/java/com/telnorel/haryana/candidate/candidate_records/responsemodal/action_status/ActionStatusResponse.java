/*
 * Wraps a Gson-parsed reply whose "data" object becomes an ActionStatusItem and whose "error"
 * value becomes a boolean.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.action_status;

import com.google.gson.annotations.SerializedName;

public class ActionStatusResponse {

    /**
     * Mapped from the "data" key despite its getter-like field name. It stays null when the key is
     * absent, and error likewise defaults to false.
     */
    @SerializedName("data")
    private ActionStatusItem getActionStatusData;

    @SerializedName("error")
    private boolean error;

    public void setActionStatusData(ActionStatusItem getActionStatusData) {
        this.getActionStatusData = getActionStatusData;
    }

    public ActionStatusItem getActionStatusData() {
        return getActionStatusData;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return
     "ActionStatusResponse{" +
                        "ActionStatusData = '" + getActionStatusData + '\'' +
                        ",error = '" + error + '\'' +
                        "}";

    }
    }
