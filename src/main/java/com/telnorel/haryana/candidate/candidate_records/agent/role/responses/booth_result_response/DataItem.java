/*
 * Represents one JSON record of a vote count tied to candidate, assembly, party, booth and year,
 * with Gson filling each field from its snake_case key. Every field except updatedAt is a String,
 * so numeric-looking values such as votes and the ids stay text, and any arithmetic on them needs
 * a parse first.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.booth_result_response;

import com.google.gson.annotations.SerializedName;

/* POJO class for data_item in agent_role model files*/
public class DataItem {

	@SerializedName("candidate_id")
	private String candidateId;

	@SerializedName("assembly_id")
	private String assemblyId;

	/**
	 * Typed as Object, so Gson picks the Java type from the JSON value. A null stays null, a
	 * string becomes String, a number becomes Double and an object becomes a map, so readers must
	 * check the type before casting.
	 */
	@SerializedName("updated_at")
	private Object updatedAt;

	@SerializedName("year")
	private String year;

	@SerializedName("import_id")
	private String importId;

	@SerializedName("party_id")
	private String partyId;

	@SerializedName("created_at")
	private String createdAt;

	/**
	 * Held as text, so string order differs from numeric order; for example "9" sorts after "10".
	 */
	@SerializedName("votes")
	private String votes;

	@SerializedName("id")
	private String id;

	@SerializedName("booth")
	private String booth;

	/**
	 * Accessors are plain field reads and writes with no parsing or validation.
	 */
	public String getCandidateId(){
		return candidateId;
	}

	public void setCandidateId(String candidateId){
		this.candidateId = candidateId;
	}

	public String getAssemblyId(){
		return assemblyId;
	}

	public void setAssemblyId(String assemblyId){
		this.assemblyId = assemblyId;
	}

	public Object getUpdatedAt(){
		return updatedAt;
	}

	public void setUpdatedAt(Object updatedAt){
		this.updatedAt = updatedAt;
	}

	public String getYear(){
		return year;
	}

	public void setYear(String year){
		this.year = year;
	}

	public String getImportId(){
		return importId;
	}

	public void setImportId(String importId){
		this.importId = importId;
	}

	public String getPartyId(){
		return partyId;
	}

	public void setPartyId(String partyId){
		this.partyId = partyId;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public String getVotes(){
		return votes;
	}

	public void setVotes(String votes){
		this.votes = votes;
	}

	public String getId(){
		return id;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getBooth(){
		return booth;
	}

	public void setBooth(String booth){
		this.booth = booth;
	}

	@Override
 	public String toString(){
		// The labels use the JSON key names, such as candidate_id, rather than the Java field
		// names.
		return 
			"CommonTask{" + 
			"candidate_id = '" + candidateId + '\'' + 
			",assembly_id = '" + assemblyId + '\'' + 
			",updated_at = '" + updatedAt + '\'' + 
			",year = '" + year + '\'' + 
			",import_id = '" + importId + '\'' + 
			",party_id = '" + partyId + '\'' + 
			",created_at = '" + createdAt + '\'' + 
			",votes = '" + votes + '\'' + 
			",id = '" + id + '\'' + 
			",booth = '" + booth + '\'' + 
			"}";
		}
}
