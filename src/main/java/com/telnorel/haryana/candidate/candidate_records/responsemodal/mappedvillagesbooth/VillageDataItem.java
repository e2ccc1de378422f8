/*
 * Top of a three-level JSON tree: its villages list holds VillagesItem entries, each of which
 * holds MappedBoothsItem entries, and Gson builds the whole tree in one parse.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.mappedvillagesbooth;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VillageDataItem{

	@SerializedName("villages")
	private List<VillagesItem> villages;

	public void setVillages(List<VillagesItem> villages){
		this.villages = villages;
	}

	public List<VillagesItem> getVillages(){
		return villages;
	}

	@Override
 	public String toString(){
		return 
			"VillageDataItem{" + 
			"villages = '" + villages + '\'' + 
			"}";
		}
}
