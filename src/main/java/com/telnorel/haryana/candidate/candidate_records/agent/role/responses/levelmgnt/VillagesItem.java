/*
 * Models one village entry holding a list of booths and a list of incharge entries, alongside a
 * String village_id, a String block_id and an int id, all bound by Gson from JSON keys. Lists pass
 * through the accessors by reference, without copying.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.levelmgnt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/* POJO class for village_item in level management responses of agent_role packages*/
public class VillagesItem {

	/**
	 * village_id and id come from separate keys with different Java types, String and int, and
	 * nothing here relates one to the other.
	 */
	@SerializedName("village_id")
	private String villageId;

	/**
	 * Null when the key is missing and empty for an empty JSON array; elements are built as
	 * BoothsItem by Gson.
	 */
	@SerializedName("booths")
	private List<BoothsItem> booths;

	/**
	 * Declared as List<Object>, so Gson keeps each element in generic form, with JSON objects as
	 * maps and numbers as Double, and callers must cast.
	 */
	@SerializedName("village_incharge")
	private List<Object> villageIncharge;

	@SerializedName("id")
	private int id;

	@SerializedName("village")
	private String village;

	/**
	 * block_id is a String here, while BoothInchargeItem holds block_id as an int.
	 */
	@SerializedName("block_id")
	private String blockId;

	public String getVillageId(){
		return villageId;
	}

	public void setVillageId(String villageId){
		this.villageId = villageId;
	}

	public List<BoothsItem> getBooths(){
		return booths;
	}

	public void setBooths(List<BoothsItem> booths){
		this.booths = booths;
	}

	public List<Object> getVillageIncharge(){
		return villageIncharge;
	}

	public void setVillageIncharge(List<Object> villageIncharge){
		this.villageIncharge = villageIncharge;
	}

	public int getId(){
		return id;
	}

	public void setId(int id){
		this.id = id;
	}

	public String getVillage(){
		return village;
	}

	public void setVillage(String village){
		this.village = village;
	}

	public String getBlockId(){
		return blockId;
	}

	public void setBlockId(String blockId){
		this.blockId = blockId;
	}

	@Override
 	public String toString(){
		return 
			"VillagesItem{" + 
			"village_id = '" + villageId + '\'' + 
			",booths = '" + booths + '\'' + 
			",village_incharge = '" + villageIncharge + '\'' + 
			",id = '" + id + '\'' + 
			",village = '" + village + '\'' + 
			",block_id = '" + blockId + '\'' + 
			"}";
		}
}
