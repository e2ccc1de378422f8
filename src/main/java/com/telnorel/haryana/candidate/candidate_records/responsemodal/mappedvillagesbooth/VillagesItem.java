/*
 * Holds one village's id and name with the list of booths mapped to it, read by Gson as the middle
 * level between VillageDataItem and MappedBoothsItem.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.mappedvillagesbooth;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VillagesItem{

	/**
	 * Null when mapped_booths is absent and empty when it is [], so callers iterating it must
	 * handle both.
	 */
	@SerializedName("mapped_booths")
	private List<MappedBoothsItem> mappedBooths;

	@SerializedName("id")
	private int id;

	@SerializedName("village")
	private String village;

	public void setMappedBooths(List<MappedBoothsItem> mappedBooths){
		this.mappedBooths = mappedBooths;
	}

	public List<MappedBoothsItem> getMappedBooths(){
		return mappedBooths;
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

	@Override
 	public String toString(){
		return 
			"VillagesItem{" + 
			"mapped_booths = '" + mappedBooths + '\'' + 
			",id = '" + id + '\'' + 
			",village = '" + village + '\'' + 
			"}";
		}
}
