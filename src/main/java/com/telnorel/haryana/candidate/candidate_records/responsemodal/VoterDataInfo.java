/*
 * Holds one voter entry decoded from JSON by Gson, with identity, contact, location, demographic
 * and update-flag fields bound to their keys through @SerializedName. Identity is defined by the
 * string id alone: equals compares only id, and hashCode parses id as a decimal int. Because of
 * this, putting a record into a hash-based collection needs an id that parses as an int. The other
 * members are plain accessors with no checks, plus a toString for display.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

public class VoterDataInfo {

    /**
     * The serial number is an int, so a missing key reads as 0.
     */
    @SerializedName("sr_no")
    private int sr_no;

    @SerializedName("relative_id")
    private String relativeId;

    @SerializedName("patron")
    private String patron;

    /**
     * Occupation arrives as an int code and is stored as-is; this class attaches no meaning to the
     * numbers.
     */
    @SerializedName("occupation")
    private int occupation;

    @SerializedName("ward_no")
    private String wardNo;

    @SerializedName("gender")
    private String gender;

    @SerializedName("voter_id")
    private String voterId;

    @SerializedName("mobile_no")
    private String mobileNo;

    @SerializedName("booth")
    private String booth;

    @SerializedName("polled")
    private String polled;

    @SerializedName("caste_id")
    private String casteId;

    @SerializedName("name")
    private String name;

    /**
     * The id is a string, but hashCode requires it to hold a decimal int such as "1042".
     */
    @SerializedName("id")
    private String id;

    @SerializedName("village")
    private String village;

    @SerializedName("dob")
    private String dob;

    @SerializedName("dom")
    private String dom;

    /**
     * An int flag; a missing key reads as 0.
     */
    @SerializedName("is_updated")
    private int isUpdated;

    @SerializedName("house_no")
    private String house_no;

    @SerializedName("updated_at")
    private String updated_at;

    public int getSr_no() {
        return sr_no;
    }

    public void setSr_no(int sr_no) {
        this.sr_no = sr_no;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDom() {
        return dom;
    }

    public void setDom(String dom) {
        this.dom = dom;
    }

    /**
     * The odd casing of this getter name is used as it stands by callers.
     */
    public int getisUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(int isUpdated) {
        this.isUpdated = isUpdated;
    }

    public String getHouse_no() {
        return house_no;
    }

    public void setHouse_no(String house_no) {
        this.house_no = house_no;
    }

    public String getRelativeId() {
        return relativeId;
    }

    public void setRelativeId(String relativeId) {
        this.relativeId = relativeId;
    }

    public String getPatron() {
        return patron;
    }

    public void setPatron(String patron) {
        this.patron = patron;
    }

    public int getOccupation() {
        return occupation;
    }

    public void setOccupation(int occupation) {
        this.occupation = occupation;
    }

    public String getWardNo() {
        return wardNo;
    }

    public void setWardNo(String wardNo) {
        this.wardNo = wardNo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getVoterId() {
        return voterId;
    }

    public void setVoterId(String voterId) {
        this.voterId = voterId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getBooth() {
        return booth;
    }

    public void setBooth(String booth) {
        this.booth = booth;
    }

    public String getPolled() {
        return polled;
    }

    public void setPolled(String polled) {
        this.polled = polled;
    }

    public String getCasteId() {
        return casteId;
    }

    public void setCasteId(String casteId) {
        this.casteId = casteId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Kept as text, with no parsing or range check.
     */
    @SerializedName("age")
    private String age;

    @Override
    public String toString() {
        // house_no and updated_at are left out of this output.
        return
                "VoterDataInfo{" +
                        "relative_id = '" + relativeId + '\'' +
                        ",patron = '" + patron + '\'' +
                        ",occupation = '" + occupation + '\'' +
                        ",ward_no = '" + wardNo + '\'' +
                        ",gender = '" + gender + '\'' +
                        ",voter_id = '" + voterId + '\'' +
                        ",mobile_no = '" + mobileNo + '\'' +
                        ",booth = '" + booth + '\'' +
                        ",polled = '" + polled + '\'' +
                        ",sr_no = '" + sr_no + '\'' +
                        ",is_updated = '" + isUpdated + '\'' +
                        ",dob = '" + dob + '\'' +
                        ",dom = '" + dom + '\'' +
                        ",caste_id = '" + casteId + '\'' +
                        ",name = '" + name + '\'' +
                        ",id = '" + id + '\'' +
                        ",village = '" + village + '\'' +
                        ",age = '" + age + '\'' +
                        "}";
    }

    @Override
    public boolean equals(Object obj) {
        // Any object that is not a VoterDataInfo, null included, is unequal.
        if (obj instanceof VoterDataInfo){
            VoterDataInfo voterDataInfo = (VoterDataInfo) obj;
            // A record whose id is null equals nothing. Otherwise ids must match exactly as
            // strings, so "07" and "7" are unequal.
            return id!=null && id.equals(voterDataInfo.id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: id "1042" hashes to 1042. A null or non-numeric id throws
        // NumberFormatException. Ids "07" and "7" get the same hash while being unequal, which
        // Java's hashCode contract allows.
        return Integer.parseInt(id);
    }
}
