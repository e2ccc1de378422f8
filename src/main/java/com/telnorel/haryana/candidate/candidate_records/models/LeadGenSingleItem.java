/*
 * Gson model for one lead record with the person's contact details, referrer details, a status
 * code, village and booth data, and a list of remarks. Most fields have a getter and setter pair,
 * but village_id, booth_id and ward_id have only getters, so only deserialization or reflection
 * sets them.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeadGenSingleItem{

	@SerializedName("ref_name")
	private String refName;

	@SerializedName("address")
	private String address;

	/**
	 * An int, so a missing lead_status key reads as 0, the same as an explicit 0.
	 */
	@SerializedName("lead_status")
	private int leadStatus;

	@SerializedName("ref_address")
	private String refAddress;

	@SerializedName("name")
	private String name;

	@SerializedName("mobile")
	private String mobile;

	@SerializedName("ref_mobile")
	private String refMobile;

	@SerializedName("id")
	private int id;

	@SerializedName("village")
	private String village;

	/**
	 * Null when the key is absent, not an empty list, so callers must check it before iterating.
	 */
	@SerializedName("remarks")
	private List<RemarksItem> remarks;

	/**
	 * This booth is an int read from the key booth and is separate from booth_id below; both are
	 * kept.
	 */
	@SerializedName("booth")
	private int booth;

	/**
	 * These three have no setters. Gson writes them directly through the field, and a missing key
	 * leaves 0.
	 */
	@SerializedName("village_id")
	private int village_id;

	@SerializedName("booth_id")
	private int booth_id;

	@SerializedName("ward_id")
	private int ward_id;

	public void setRefName(String refName){
		this.refName = refName;
	}

	public String getRefName(){
		return refName;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public String getAddress(){
		return address;
	}

	public void setLeadStatus(int leadStatus){
		this.leadStatus = leadStatus;
	}

	public int getLeadStatus(){
		return leadStatus;
	}

	public void setRefAddress(String refAddress){
		this.refAddress = refAddress;
	}

	public String getRefAddress(){
		return refAddress;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setMobile(String mobile){
		this.mobile = mobile;
	}

	public String getMobile(){
		return mobile;
	}

	public void setRefMobile(String refMobile){
		this.refMobile = refMobile;
	}

	public String getRefMobile(){
		return refMobile;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setVillage(String village){
		this.village = village;
	}

	public String getVillage(){
		return village;
	}

	public void setRemarks(List<RemarksItem> remarks){
		this.remarks = remarks;
	}

	public List<RemarksItem> getRemarks(){
		return remarks;
	}

	public void setBooth(int booth){
		this.booth = booth;
	}

	public int getBooth(){
		return booth;
	}

	public int getVillageId() {
		return village_id;
	}

	public int getBoothId() {
		return booth_id;
	}

	public int getWardId() {
		return ward_id;
	}

	/**
	 * Omits village_id, booth_id and ward_id, so printed output does not show them.
	 */
	@Override
 	public String toString(){
		return 
			"LeadGenSingleItem{" + 
			"ref_name = '" + refName + '\'' + 
			",address = '" + address + '\'' + 
			",lead_status = '" + leadStatus + '\'' + 
			",ref_address = '" + refAddress + '\'' + 
			",name = '" + name + '\'' + 
			",mobile = '" + mobile + '\'' + 
			",ref_mobile = '" + refMobile + '\'' + 
			",id = '" + id + '\'' + 
			",village = '" + village + '\'' + 
			",remarks = '" + remarks + '\'' + 
			",booth = '" + booth + '\'' + 
			"}";
		}
}
