/*
 * Holds one booth's polled and unpolled voter counts, together with its booth and village
 * identifiers, as read from JSON by Gson. Gson matches each key named in @SerializedName to its
 * field and writes the fields directly, so the setters only matter to code that builds or edits
 * items by hand.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse;

import com.google.gson.annotations.SerializedName;

public class BoothPollingResultItem{

	/**
	 * Read from key booth_id. An absent key leaves this int at 0, so a real id of 0 and a missing
	 * id look the same.
	 */
	@SerializedName("booth_id")
	private int boothId;

	@SerializedName("booth_name")
	private String boothName;

	@SerializedName("village_id")
	private int villageId;

	@SerializedName("village")
	private String village;

	@SerializedName("polledVoters")
	private int polledVoters;

	@SerializedName("unpolledVoters")
	private int unpolledVoters;

	/**
	 * Read from the separate JSON key booth into its own int. Nothing here links it to boothId or
	 * keeps the two equal.
	 */
	@SerializedName("booth")
	private int booth;

	public void setBoothId(int boothId){
		this.boothId = boothId;
	}

	public int getBoothId(){
		return boothId;
	}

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

	public void setVillage(String village){
		this.village = village;
	}

	public String getVillage(){
		return village;
	}

	public void setPolledVoters(int polledVoters){
		this.polledVoters = polledVoters;
	}

	public int getPolledVoters(){
		return polledVoters;
	}

	public void setUnpolledVoters(int unpolledVoters){
		this.unpolledVoters = unpolledVoters;
	}

	public int getUnpolledVoters(){
		return unpolledVoters;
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
			"BoothPollingResultItem{" + 
			"booth_id = '" + boothId + '\'' + 
			",booth_name = '" + boothName + '\'' + 
			",village_id = '" + villageId + '\'' + 
			",village = '" + village + '\'' + 
			",polledVoters = '" + polledVoters + '\'' + 
			",unpolledVoters = '" + unpolledVoters + '\'' + 
			",booth = '" + booth + '\'' + 
			"}";
		}
}
