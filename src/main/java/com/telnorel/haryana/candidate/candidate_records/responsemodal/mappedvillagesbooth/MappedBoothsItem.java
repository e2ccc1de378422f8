/*
 * Describes one booth nested in a VillagesItem's mapped_booths list, with its name, its own id, a
 * booth value and the village_id it carries.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.mappedvillagesbooth;

import com.google.gson.annotations.SerializedName;

public class MappedBoothsItem{

	@SerializedName("booth_name")
	private String boothName;

	/**
	 * Read as given; nothing here checks that it matches the id of the VillagesItem whose list
	 * holds this booth.
	 */
	@SerializedName("village_id")
	private int villageId;

	@SerializedName("id")
	private int id;

	/**
	 * Separate from id: booth and id are distinct keys and can hold different numbers.
	 */
	@SerializedName("booth")
	private int booth;

	public void setBoothName(String boothName){
		this.boothName = boothName;
	}

	public String getBoothName(){
		return boothName;
	}

	public void setVillageId(int villageId){
		this.villageId = villageId;
	}

	public int getVillageId(){
		return villageId;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setBooth(int booth){
		this.booth = booth;
	}

	public int getBooth(){
		return booth;
	}

	@Override
 	public String toString(){
		return 
			"MappedBoothsItem{" + 
			"booth_name = '" + boothName + '\'' + 
			",village_id = '" + villageId + '\'' + 
			",id = '" + id + '\'' + 
			",booth = '" + booth + '\'' + 
			"}";
		}
}
