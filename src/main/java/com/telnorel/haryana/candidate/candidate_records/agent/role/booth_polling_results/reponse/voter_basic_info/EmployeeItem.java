/*
 * Holds one employee record parsed from JSON by Gson, which matches each @SerializedName key to a
 * field and writes the fields directly. Most values are kept as the raw strings the server sent,
 * dates and party_id included, so callers must parse or compare them as text. Only id and
 * department_id are ints, and an absent key leaves them at 0. toString gives a quoted summary for
 * logs.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info;

import com.google.gson.annotations.SerializedName;

public class EmployeeItem{

    @SerializedName("remarks")
    private String remarks;

    /**
     * Stored exactly as received, since no date format is checked here. A malformed value stays as
     * text, and a missing one stays null.
     */
    @SerializedName("doj")
    private String doj;

    /**
     * party_id is a String here, while the vote summary item holds partyId as an int, so comparing
     * the two needs a conversion.
     */
    @SerializedName("party_id")
    private String partyId;


    @SerializedName("retirement_date")
    private String retirementDate;

    /**
     * department_id and department_name keep the JSON spelling as field names. Their accessors are
     * getDepartment_id and getDepartmentName, and a missing department_id reads as 0.
     */
    @SerializedName("department_id")
    private int department_id;

    @SerializedName("department_name")
    private String department_name;


    @SerializedName("office_address")
    private String officeAddress;

    @SerializedName("dob")
    private String dob;

    @SerializedName("village")
    private String village;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("address")
    private String address;

    @SerializedName("party")
    private String party;

    @SerializedName("called")
    private String called;

    /**
     * An int, so a record without an id key reads as 0.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("patron")
    private String patron;

    /**
     * The key is spelled emp_tanure as it stands. The annotation must match the server's key
     * exactly, or this field stays null.
     */
    @SerializedName("emp_tanure")
    private String empTanure;

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public String getDepartmentName() {
        return department_name;
    }

    public void setDepartmentName(String department_name) {
        this.department_name = department_name;
    }

    public String getPatron() {
        return patron;
    }

    public void setPatron(String patron) {
        this.patron = patron;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCalled() {
        return called;
    }

    public void setCalled(String called) {
        this.called = called;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRetirementDate() {
        return retirementDate;
    }

    public void setRetirementDate(String retirementDate) {
        this.retirementDate = retirementDate;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public void setOfficeAddress(String officeAddress) {
        this.officeAddress = officeAddress;
    }

    public String getEmpTanure() {
        return empTanure;
    }

    public void setEmpTanure(String empTanure) {
        this.empTanure = empTanure;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getParty() {
        return party;
    }

    public void setParty(String party) {
        this.party = party;
    }

    public String getDoj() {
        return doj;
    }

    public void setDoj(String doj) {
        this.doj = doj;
    }

    @Override
    public String toString() {
        return
                "EmployeeItem{" +
                        "patron = '" + patron + '\'' +
                        ",address = '" + address + '\'' +
                        ",called = '" + called + '\'' +
                        ",mobile = '" + mobile + '\'' +
                        ",retirement_date = '" + retirementDate + '\'' +
                        ",office_address = '" + officeAddress + '\'' +
                        ",emp_tanure = '" + empTanure + '\'' +
                        ",dob = '" + dob + '\'' +
                        ",party_id = '" + partyId + '\'' +
                        ",name = '" + name + '\'' +
                        ",id = '" + id + '\'' +
                        ",village = '" + village + '\'' +
                        ",remarks = '" + remarks + '\'' +
                        ",party = '" + party + '\'' +
                        ",doj = '" + doj + '\'' +
                        "}";
    }
}
