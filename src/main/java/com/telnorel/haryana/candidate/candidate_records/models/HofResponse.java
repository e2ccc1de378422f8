/*
 * Gson model for a response that holds a list of HeadOfFamily rows, an error flag and an integer
 * hof. An absent data key leaves the list null, so callers need to check it before looping.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HofResponse{

	@SerializedName("data")
	private List<HeadOfFamily> data;

	@SerializedName("error")
	private boolean error;

	@SerializedName("hof")
	private int hof;

	public List<HeadOfFamily> getData(){
		return data;
	}

	public void setData(List<HeadOfFamily> data){
		this.data = data;
	}

	public boolean isError(){
		return error;
	}

	public void setError(boolean error){
		this.error = error;
	}

	public int getHof(){
		return hof;
	}

	public void setHof(int hof){
		this.hof = hof;
	}

	/**
	 * Prints data through the list's toString, which calls each row's toString in turn.
	 */
	@Override
 	public String toString(){
		return 
			"HofResponse{" + 
			"data = '" + data + '\'' + 
			",error = '" + error + '\'' + 
			",hof = '" + hof + '\'' + 
			"}";
		}
}
