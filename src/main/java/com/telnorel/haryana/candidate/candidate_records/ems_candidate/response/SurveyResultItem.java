/*
 * Holds one survey result entry, with its name, id and opinion count, as Gson maps it from the
 * JSON keys in the annotations.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.response;

import com.google.gson.annotations.SerializedName;

public class SurveyResultItem{

	@SerializedName("name")
	private String name;

	@SerializedName("id")
	private int id;

	/**
	 * Stays 0 when opinions_count is absent from the JSON, and name stays null when its key is
	 * missing.
	 */
	@SerializedName("opinions_count")
	private int opinionsCount;

	public String getName(){
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getId(){
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getOpinionsCount(){
		return opinionsCount;
	}

	public void setOpinionsCount(int opinionsCount) {
		this.opinionsCount = opinionsCount;
	}

	@Override
 	public String toString(){
		return 
			"SurveyResultItem{" + 
			"name = '" + name + '\'' + 
			",id = '" + id + '\'' + 
			",opinions_count = '" + opinionsCount + '\'' + 
			"}";
		}
}
