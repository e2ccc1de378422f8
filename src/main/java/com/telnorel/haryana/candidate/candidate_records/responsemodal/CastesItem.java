/*
 * Holds one caste category with its list of sub-castes, as Gson reads it; BasicRecordInfo also
 * builds one in code as a placeholder.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CastesItem{

	@SerializedName("get_sub_caste")
	private List<GetSubCasteItem> getSubCaste;

	@SerializedName("id")
	private int id;

	@SerializedName("caste_category")
	private String casteCategory;

	public List<GetSubCasteItem> getGetSubCaste(){
		return getSubCaste;
	}

	public void setGetSubCaste(List<GetSubCasteItem> getSubCaste){
		this.getSubCaste = getSubCaste;
	}

	public int getId(){
		return id;
	}

	public void setId(int id){
		this.id = id;
	}

	public String getCasteCategory(){
		return casteCategory;
	}

	public void setCasteCategory(String casteCategory){
		this.casteCategory = casteCategory;
	}

	/**
	 * Returns only the category text, so the item prints as its category; the placeholder, for
	 * example, shows as "Choose Caste". A null category yields null.
	 */
	@Override
 	public String toString(){
		return casteCategory;
	}
}
