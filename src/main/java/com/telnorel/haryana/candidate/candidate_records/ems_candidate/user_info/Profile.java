/*
 * Holds one user profile read from JSON by Gson, with each field tied to its JSON key by
 * SerializedName, so renaming a field leaves parsing unchanged but changing a key string does not.
 * The accessors only read and write the fields. An absent key leaves a String or Object field null
 * and an int field 0. toString prints the fields as key = 'value' pairs under their JSON names,
 * but it omits booth_name.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.user_info;

import com.google.gson.annotations.SerializedName;

public class Profile{

	@SerializedName("patron")
	private String patron;

	/**
	 * Declared as Object, so Gson keeps whatever JSON type arrives here, such as null, a string or
	 * a number, and callers must check the type before use.
	 */
	@SerializedName("last_logged_in")
	private Object lastLoggedIn;

	@SerializedName("role")
	private String role;

	@SerializedName("gender")
	private String gender;

	@SerializedName("zone")
	private String zone;

	@SerializedName("name")
	private String name;

	@SerializedName("mobile")
	private String mobile;

	@SerializedName("block")
	private String block;

	@SerializedName("id")
	private int id;

	@SerializedName("village")
	private String village;

	/**
	 * An int, so a JSON value that cannot be read as a number makes Gson fail to parse the
	 * profile.
	 */
	@SerializedName("booth")
	private int booth;


	public String getBoothName() {
		return boothName;
	}

	public void setBoothName(String boothName) {
		this.boothName = boothName;
	}

	/**
	 * Gson matches this field by its key, so declaring it after its accessors changes nothing.
	 */
	@SerializedName("booth_name")
	private String boothName;

	public void setPatron(String patron){
		this.patron = patron;
	}

	public String getPatron(){
		return patron;
	}

	public void setLastLoggedIn(Object lastLoggedIn){
		this.lastLoggedIn = lastLoggedIn;
	}

	public Object getLastLoggedIn(){
		return lastLoggedIn;
	}

	public void setRole(String role){
		this.role = role;
	}

	public String getRole(){
		return role;
	}

	public void setGender(String gender){
		this.gender = gender;
	}

	public String getGender(){
		return gender;
	}

	public void setZone(String zone){
		this.zone = zone;
	}

	public String getZone(){
		return zone;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setMobile(String mobile){
		this.mobile = mobile;
	}

	public String getMobile(){
		return mobile;
	}

	public void setBlock(String block){
		this.block = block;
	}

	public String getBlock(){
		return block;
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

	public void setBooth(int booth){
		this.booth = booth;
	}

	public int getBooth(){
		return booth;
	}

	@Override
 	public String toString(){
		return 
			"Profile{" + 
			"patron = '" + patron + '\'' + 
			",last_logged_in = '" + lastLoggedIn + '\'' + 
			",role = '" + role + '\'' + 
			",gender = '" + gender + '\'' + 
			",zone = '" + zone + '\'' + 
			",name = '" + name + '\'' + 
			",mobile = '" + mobile + '\'' + 
			",block = '" + block + '\'' + 
			",id = '" + id + '\'' + 
			",village = '" + village + '\'' + 
			",booth = '" + booth + '\'' + 
			"}";
		}
}
