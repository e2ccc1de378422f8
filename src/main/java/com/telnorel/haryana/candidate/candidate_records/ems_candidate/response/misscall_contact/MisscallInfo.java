/*
 * One missed-call contact mapped from JSON. Only "mobile_no" is read; it is kept as the string
 * received and is null when absent.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.misscall_contact;

import com.google.gson.annotations.SerializedName;

public class MisscallInfo {

    @SerializedName("mobile_no")
    private String mobileNo;

    public String getMobileNo() {
        return mobileNo;
    }

    @Override
    public String toString() {
        return
                "MisscallInfo{" +
                        "mobile_no = '" + mobileNo + '\'' +
                        "}";
    }
}
