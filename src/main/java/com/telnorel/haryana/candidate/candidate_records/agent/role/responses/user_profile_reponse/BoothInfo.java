/*
 * Maps the booth_info object of a user profile response: a booth's id, label and name, plus its
 * list of incharges parsed into BoothInchargeItem objects from the level management responses
 * package. Gson fills the fields by reflection, so absent keys leave id at 0 and the rest null.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse;

import com.google.gson.annotations.SerializedName;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.levelmgnt.BoothInchargeItem;

import java.util.List;

public class BoothInfo{

	@SerializedName("booth")
	private String booth;

	/**
	 * The list stays null, not empty, when the key is absent, so callers that iterate it must
	 * check first.
	 */
	@SerializedName("booth_incharge")
	private List<BoothInchargeItem> boothIncharge;

	@SerializedName("booth_name")
	private String booth_name;

	@SerializedName("id")
	private int id;

	public String getBooth_name() {
		return booth_name;
	}

	public void setBooth_name(String booth_name) {
		this.booth_name = booth_name;
	}

	public List<BoothInchargeItem> getBoothIncharge() {
		return boothIncharge;
	}

	public void setBoothIncharge(List<BoothInchargeItem> boothIncharge) {
		this.boothIncharge = boothIncharge;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getBooth() {
		return booth;
	}

	public void setBooth(String booth) {
		this.booth = booth;
	}

	@Override
 	public String toString(){
		// Concatenating the list prints each element through its own toString, and prints null
		// when the list is absent.
		return 
			"BoothInfo{" + 
			"id = '" + id + '\'' + 
			",booth = '" + booth + '\'' + 
			",boothIncharge = '" + boothIncharge + '\'' +
			",booth_name = '" + booth_name + '\'' +
			"}";
		}
}
