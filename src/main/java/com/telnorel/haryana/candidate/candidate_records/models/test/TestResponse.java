/*
 * Wraps a single Boothdata record and an error flag, which Gson reads from the boothdata and error
 * keys. A reply without boothdata makes getBoothdata return null, and a missing error reads as
 * false.
 */
package com.telnorel.haryana.candidate.candidate_records.models.test;

import com.google.gson.annotations.SerializedName;

public class TestResponse{

	@SerializedName("boothdata")
	private Boothdata boothdata;

	@SerializedName("error")
	private boolean error;

	public Boothdata getBoothdata(){
		return boothdata;
	}

	public void setBoothdata(Boothdata boothdata){
		this.boothdata = boothdata;
	}

	public boolean isError(){
		return error;
	}

	public void setError(boolean error){
		this.error = error;
	}

	@Override
 	public String toString(){
		return 
			"TestResponse{" + 
			"boothdata = '" + boothdata + '\'' + 
			",error = '" + error + '\'' + 
			"}";
		}
}
