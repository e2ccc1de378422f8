/*
 * Gson model for one voter row, carrying personal, house and polling booth details plus a
 * head-of-family value and a vote count. A separate history object can be attached through
 * setHistory. Missing JSON keys leave the Strings null and the two ints at 0.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.history.HistoryItem;

public class HeadOfFamily{

	@SerializedName("age")
	private String age;

	@SerializedName("patron")
	private String patron;

	@SerializedName("gender")
	private String gender;

	/**
	 * The keys PollingBoothNo, PollingSationName, HeadOfFamily and NumberOfVoteCount are
	 * capitalized in the JSON while the others use snake case. Each annotation must match the
	 * payload exactly, or its field stays unset.
	 */
	@SerializedName("PollingBoothNo")
	private String pollingBoothNo;

	@SerializedName("name_hi")
	private String nameHi;

	@SerializedName("voter_id")
	private String voterId;

	@SerializedName("house_no")
	private String houseNo;

	@SerializedName("name")
	private String name;

	@SerializedName("mobile_no")
	private String mobileNo;

	@SerializedName("PollingSationName")
	private String pollingSationName;

	@SerializedName("HeadOfFamily")
	private String headOfFamily;

	/**
	 * An int, so a missing key reads as 0 rather than null and cannot be told apart from an actual
	 * zero.
	 */
	@SerializedName("NumberOfVoteCount")
	private int numberOfVoteCount;

    /**
     * Exposed through getSrNo and setSrNo rather than through accessors named after the field.
     */
    @SerializedName("sr_no")
    private int sr_no;

    public int getSrNo(){
        return sr_no;
    }

    public void setSrNo(int sr_no){
        this.sr_no = sr_no;
    }

    public String getPatron() {
		return patron;
	}

	public void setPatron(String patron) {
		this.patron = patron;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public int getNumberOfVoteCount(){
		return numberOfVoteCount;
	}

	public void setNumberOfVoteCount(int numberOfVoteCount){
		this.numberOfVoteCount = numberOfVoteCount;
	}

	public String getPollingBoothNo(){
		return pollingBoothNo;
	}

	public void setPollingBoothNo(String pollingBoothNo){
		this.pollingBoothNo = pollingBoothNo;
	}

	public String getNameHi(){
		return nameHi;
	}

	public void setNameHi(String nameHi){
		this.nameHi = nameHi;
	}

	public String getVoterId(){
		return voterId;
	}

	public void setVoterId(String voterId){
		this.voterId = voterId;
	}

	public String getHouseNo(){
		return houseNo;
	}

	public void setHouseNo(String houseNo){
		this.houseNo = houseNo;
	}

	public String getName(){
		return name;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getMobileNo(){
		return mobileNo;
	}

	public void setMobileNo(String mobileNo){
		this.mobileNo = mobileNo;
	}

	public String getPollingSationName(){
		return pollingSationName;
	}

	public void setPollingSationName(String pollingSationName){
		this.pollingSationName = pollingSationName;
	}

	public String getHeadOfFamily(){
		return headOfFamily;
	}

	public void setHeadOfFamily(String headOfFamily){
		this.headOfFamily = headOfFamily;
	}

	public String getAge(){
		return age;
	}

	public void setAge(String age){
		this.age = age;
	}

	/**
	 * Leaves out sr_no and history; every other field appears under a camel-case or JSON-style
	 * label in single quotes.
	 */
	@Override
 	public String toString(){
		return 
			"HeadOfFamily{" + 
			"patron = '" + patron + '\'' + 
			",gender = '" + gender + '\'' + 
			",numberOfVoteCount = '" + numberOfVoteCount + '\'' + 
			",pollingBoothNo = '" + pollingBoothNo + '\'' + 
			",name_hi = '" + nameHi + '\'' + 
			",voter_id = '" + voterId + '\'' + 
			",house_no = '" + houseNo + '\'' + 
			",name = '" + name + '\'' + 
			",mobile_no = '" + mobileNo + '\'' + 
			",pollingSationName = '" + pollingSationName + '\'' + 
			",headOfFamily = '" + headOfFamily + '\'' + 
			",age = '" + age + '\'' + 
			"}";
		}

	/**
	 * Has no annotation, so Gson with default settings reads and writes it under the key history.
	 * It stays null when that key is absent.
	 */
	private HistoryItem history;

	public HistoryItem getHistory() {
		return history;
	}

	public void setHistory(HistoryItem history) {
		this.history = history;
	}
}
