/*
 * Holds a plain id and village pair from JSON, the same two keys VillagesItem reads but without
 * its mapped_booths list.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.mappedvillagesbooth;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	/**
	 * Stays 0 when the id key is absent.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("village")
	private String village;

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

	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"id = '" + id + '\'' + 
			",village = '" + village + '\'' + 
			"}";
		}
}
