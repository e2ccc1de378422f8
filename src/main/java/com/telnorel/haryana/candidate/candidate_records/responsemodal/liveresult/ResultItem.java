/*
 * Holds one entry of a live result list as four Strings bound by Gson to the JSON keys mlaname,
 * image, party_logo and per.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.liveresult;

import com.google.gson.annotations.SerializedName;

public class ResultItem{

	@SerializedName("mlaname")
	private String mlaname;

	@SerializedName("image")
	private String image;

	@SerializedName("party_logo")
	private String partyLogo;

	/**
	 * per is kept as a String, so any arithmetic or sorting needs the caller to parse it first; an
	 * absent key gives null.
	 */
	@SerializedName("per")
	private String per;

	public String getMlaname(){
		return mlaname;
	}

	public void setMlaname(String mlaname){
		this.mlaname = mlaname;
	}

	public String getImage(){
		return image;
	}

	public void setImage(String image){
		this.image = image;
	}

	public String getPartyLogo(){
		return partyLogo;
	}

	public void setPartyLogo(String partyLogo){
		this.partyLogo = partyLogo;
	}

	public String getPer(){
		return per;
	}

	public void setPer(String per){
		this.per = per;
	}

	@Override
 	public String toString(){
		return 
			"TeamJoinMember{" + 
			"mlaname = '" + mlaname + '\'' + 
			",image = '" + image + '\'' + 
			",party_logo = '" + partyLogo + '\'' + 
			",per = '" + per + '\'' + 
			"}";
		}
}
