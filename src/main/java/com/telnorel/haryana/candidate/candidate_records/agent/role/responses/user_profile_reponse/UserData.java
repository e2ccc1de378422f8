/*
 * Maps the data object of a user profile response as Gson parses it. It holds flat personal,
 * contact and social text fields, and int ids for booth, village, block, zone, assembly, candidate
 * and parent. It also holds nested BoothInfo, VillageInfo, ZoneInfo, BlockInfoItem and
 * AssignedBoothsItem objects. Gson writes the fields directly and bypasses the setters, so getDob
 * is the only place where data is reshaped, and callers see that change only through the getter.
 * Keys missing from the JSON leave ints at 0 and references null, so a 0 id cannot be told apart
 * from an absent one.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserData{

	/**
	 * This single booth id sits beside the assigned_booths list and the booth_info object, and
	 * each of the three is filled independently from its own key.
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

	@SerializedName("created_at")
	private String createdAt;

	/**
	 * lat and lon arrive as Strings, so callers must parse them and handle null or non-numeric
	 * text themselves.
	 */
	@SerializedName("lon")
	private String lon;

	/**
	 * The list is null rather than empty when block_info is missing from the response.
	 */
	@SerializedName("block_info")
	private List<BlockInfoItem> blockInfo;

	@SerializedName("instagram")
	private String instagram;

	@SerializedName("type")
	private String type;

	/**
	 * Each element is an AssignedBoothsItem, and the list is null when the key is absent.
	 */
	@SerializedName("assigned_booths")
	private List<AssignedBoothsItem> assignedBooths;

	@SerializedName("candidate_id")
	private int candidateId;

	@SerializedName("reference")
	private String reference;

	@SerializedName("zone_id")
	private int zoneId;

	@SerializedName("twitter")
	private String twitter;

	/**
	 * Nested objects such as zone_info and village_info are null when their key is absent, so
	 * dereference them only after a check.
	 */
	@SerializedName("zone_info")
	private ZoneInfo zoneInfo;

	@SerializedName("mobile2")
	private String mobile2;

	@SerializedName("id")
	private int id;

	@SerializedName("email")
	private String email;

	@SerializedName("lat")
	private String lat;

	@SerializedName("village_id")
	private int villageId;

	@SerializedName("patron")
	private String patron;

	@SerializedName("village_info")
	private VillageInfo villageInfo;

	@SerializedName("address")
	private String address;

	@SerializedName("facebook")
	private String facebook;

	@SerializedName("voter_id")
	private String voterId;

	@SerializedName("mobile")
	private String mobile;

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
	 * booth_info is one object, while assigned_booths is a list, and a response may carry either,
	 * both or neither without affecting how the other is parsed.
	 */
	@SerializedName("booth_info")
	private BoothInfo boothInfo;

	@SerializedName("parent_id")
	private int parentId;

	/**
	 * The date is stored exactly as received, and only getDob rewrites its separators.
	 */
	@SerializedName("dob")
	private String dob;

	@SerializedName("name")
	private String name;

	@SerializedName("status")
	private String status;

	/**
	 * booth_native and is_updated are primitive ints, so a JSON boolean under these keys makes
	 * Gson throw instead of converting it, and an absent key reads as 0.
	 */
	@SerializedName("booth_native")
	private int booth_native;

	@SerializedName("is_updated")
	private int is_updated;

	/**
	 * This free text is null when the key is absent or holds JSON null.
	 */
	@SerializedName("rejected_msg")
	private String rejected_msg;

	public String getRejected_msg() {
		return rejected_msg;
	}

	public void setRejected_msg(String rejected_msg) {
		this.rejected_msg = rejected_msg;
	}

	public int getIs_updated() {
		return is_updated;
	}

	public void setIs_updated(int is_updated) {
		this.is_updated = is_updated;
	}

	public int getBooth_native() {
		return booth_native;
	}

	public void setBooth_native(int booth_native) {
		this.booth_native = booth_native;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getBoothId(){
		return boothId;
	}

	public void setBoothId(int boothId) {
		this.boothId = boothId;
	}

	public String getWhatsapp(){
		return whatsapp;
	}

	public void setWhatsapp(String whatsapp) {
		this.whatsapp = whatsapp;
	}

	public String getReferenceName(){
		return referenceName;
	}

	public void setReferenceName(String referenceName) {
		this.referenceName = referenceName;
	}

	public String getGender(){
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getPartyOfficeAddress(){
		return partyOfficeAddress;
	}

	public void setPartyOfficeAddress(String partyOfficeAddress) {
		this.partyOfficeAddress = partyOfficeAddress;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public List<BlockInfoItem> getBlockInfo() {
		return blockInfo;
	}

	public void setBlockInfo(List<BlockInfoItem> blockInfo) {
		this.blockInfo = blockInfo;
	}

	public String getInstagram(){
		return instagram;
	}

	public void setInstagram(String instagram) {
		this.instagram = instagram;
	}

	public String getType(){
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getCandidateId() {
		return candidateId;
	}

	public void setCandidateId(int candidateId) {
		this.candidateId = candidateId;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public int getZoneId() {
		return zoneId;
	}

	public void setZoneId(int zoneId) {
		this.zoneId = zoneId;
	}

	public String getTwitter() {
		return twitter;
	}

	public void setTwitter(String twitter) {
		this.twitter = twitter;
	}

	public ZoneInfo getZoneInfo() {
		return zoneInfo;
	}

	public void setZoneInfo(ZoneInfo zoneInfo) {
		this.zoneInfo = zoneInfo;
	}

	public String getMobile2(){
		return mobile2;
	}

	public void setMobile2(String mobile2) {
		this.mobile2 = mobile2;
	}

	public int getId(){
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getEmail(){
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public int getVillageId() {
		return villageId;
	}

	public void setVillageId(int villageId) {
		this.villageId = villageId;
	}

	public String getPatron(){
		return patron;
	}

	public void setPatron(String patron) {
		this.patron = patron;
	}

	public VillageInfo getVillageInfo() {
		return villageInfo;
	}

	public void setVillageInfo(VillageInfo villageInfo) {
		this.villageInfo = villageInfo;
	}

	public String getAddress(){
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getFacebook(){
		return facebook;
	}

	public void setFacebook(String facebook) {
		this.facebook = facebook;
	}

	public String getVoterId(){
		return voterId;
	}

	public void setVoterId(String voterId) {
		this.voterId = voterId;
	}

	public String getMobile(){
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getVoterCardImage(){
		return voterCardImage;
	}

	public void setVoterCardImage(String voterCardImage) {
		this.voterCardImage = voterCardImage;
	}

	public String getPhoto(){
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getReferenceNumber(){
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public int getBlockId() {
		return blockId;
	}

	public void setBlockId(int blockId) {
		this.blockId = blockId;
	}

	public int getAssemblyId() {
		return assemblyId;
	}

	public void setAssemblyId(int assemblyId) {
		this.assemblyId = assemblyId;
	}

	public BoothInfo getBoothInfo() {
		return boothInfo;
	}

	public void setBoothInfo(BoothInfo boothInfo) {
		this.boothInfo = boothInfo;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	/**
	 * Returns null unchanged; otherwise String.replace swaps every slash for a hyphen, so "x/y/z"
	 * becomes "x-y-z". The stored field keeps its slashes.
	 */
	public String getDob(){
		return dob==null?dob:dob.replace("/","-");
	}

	/**
	 * Stores the value as given, and no normalising happens until getDob is called.
	 */
	public void setDob(String dob) {
		this.dob = dob;
	}

	public String getName(){
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the list that Gson built rather than a copy, so changes made through it alter this
	 * object.
	 */
	public List<AssignedBoothsItem> getAssignedBooths() {
		return assignedBooths;
	}

	public void setAssignedBooths(List<AssignedBoothsItem> assignedBooths) {
		this.assignedBooths = assignedBooths;
	}

	@Override
 	public String toString(){
		// Labels are JSON key names and dob is printed raw, so slashes appear here even though
		// getDob returns hyphens. Nested objects and lists print through their own toString.
		// booth_native, is_updated and rejected_msg are not part of the output.
		return 
			"UserData{" + 
			"booth_id = '" + boothId + '\'' + 
			",whatsapp = '" + whatsapp + '\'' + 
			",reference_name = '" + referenceName + '\'' + 
			",gender = '" + gender + '\'' + 
			",party_office_address = '" + partyOfficeAddress + '\'' + 
			",created_at = '" + createdAt + '\'' + 
			",lon = '" + lon + '\'' + 
			",block_info = '" + blockInfo + '\'' + 
			",instagram = '" + instagram + '\'' + 
			",type = '" + type + '\'' + 
			",assigned_booths = '" + assignedBooths + '\'' + 
			",candidate_id = '" + candidateId + '\'' + 
			",reference = '" + reference + '\'' + 
			",zone_id = '" + zoneId + '\'' + 
			",twitter = '" + twitter + '\'' + 
			",zone_info = '" + zoneInfo + '\'' + 
			",mobile2 = '" + mobile2 + '\'' + 
			",id = '" + id + '\'' + 
			",email = '" + email + '\'' + 
			",lat = '" + lat + '\'' + 
			",village_id = '" + villageId + '\'' + 
			",patron = '" + patron + '\'' + 
			",village_info = '" + villageInfo + '\'' + 
			",address = '" + address + '\'' + 
			",facebook = '" + facebook + '\'' + 
			",voter_id = '" + voterId + '\'' + 
			",mobile = '" + mobile + '\'' + 
			",voter_card_image = '" + voterCardImage + '\'' + 
			",photo = '" + photo + '\'' + 
			",reference_number = '" + referenceNumber + '\'' + 
			",block_id = '" + blockId + '\'' + 
			",assembly_id = '" + assemblyId + '\'' + 
			",booth_info = '" + boothInfo + '\'' + 
			",parent_id = '" + parentId + '\'' + 
			",dob = '" + dob + '\'' + 
			",name = '" + name + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
