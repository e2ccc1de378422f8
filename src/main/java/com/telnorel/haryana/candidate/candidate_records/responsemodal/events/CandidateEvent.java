/*
 * Carries a JSON response with an error flag and a list of EventsItem entries, filled by Gson from
 * the key named in each @SerializedName.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.events;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CandidateEvent{

	@SerializedName("error")
	private boolean error;

	/**
	 * Null when the events key is absent from the JSON.
	 */
	@SerializedName("events")
	private List<EventsItem> events;

	public boolean isError(){
		return error;
	}

	public void setError(boolean error){
		this.error = error;
	}

	public List<EventsItem> getEvents(){
		return events;
	}

	public void setEvents(List<EventsItem> events){
		this.events = events;
	}

	@Override
 	public String toString(){
		return 
			"CandidateEvent{" + 
			"error = '" + error + '\'' + 
			",events = '" + events + '\'' + 
			"}";
		}
}
