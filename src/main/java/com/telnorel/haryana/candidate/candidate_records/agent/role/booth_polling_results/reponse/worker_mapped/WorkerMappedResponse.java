/*
 * Wraps the JSON reply that carries a list of voter records in data together with two boolean
 * flags, error and editbutton; Gson fills all three from their keys.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.worker_mapped;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkerMappedResponse{

	/**
	 * data is null, not empty, when the key is missing or null, so check it before iterating.
	 */
	@SerializedName("data")
	private List<VoterInfoItem> data;

	@SerializedName("editbutton")
	private boolean editbutton;

	@SerializedName("error")
	private boolean error;

	public void setData(List<VoterInfoItem> data){
		this.data = data;
	}

	public List<VoterInfoItem> getData(){
		return data;
	}

	public void setEditbutton(boolean editbutton){
		this.editbutton = editbutton;
	}

	public boolean isEditbutton(){
		return editbutton;
	}

	public void setError(boolean error){
		this.error = error;
	}

	public boolean isError(){
		return error;
	}

	@Override
 	public String toString(){
		return 
			"WorkerMappedResponse{" + 
			"data = '" + data + '\'' + 
			",editbutton = '" + editbutton + '\'' + 
			",error = '" + error + '\'' + 
			"}";
		}
}
