/*
 * Wraps a list of SocialItem entries from the JSON key data together with an error flag, for Gson
 * to fill.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.response;

import com.google.gson.annotations.SerializedName;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.response.SocialItem;

import java.util.List;

public class SocialMediaFeedbackResponse{

	/**
	 * The field is named socialItems, but getData and setData expose it under the JSON key's name;
	 * it is null when data is absent.
	 */
	@SerializedName("data")
	private List<SocialItem> socialItems;

	@SerializedName("error")
	private boolean error;

	public List<SocialItem> getData(){
		return socialItems;
	}

	public void setData(List<SocialItem> data) {
		this.socialItems = data;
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
			"SocialMediaFeedbackResponse{" + 
			"data = '" + socialItems + '\'' + 
			",error = '" + error + '\'' + 
			"}";
		}
}
