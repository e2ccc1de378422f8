/*
 * Holds one candidate survey submission as a Gson-mapped object. Each field carries a
 * SerializedName that fixes its JSON key, so renaming a Java field leaves the wire format
 * unchanged, while editing an annotation changes it. Setters fill the model one value at a time
 * and getters read it back, with no checks or derived values. The questions list carries the
 * per-question answers, and toString prints each field under its JSON key.
 */
package com.telnorel.haryana.candidate.candidate_records.surveyer.surveyhomescreen;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CandidateSurveyModel{

	@SerializedName("area_name")
	private String areaName;

	@SerializedName("booth_number")
	private String boothNumber;

	@SerializedName("candidate_id")
	private int candidateId;

	/**
	 * Latitude and longitude are primitives, so a model built without a location still carries 0.0
	 * for both instead of leaving them out.
	 */
	@SerializedName("latitude")
	private double latitude;

	@SerializedName("longitude")
	private double longitude;

	@SerializedName("mobile")
	private String mobile;

	@SerializedName("name")
	private String name;

	@SerializedName("questions")
	private List<CandidateQuestionsItem> questions;

	/**
	 * The village is an int id, unlike the string ward and booth numbers, so an unset village goes
	 * out as 0.
	 */
	@SerializedName("village")
	private int village;

	@SerializedName("ward_number")
	private String wardNumber;

	public void setCandidateId(int candidateId){
		this.candidateId = candidateId;
	}

	public int getCandidateId(){
		return candidateId;
	}

	public void setAreaName(String areaName){
		this.areaName = areaName;
	}

	public String getAreaName(){
		return areaName;
	}

	public void setWardNumber(String wardNumber){
		this.wardNumber = wardNumber;
	}

	public String getWardNumber(){
		return wardNumber;
	}

	public void setLatitude(double latitude){
		this.latitude = latitude;
	}

	public double getLatitude(){
		return latitude;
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

	public void setQuestions(List<CandidateQuestionsItem> questions){
		this.questions = questions;
	}

	public List<CandidateQuestionsItem> getQuestions(){
		return questions;
	}

	public void setBoothNumber(String boothNumber){
		this.boothNumber = boothNumber;
	}

	public String getBoothNumber(){
		return boothNumber;
	}

	public void setVillage(int village){
		this.village = village;
	}

	public int getVillage(){
		return village;
	}

	public void setLongitude(double longitude){
		this.longitude = longitude;
	}

	public double getLongitude(){
		return longitude;
	}

	@Override
 	public String toString(){
		// Every value is quoted, numbers included, and questions prints through the list's own
		// toString, so this text is a log line and not the JSON that Gson produces.
		return 
			"{" +
			"candidate_id = '" + candidateId + '\'' + 
			",area_name = '" + areaName + '\'' + 
			",ward_number = '" + wardNumber + '\'' + 
			",latitude = '" + latitude + '\'' +
			",name = '" + name + '\'' + 
			",mobile = '" + mobile + '\'' + 
			",questions = '" + questions + '\'' + 
			",booth_number = '" + boothNumber + '\'' + 
			",village = '" + village + '\'' + 
			",longitude = '" + longitude + '\'' + 
			"}";
		}
}
