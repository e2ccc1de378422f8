/*
 * Pairs a booth's int id and String label with the list of BoothInchargeItem records that Gson
 * reads from booth_incharge. That list is the only nested data, and accessors store and return it
 * by reference.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.levelmgnt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/* POJO class for booth_info in level management responses of agent_role packages*/

public class BoothInfo {

	@SerializedName("id")
	private int id;

	/**
	 * A missing key leaves this null, while an empty JSON array gives an empty list, so code that
	 * iterates it has to handle both cases.
	 */
	@SerializedName("booth_incharge")
	private List<BoothInchargeItem> boothIncharge;

	@SerializedName("booth")
	private String booth;

	public List<BoothInchargeItem> getBoothIncharge(){
		return boothIncharge;
	}

	public void setBoothIncharge(List<BoothInchargeItem> boothIncharge){
		this.boothIncharge = boothIncharge;
	}

	public int getId(){
		return id;
	}

	public void setId(int id){
		this.id = id;
	}

	public String getBooth(){
		return booth;
	}

	public void setBooth(String booth){
		this.booth = booth;
	}

	/**
	 * The nested list prints through each BoothInchargeItem's own toString inside the quotes.
	 */
	@Override
 	public String toString(){
		return 
			"BoothInfo{" + 
			"id = '" + id + '\'' + 
			",booth_incharge = '" + boothIncharge + '\'' + 
			",booth = '" + booth + '\'' + 
			"}";
		}
}
