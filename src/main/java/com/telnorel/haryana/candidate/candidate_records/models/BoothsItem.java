/*
 * Gson model for one booth record: each field is filled from the JSON key named in its annotation,
 * and a key absent from the JSON leaves the String fields null and id at 0.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

public class BoothsItem{

	@SerializedName("booth_name")
	private String boothName;

	@SerializedName("assembly_id")
	private String assembly_id;

	@SerializedName("village_id")
	private String villageId;

	@SerializedName("id")
	private int id;

	@SerializedName("booth")
	private String booth;

	public String getBoothName() {
		return boothName;
	}

	public void setBoothName(String boothName) {
		this.boothName = boothName;
	}

	public String getAssembly_id() {
		return assembly_id;
	}

	public void setAssembly_id(String assembly_id) {
		this.assembly_id = assembly_id;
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

	/**
	 * Returns only booth, so anything that renders the item through toString shows that value
	 * alone, or the text null when the key was absent.
	 */
	@Override
 	public String toString(){
		return booth;
	}
}
