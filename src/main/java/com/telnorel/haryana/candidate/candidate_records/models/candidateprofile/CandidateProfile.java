/*
 * Maps a candidate profile reply: a nested Profile, an error flag and two error texts, each read
 * from the key in its annotation.
 */
package com.telnorel.haryana.candidate.candidate_records.models.candidateprofile;

import com.google.gson.annotations.SerializedName;

public class CandidateProfile{

	@SerializedName("profile")
	private Profile profile;

	@SerializedName("error")
	private boolean error;

	/**
	 * No getter or setter touches this field, so after Gson fills it the value is reachable from
	 * this class only through toString.
	 */
	@SerializedName("errorMsg")
	private String errorMsg;

	@SerializedName("errorType")
	private String errorType;

	public String getErrorType() {
		return errorType;
	}

	public void setErrorType(String errorType) {
		this.errorType = errorType;
	}
	public Profile getProfile(){
		return profile;
	}

	public void setProfile(Profile profile){
		this.profile = profile;
	}

	public boolean isError(){
		return error;
	}

	public void setError(boolean error){
		this.error = error;
	}

	@Override
 	public String toString(){
		return 
			"CandidateProfile{" + 
			"profile = '" + profile + '\'' + 
			",error = '" + error + '\'' +
			",errorMsg = '" + errorMsg + '\'' +
			",errorType = '" + errorType + '\'' +

			"}";
		}
}
