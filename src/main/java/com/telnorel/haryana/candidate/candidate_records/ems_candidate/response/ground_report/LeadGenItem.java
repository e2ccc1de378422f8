/*
 * Gson model of one lead: the lead's name, mobile and address, the referrer's name, mobile and
 * address, the location strings booth, village and ward, and the numeric lead_status. Every field
 * is filled by Gson alone, since there are no setters.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.ground_report;

import com.google.gson.annotations.SerializedName;

/**
 * One lead in the lead list. leadStatus is 1 Yes, 2 Discuss, 3 Doubt, 4 No.
 */
public class LeadGenItem {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("address")
    private String address;

    /**
     * The three ref_ keys map onto camelCase fields and getters; missing keys leave all three null
     * rather than empty.
     */
    @SerializedName("ref_name")
    private String refName;

    @SerializedName("ref_mobile")
    private String refMobile;

    @SerializedName("ref_address")
    private String refAddress;

    @SerializedName("booth")
    private String booth;

    @SerializedName("village")
    private String village;

    @SerializedName("ward")
    private String ward;

    /**
     * Parsed as an int, so a numeric string such as "3" is accepted but non-numeric text fails the
     * parse of the whole response; a missing key leaves 0.
     */
    @SerializedName("lead_status")
    private int leadStatus;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getRefName() {
        return refName;
    }

    public String getRefMobile() {
        return refMobile;
    }

    public String getRefAddress() {
        return refAddress;
    }

    public String getBooth() {
        return booth;
    }

    public String getVillage() {
        return village;
    }

    public String getWard() {
        return ward;
    }

    public int getLeadStatus() {
        return leadStatus;
    }

    @Override
    public String toString() {
        return
                "LeadGenItem{" +
                        "id = '" + id + '\'' +
                        ",name = '" + name + '\'' +
                        ",mobile = '" + mobile + '\'' +
                        ",address = '" + address + '\'' +
                        ",ref_name = '" + refName + '\'' +
                        ",ref_mobile = '" + refMobile + '\'' +
                        ",ref_address = '" + refAddress + '\'' +
                        ",booth = '" + booth + '\'' +
                        ",village = '" + village + '\'' +
                        ",ward = '" + ward + '\'' +
                        ",lead_status = '" + leadStatus + '\'' +
                        "}";
    }
}
