/*
 * Gson model for one booth entry in a list, holding its id, booth text, village id and a nested
 * ward list. Absent keys stay null, or 0 for id.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBoothListItem{

	/**
	 * Declared as List<Object>, so Gson stores each ward as generic maps, lists, strings, numbers
	 * or booleans, and callers must cast what they read.
	 */
	@SerializedName("get_ward_list")
	private List<Object> getWardList;

	@SerializedName("village_id")
	private String villageId;

	@SerializedName("id")
	private int id;

	@SerializedName("booth")
	private String booth;

	public List<Object> getGetWardList(){
		return getWardList;
	}

	public void setGetWardList(List<Object> getWardList){
		this.getWardList = getWardList;
	}

	public String getVillageId(){
		return villageId;
	}

	public void setVillageId(String villageId){
		this.villageId = villageId;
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

	@Override
 	public String toString(){
		return 
			"GetBoothListItem{" + 
			"get_ward_list = '" + getWardList + '\'' + 
			",village_id = '" + villageId + '\'' + 
			",id = '" + id + '\'' + 
			",booth = '" + booth + '\'' + 
			"}";
		}
}
