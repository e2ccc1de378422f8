/*
 * Holds one user record read from JSON by Gson, whose profile and incharge keys are parsed into
 * nested Profile and Incharge objects. The accessors only read and write the fields, and absent
 * keys leave ints at 0 and objects null. toString embeds the nested objects' own toString output.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.user_info;

import com.google.gson.annotations.SerializedName;

public class UserDetailInfoData{

	@SerializedName("candidate_id")
	private int candidateId;

	@SerializedName("login_id")
	private int loginId;

	@SerializedName("role")
	private String role;

	/**
	 * Null when the JSON has no profile key, so callers must check before reading profile fields.
	 */
	@SerializedName("profile")
	private Profile profile;

	/**
	 * Null when the JSON has no incharge key.
	 */
	@SerializedName("incharge")
	private Incharge incharge;

	@SerializedName("id")
	private int id;

	public void setCandidateId(int candidateId){
		this.candidateId = candidateId;
	}

	public int getCandidateId(){
		return candidateId;
	}

	public void setLoginId(int loginId){
		this.loginId = loginId;
	}

	public int getLoginId(){
		return loginId;
	}

	public void setRole(String role){
		this.role = role;
	}

	public String getRole(){
		return role;
	}

	public void setProfile(Profile profile){
		this.profile = profile;
	}

	public Profile getProfile(){
		return profile;
	}

	public void setIncharge(Incharge incharge){
		this.incharge = incharge;
	}

	public Incharge getIncharge(){
		return incharge;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	@Override
 	public String toString(){
		return 
			"UserDetailInfoData{" + 
			"candidate_id = '" + candidateId + '\'' + 
			",login_id = '" + loginId + '\'' + 
			",role = '" + role + '\'' + 
			",profile = '" + profile + '\'' + 
			",incharge = '" + incharge + '\'' + 
			",id = '" + id + '\'' + 
			"}";
		}
}
