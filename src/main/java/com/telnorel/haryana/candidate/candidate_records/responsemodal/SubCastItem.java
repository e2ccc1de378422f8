/*
 * Wraps the list that Gson reads from the JSON key get_sub_caste; toString prints that list for
 * logging.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCastItem{

	/**
	 * Stays null when the key is absent from the JSON, and the getter returns it unchanged.
	 */
	@SerializedName("get_sub_caste")
	private List<GetSubCasteItem> getSubCaste;

	public List<GetSubCasteItem> getGetSubCaste(){
		return getSubCaste;
	}

	public void setGetSubCaste(List<GetSubCasteItem> getSubCaste){
		this.getSubCaste = getSubCaste;
	}

	@Override
	public String toString(){
		return 
			"SubCastItem{" + 
			"get_sub_caste = '" + getSubCaste + '\'' + 
			"}";
		}
}
