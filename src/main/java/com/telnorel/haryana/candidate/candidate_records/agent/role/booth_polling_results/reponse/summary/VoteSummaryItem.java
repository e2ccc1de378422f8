/*
 * Carries one party's vote figures from JSON (last term, target and current counts), mapped by
 * Gson through @SerializedName, with plain accessors and a quoted-value toString for logs.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.summary;

import com.google.gson.annotations.SerializedName;

public class VoteSummaryItem{

	/**
	 * The field keeps the snake_case JSON name while its accessors are getLastTerm and
	 * setLastTerm. Gson binds through the annotation, so the field can be renamed as long as the
	 * annotation stays.
	 */
	@SerializedName("last_term")
	private int last_term;

	@SerializedName("party_name")
	private String partyName;

	@SerializedName("party_id")
	private int partyId;

	@SerializedName("target_vote")
	private int targetVote;

	@SerializedName("current_vote")
	private int currentVote;

	public void setLastTerm(int last_term){
		this.last_term = last_term;
	}

	public int getLastTerm(){
		return last_term;
	}

	public void setPartyName(String partyName){
		this.partyName = partyName;
	}

	public String getPartyName(){
		return partyName;
	}

	public void setPartyId(int partyId){
		this.partyId = partyId;
	}

	public int getPartyId(){
		return partyId;
	}

	public void setTargetVote(int targetVote){
		this.targetVote = targetVote;
	}

	public int getTargetVote(){
		return targetVote;
	}

	public void setCurrentVote(int currentVote){
		this.currentVote = currentVote;
	}

	public int getCurrentVote(){
		return currentVote;
	}

	@Override
 	public String toString(){
		return 
			"VoteSummaryItem{" + 
			"last_term = '" + last_term + '\'' + 
			",party_name = '" + partyName + '\'' + 
			",party_id = '" + partyId + '\'' + 
			",target_vote = '" + targetVote + '\'' + 
			",current_vote = '" + currentVote + '\'' + 
			"}";
		}
}
