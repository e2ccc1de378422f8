/*
 * Describes one person assigned to a booth, with Gson filling every field from a snake_case key.
 * The record holds contact details, social handles, voter identity and location, plus int ids that
 * place it under an assembly, block, zone, village and booth. Id fields are ints, while
 * coordinates, dates and flags arrive as Strings. toString labels each value with its JSON key.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.levelmgnt;

import com.google.gson.annotations.SerializedName;

/* POJO class for booth_incharge_item in level management responses of agent_role packages*/
public class BoothInchargeItem {

	/**
	 * A missing booth_id key leaves 0, which cannot be told apart from a real id of 0. Gson leaves
	 * a primitive int unchanged when the JSON value is null.
	 */
	@SerializedName("booth_id")
	private int boothId;

	@SerializedName("whatsapp")
	private String whatsapp;

	@SerializedName("reference_name")
	private String referenceName;

	@SerializedName("gender")
	private String gender;

	@SerializedName("party_office_address")
	private String partyOfficeAddress;

	/**
	 * Timestamps are kept as raw Strings, and no date format is parsed or enforced here.
	 */
	@SerializedName("created_at")
	private String createdAt;

	/**
	 * Both lon and lat are Strings, so any numeric use needs a parse, and either is null when its
	 * key is absent.
	 */
	@SerializedName("lon")
	private String lon;

	@SerializedName("instagram")
	private String instagram;

	/**
	 * Free text; nothing in this class limits which values it may hold.
	 */
	@SerializedName("type")
	private String type;

	/**
	 * candidate_id is an int here but a String in the booth-result DataItem, so joining the two
	 * records needs a conversion on one side.
	 */
	@SerializedName("candidate_id")
	private int candidateId;

	@SerializedName("is_deleted")
	private String isDeleted;

	@SerializedName("deleted_at")
	private String deletedAt;

	@SerializedName("reference")
	private String reference;

	@SerializedName("zone_id")
	private int zoneId;

	@SerializedName("twitter")
	private String twitter;

	/**
	 * mobile2 is a separate key from mobile and is filled on its own; either may be null
	 * independently of the other.
	 */
	@SerializedName("mobile2")
	private String mobile2;

	@SerializedName("id")
	private int id;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("email")
	private String email;

	@SerializedName("lat")
	private String lat;

	/**
	 * village_id is an int here but a String in VillagesItem, so matching a person to a village
	 * entry means parsing one side. For example, the String "12" must become 12 before comparison.
	 */
	@SerializedName("village_id")
	private int villageId;

	@SerializedName("patron")
	private String patron;

	@SerializedName("address")
	private String address;

	@SerializedName("facebook")
	private String facebook;

	@SerializedName("verified")
	private String verified;

	@SerializedName("voter_id")
	private String voterId;

	@SerializedName("mobile")
	private String mobile;

	/**
	 * Both voter_card_image and photo are plain Strings. This class neither loads nor checks what
	 * they refer to.
	 */
	@SerializedName("voter_card_image")
	private String voterCardImage;

	@SerializedName("photo")
	private String photo;

	@SerializedName("reference_number")
	private String referenceNumber;

	@SerializedName("block_id")
	private int blockId;

	@SerializedName("assembly_id")
	private int assemblyId;

	/**
	 * parent_id is a bare int, and nothing in this class resolves it to another record. A missing
	 * key yields 0.
	 */
	@SerializedName("parent_id")
	private int parentId;

	/**
	 * Date of birth stays as the raw JSON text, with no format applied.
	 */
	@SerializedName("dob")
	private String dob;

	@SerializedName("login")
	private String login;

	@SerializedName("name")
	private String name;

	/**
	 * Setters accept any int and any String, including null, without validation.
	 */
	public int getBoothId(){
		return boothId;
	}

	public void setBoothId(int boothId){
		this.boothId = boothId;
	}

	public String getWhatsapp(){
		return whatsapp;
	}

	public void setWhatsapp(String whatsapp){
		this.whatsapp = whatsapp;
	}

	public String getReferenceName(){
		return referenceName;
	}

	public void setReferenceName(String referenceName){
		this.referenceName = referenceName;
	}

	public String getGender(){
		return gender;
	}

	public void setGender(String gender){
		this.gender = gender;
	}

	public String getPartyOfficeAddress(){
		return partyOfficeAddress;
	}

	public void setPartyOfficeAddress(String partyOfficeAddress){
		this.partyOfficeAddress = partyOfficeAddress;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public String getLon(){
		return lon;
	}

	public void setLon(String lon){
		this.lon = lon;
	}

	public String getInstagram(){
		return instagram;
	}

	public void setInstagram(String instagram){
		this.instagram = instagram;
	}

	public String getType(){
		return type;
	}

	public void setType(String type){
		this.type = type;
	}

	public int getCandidateId(){
		return candidateId;
	}

	public void setCandidateId(int candidateId){
		this.candidateId = candidateId;
	}

	public String getReference(){
		return reference;
	}

	public void setReference(String reference){
		this.reference = reference;
	}

	public int getZoneId(){
		return zoneId;
	}

	public void setZoneId(int zoneId){
		this.zoneId = zoneId;
	}

	public String getTwitter(){
		return twitter;
	}

	public void setTwitter(String twitter){
		this.twitter = twitter;
	}

	public String getMobile2(){
		return mobile2;
	}

	public void setMobile2(String mobile2){
		this.mobile2 = mobile2;
	}

	public int getId(){
		return id;
	}

	public void setId(int id){
		this.id = id;
	}

	public String getEmail(){
		return email;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getLat(){
		return lat;
	}

	public void setLat(String lat){
		this.lat = lat;
	}

	public int getVillageId(){
		return villageId;
	}

	public void setVillageId(int villageId){
		this.villageId = villageId;
	}

	public String getPatron(){
		return patron;
	}

	public void setPatron(String patron){
		this.patron = patron;
	}

	public String getAddress(){
		return address;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public String getFacebook(){
		return facebook;
	}

	public void setFacebook(String facebook){
		this.facebook = facebook;
	}

	public String getVoterId(){
		return voterId;
	}

	public void setVoterId(String voterId){
		this.voterId = voterId;
	}

	public String getMobile(){
		return mobile;
	}

	public void setMobile(String mobile){
		this.mobile = mobile;
	}

	public String getVoterCardImage(){
		return voterCardImage;
	}

	public void setVoterCardImage(String voterCardImage){
		this.voterCardImage = voterCardImage;
	}

	public String getPhoto(){
		return photo;
	}

	public void setPhoto(String photo){
		this.photo = photo;
	}

	public String getReferenceNumber(){
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber){
		this.referenceNumber = referenceNumber;
	}

	public int getBlockId(){
		return blockId;
	}

	public void setBlockId(int blockId){
		this.blockId = blockId;
	}

	public int getAssemblyId(){
		return assemblyId;
	}

	public void setAssemblyId(int assemblyId){
		this.assemblyId = assemblyId;
	}

	public int getParentId(){
		return parentId;
	}

	public void setParentId(int parentId){
		this.parentId = parentId;
	}

	public String getDob(){
		return dob;
	}

	public void setDob(String dob){
		this.dob = dob;
	}

	public String getName(){
		return name;
	}

	public void setName(String name){
		this.name = name;
	}

	@Override
 	public String toString(){
		// Every value, ints included, is wrapped in single quotes, so boothId 7 prints as booth_id
		// = '7' and a null String prints as 'null'.
		return 
			"BoothInchargeItem{" + 
			"booth_id = '" + boothId + '\'' + 
			",whatsapp = '" + whatsapp + '\'' + 
			",reference_name = '" + referenceName + '\'' + 
			",gender = '" + gender + '\'' + 
			",party_office_address = '" + partyOfficeAddress + '\'' + 
			",created_at = '" + createdAt + '\'' + 
			",lon = '" + lon + '\'' + 
			",instagram = '" + instagram + '\'' + 
			",type = '" + type + '\'' + 
			",candidate_id = '" + candidateId + '\'' + 
			",reference = '" + reference + '\'' + 
			",zone_id = '" + zoneId + '\'' + 
			",twitter = '" + twitter + '\'' + 
			",mobile2 = '" + mobile2 + '\'' + 
			",id = '" + id + '\'' + 
			",email = '" + email + '\'' + 
			",lat = '" + lat + '\'' + 
			",village_id = '" + villageId + '\'' + 
			",patron = '" + patron + '\'' + 
			",address = '" + address + '\'' + 
			",facebook = '" + facebook + '\'' + 
			",voter_id = '" + voterId + '\'' + 
			",mobile = '" + mobile + '\'' + 
			",voter_card_image = '" + voterCardImage + '\'' + 
			",photo = '" + photo + '\'' + 
			",reference_number = '" + referenceNumber + '\'' + 
			",block_id = '" + blockId + '\'' + 
			",assembly_id = '" + assemblyId + '\'' + 
			",parent_id = '" + parentId + '\'' + 
			",dob = '" + dob + '\'' + 
			",name = '" + name + '\'' + 
			"}";
		}
}
