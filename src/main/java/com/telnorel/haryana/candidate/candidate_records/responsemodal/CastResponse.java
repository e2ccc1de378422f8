/*
 * Parses a reply that carries only the castes list. Unlike BasicRecordInfo.setCastes, its setter
 * inserts no placeholder entry.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CastResponse{

	@SerializedName("castes")
	private List<CastesItem> castes;

	public List<CastesItem> getCastes(){
		return castes;
	}

	public void setCastes(List<CastesItem> castes){
		this.castes = castes;
	}

	@Override
 	public String toString(){
		return 
			"CastResponse{" + 
			"castes = '" + castes + '\'' + 
			"}";
		}
}
