/*
 * Gson model for one caste category record tied to a candidate and an assembly. Gson fills each
 * field from the JSON key in its annotation and leaves absent keys null, or 0 for id.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CasteCategoryItem{

	@SerializedName("candidate_id")
	private String candidateId;

	/**
	 * is_status, is_approved, created_at and updated_at are held as strings exactly as received,
	 * so numeric or date checks need parsing first.
	 */
	@SerializedName("is_status")
	private String isStatus;

	@SerializedName("assembly_id")
	private String assemblyId;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("is_approved")
	private String isApproved;

	@SerializedName("created_at")
	private String createdAt;

	/**
	 * Typed as List<Object>, so Gson fills it with generic values: JSON objects become maps,
	 * arrays become lists and numbers become Double, rather than a dedicated class.
	 */
	@SerializedName("get_sub_caste")
	private List<Object> getSubCaste;

	@SerializedName("id")
	private int id;

	@SerializedName("caste_category")
	private String casteCategory;

	public String getCandidateId(){
		return candidateId;
	}

	public void setCandidateId(String candidateId){
		this.candidateId = candidateId;
	}

	public String getIsStatus(){
		return isStatus;
	}

	public void setIsStatus(String isStatus){
		this.isStatus = isStatus;
	}

	public String getAssemblyId(){
		return assemblyId;
	}

	public void setAssemblyId(String assemblyId){
		this.assemblyId = assemblyId;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public void setUpdatedAt(String updatedAt){
		this.updatedAt = updatedAt;
	}

	public String getIsApproved(){
		return isApproved;
	}

	public void setIsApproved(String isApproved){
		this.isApproved = isApproved;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public List<Object> getGetSubCaste(){
		return getSubCaste;
	}

	public void setGetSubCaste(List<Object> getSubCaste){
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
	 * Labels each value with its JSON key name rather than its field name, and prints
	 * get_sub_caste through the list's own toString.
	 */
	@Override
 	public String toString(){
		return 
			"CasteCategoryItem{" + 
			"candidate_id = '" + candidateId + '\'' + 
			",is_status = '" + isStatus + '\'' + 
			",assembly_id = '" + assemblyId + '\'' + 
			",updated_at = '" + updatedAt + '\'' + 
			",is_approved = '" + isApproved + '\'' + 
			",created_at = '" + createdAt + '\'' + 
			",get_sub_caste = '" + getSubCaste + '\'' + 
			",id = '" + id + '\'' + 
			",caste_category = '" + casteCategory + '\'' + 
			"}";
		}
}
