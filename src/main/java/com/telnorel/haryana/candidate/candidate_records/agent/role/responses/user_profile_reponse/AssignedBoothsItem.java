/*
 * Holds one element of the assigned_booths JSON array that Gson parses into UserData, with each
 * field bound to a snake_case key by @SerializedName. Gson assigns the fields directly by
 * reflection, so a key missing from the payload leaves an int at 0 and a String at null.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse;

import com.google.gson.annotations.SerializedName;

public class AssignedBoothsItem{

	@SerializedName("booth_id")
	private int boothId;

	@SerializedName("booth_name")
	private String boothName;

	@SerializedName("village_id")
	private int villageId;

	@SerializedName("profile_id")
	private int profileId;

	@SerializedName("village")
	private String village;

	/**
	 * This booth key is numeric here, while BoothInfo maps a key of the same name to a String, so
	 * the two classes expect different JSON types for it.
	 */
	@SerializedName("booth")
	private int booth;

	public int getBoothId(){
		return boothId;
	}

	public void setBoothId(int boothId) {
		this.boothId = boothId;
	}

	public String getBoothName() {
		return boothName;
	}

	public void setBoothName(String boothName) {
		this.boothName = boothName;
	}

	public int getVillageId() {
		return villageId;
	}

	public void setVillageId(int villageId) {
		this.villageId = villageId;
	}

	public int getProfileId() {
		return profileId;
	}

	public void setProfileId(int profileId) {
		this.profileId = profileId;
	}

	public String getVillage() {
		return village;
	}

	public void setVillage(String village) {
		this.village = village;
	}

	public int getBooth() {
		return booth;
	}

	public void setBooth(int booth) {
		this.booth = booth;
	}

	@Override
 	public String toString(){
		// Labels use the JSON key names rather than the Java field names, so the output can be
		// matched line for line against the raw response.
		return 
			"AssignedBoothsItem{" + 
			"booth_id = '" + boothId + '\'' + 
			",booth_name = '" + boothName + '\'' + 
			",village_id = '" + villageId + '\'' + 
			",profile_id = '" + profileId + '\'' + 
			",village = '" + village + '\'' + 
			",booth = '" + booth + '\'' + 
			"}";
		}
}
