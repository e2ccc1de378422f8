/*
 * Wraps one voter's Data record with an int nextId and the boolean flags editbutton and error, all
 * filled by Gson from their @SerializedName keys.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.singlevoter;

import com.google.gson.annotations.SerializedName;

public class SingleVoterInfo{

	/**
	 * Stays 0 when the nextId key is absent.
	 */
	@SerializedName("nextId")
	private int nextId;

	/**
	 * Null when the data key is missing or JSON null, so check getData before reading its fields.
	 */
	@SerializedName("data")
	private Data data;

	@SerializedName("editbutton")
	private boolean editbutton;

	@SerializedName("error")
	private boolean error;

	public void setNextId(int nextId){
		this.nextId = nextId;
	}

	public int getNextId(){
		return nextId;
	}

	public void setData(Data data){
		this.data = data;
	}

	public Data getData(){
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
			"SingleVoterInfo{" + 
			"nextId = '" + nextId + '\'' + 
			",data = '" + data + '\'' + 
			",editbutton = '" + editbutton + '\'' + 
			",error = '" + error + '\'' + 
			"}";
		}
}
