/*
 * Gson model for a response envelope that carries an error flag and, under the key data, the
 * assembly information object.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

public class CandidateSWResponse{

	@SerializedName("data")
	private CandidateAssemblyInfo candidateAssemblyInfo;

	@SerializedName("error")
	private boolean error;

	public CandidateAssemblyInfo getCandidateAssemblyInfo(){
		return candidateAssemblyInfo;
	}

	public void setCandidateAssemblyInfo(CandidateAssemblyInfo candidateAssemblyInfo){
		this.candidateAssemblyInfo = candidateAssemblyInfo;
	}

	public boolean isError(){
		return error;
	}

	public void setError(boolean error){
		this.error = error;
	}

	/**
	 * Embeds candidateAssemblyInfo through its own toString, which lists every inherited property;
	 * a null value prints as null.
	 */
	@Override
 	public String toString(){
		return 
			"CandidateSWResponse{" + 
			"candidateAssemblyInfo = '" + candidateAssemblyInfo + '\'' + 
			",error = '" + error + '\'' + 
			"}";
		}
}
