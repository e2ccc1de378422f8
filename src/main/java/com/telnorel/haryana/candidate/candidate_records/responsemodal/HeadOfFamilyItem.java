/*
 * Represents one head of family row: a vote count, polling booth and station, voter id, house
 * number, mobile number and age, each bound by Gson to the key in its annotation. The keys mix
 * PascalCase and snake_case. A field can be renamed freely, but the annotation string must match
 * the server's key exactly, case included. The accessors only store and return values.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

public class HeadOfFamilyItem {

    /**
     * The only numeric field; a missing NumberOfVoteCount reads as 0.
     */
    @SerializedName("NumberOfVoteCount")
    private int numberOfVoteCount;

    /**
     * The booth number, house number, mobile number and age are all text, so values such as "12A"
     * or a leading zero pass through unchanged. A caller that needs age as a number must parse it.
     */
    @SerializedName("PollingBoothNo")
    private String pollingBoothNo;

    @SerializedName("voter_id")
    private String voterId;

    @SerializedName("house_no")
    private String houseNo;

    @SerializedName("mobile_no")
    private String mobileNo;

    @SerializedName("PollingSationName")
    private String pollingSationName;

    @SerializedName("HeadOfFamily")
    private String headOfFamily;

    @SerializedName("age")
    private String age;

    public int getNumberOfVoteCount() {
        return numberOfVoteCount;
    }

    public void setNumberOfVoteCount(int numberOfVoteCount) {
        this.numberOfVoteCount = numberOfVoteCount;
    }

    public String getPollingBoothNo() {
        return pollingBoothNo;
    }

    public void setPollingBoothNo(String pollingBoothNo) {
        this.pollingBoothNo = pollingBoothNo;
    }

    public String getVoterId() {
        return voterId;
    }

    public void setVoterId(String voterId) {
        this.voterId = voterId;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getPollingSationName() {
        return pollingSationName;
    }

    public void setPollingSationName(String pollingSationName) {
        this.pollingSationName = pollingSationName;
    }

    public String getHeadOfFamily() {
        return headOfFamily;
    }

    public void setHeadOfFamily(String headOfFamily) {
        this.headOfFamily = headOfFamily;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Most labels use the camelCase field names rather than the JSON keys; only voter_id, house_no
     * and mobile_no follow the keys.
     */
    @Override
    public String toString() {
        return
                "HeadOfFamilyItem{" +
                        "numberOfVoteCount = '" + numberOfVoteCount + '\'' +
                        ",pollingBoothNo = '" + pollingBoothNo + '\'' +
                        ",voter_id = '" + voterId + '\'' +
                        ",house_no = '" + houseNo + '\'' +
                        ",mobile_no = '" + mobileNo + '\'' +
                        ",pollingSationName = '" + pollingSationName + '\'' +
                        ",headOfFamily = '" + headOfFamily + '\'' +
                        ",age = '" + age + '\'' +
                        "}";
    }
}
