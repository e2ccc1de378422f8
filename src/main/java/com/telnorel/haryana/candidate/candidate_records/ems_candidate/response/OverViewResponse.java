/*
 * Carries summary counts of reports, requests, booths and volunteers plus an error flag, which
 * Gson reads from the JSON keys named in each annotation.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.response;

import com.google.gson.annotations.SerializedName;

public class OverViewResponse{

	/**
	 * A missing key leaves its count at 0, so a zero here cannot be told apart from an absent
	 * value.
	 */
	@SerializedName("reports")
	private int reports;

	@SerializedName("request")
	private int request;

	@SerializedName("booths")
	private int booths;

	@SerializedName("volunteers")
	private int volunteers;

	/**
	 * Stays false unless the JSON sets it, including when the key is absent.
	 */
	@SerializedName("error")
	private boolean error;

	public int getReports(){
		return reports;
	}

	public void setReports(int reports) {
		this.reports = reports;
	}

	public int getRequest(){
		return request;
	}

	public void setRequest(int request) {
		this.request = request;
	}

	public int getBooths(){
		return booths;
	}

	public void setBooths(int booths) {
		this.booths = booths;
	}

	public int getVolunteers(){
		return volunteers;
	}

	public void setVolunteers(int volunteers) {
		this.volunteers = volunteers;
	}

	public boolean isError(){
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	@Override
 	public String toString(){
		return 
			"OverViewResponse{" + 
			"reports = '" + reports + '\'' + 
			",request = '" + request + '\'' + 
			",booths = '" + booths + '\'' + 
			",volunteers = '" + volunteers + '\'' + 
			",error = '" + error + '\'' + 
			"}";
		}
}
