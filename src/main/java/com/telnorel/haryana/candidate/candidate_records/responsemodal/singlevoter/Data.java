/*
 * Holds one voter record read from JSON by Gson: each field is filled from the key in its
 * @SerializedName, and the getters and setters only read or replace that field. Several keys
 * overlap by name, such as booth and bth, ward, ward_no and wrd, village and vill, gender and
 * genders, some with different types, so a setter updates only its own field and such a group can
 * drift apart. Keys absent from the JSON leave int fields at 0 and String fields null, so a
 * missing int cannot be told apart from a sent 0.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.singlevoter;

import com.google.gson.annotations.SerializedName;

public class Data{

	/**
	 * A String, while religion_id further down is an int; both keys are read on their own and
	 * neither setter touches the other.
	 */
	@SerializedName("relig")
	private String relig;

	/**
	 * An int, paired by name with the String occupy key; a JSON value that is neither a number nor
	 * a numeric string makes Gson throw during parsing.
	 */
	@SerializedName("occupation")
	private int occupation;

	@SerializedName("relative_address")
	private String relativeAddress;

	@SerializedName("subcategory_name")
	private String subcategoryName;

	@SerializedName("approach")
	private int approach;

	/**
	 * old_year and old_years are two separate String keys; each needs its own field, because Gson
	 * refuses a class in which two fields share one serialized name.
	 */
	@SerializedName("old_year")
	private String oldYear;

	/**
	 * The key strings keep the spelling perference; they must match the keys in the JSON exactly,
	 * or these fields quietly stay at 0 or null.
	 */
	@SerializedName("perference_id")
	private int perferenceId;

	/**
	 * Flag-style keys such as is_outside, is_worker, is_follower and is_members are ints, so the
	 * JSON must send numbers like 0 or 1; a JSON true or false makes Gson throw.
	 */
	@SerializedName("is_outside")
	private int isOutside;

	/**
	 * An int, whereas voter_id is a String, so the two cannot be compared without converting one
	 * of them.
	 */
	@SerializedName("head_voter_id")
	private int headVoterId;

	@SerializedName("perference_contact")
	private String perferenceContact;

	@SerializedName("id")
	private int id;

	@SerializedName("relative_name")
	private String relativeName;

	@SerializedName("qualify")
	private String qualify;

	@SerializedName("temp_address")
	private String tempAddress;

	/**
	 * A String, while old_perferences below is an int under a nearly identical key.
	 */
	@SerializedName("old_perference")
	private String oldPerference;

	@SerializedName("image")
	private String image;

	/**
	 * caste and subcast are ints while caste_category is a String, each read from its own key.
	 */
	@SerializedName("caste")
	private int caste;

	/**
	 * Kept as a String, so letters and leading zeros in the value survive parsing.
	 */
	@SerializedName("voter_id")
	private String voterId;

	@SerializedName("sr_no")
	private int srNo;

	@SerializedName("caste_category")
	private String casteCategory;

	/**
	 * booth and bth are both ints under different keys; a response may fill one and leave the
	 * other at 0.
	 */
	@SerializedName("booth")
	private int booth;

	@SerializedName("qualification")
	private int qualification;

	@SerializedName("old_years")
	private String oldYears;

	@SerializedName("name")
	private String name;

	/**
	 * A String, so values containing letters or separators are kept exactly as sent.
	 */
	@SerializedName("house_no")
	private String houseNo;

	@SerializedName("is_worker")
	private int isWorker;

	@SerializedName("subcategory")
	private String subcategory;

	@SerializedName("perference_year")
	private String perferenceYear;

	@SerializedName("is_follower")
	private int isFollower;

	@SerializedName("religion_id")
	private int religionId;

	/**
	 * gender is a String and genders an int; they are independent fields.
	 */
	@SerializedName("gender")
	private String gender;

	@SerializedName("vill")
	private String vill;

	@SerializedName("occupy")
	private String occupy;

	@SerializedName("perference_name")
	private String perferenceName;

	/**
	 * ward and ward_no are ints and wrd is a String, three separate keys with no link enforced
	 * here.
	 */
	@SerializedName("ward")
	private int ward;

	@SerializedName("head")
	private int head;

	@SerializedName("party_name")
	private String partyName;

	@SerializedName("influencer_name")
	private String influencerName;

	@SerializedName("bth")
	private int bth;

	@SerializedName("subcast")
	private int subcast;

	/**
	 * village is an int, while vill holds a String under its own key.
	 */
	@SerializedName("village")
	private int village;

	@SerializedName("relative_mobile")
	private String relativeMobile;

	@SerializedName("patron")
	private String patron;

	@SerializedName("ward_no")
	private int wardNo;

	/**
	 * Held as text so a leading zero or plus sign is not lost, as it would be in an int.
	 */
	@SerializedName("mobile")
	private String mobile;

	@SerializedName("wrd")
	private String wrd;

	@SerializedName("genders")
	private int genders;

	@SerializedName("old_perferences")
	private int oldPerferences;

	@SerializedName("polled")
	private int polled;

	/**
	 * age is a String, so numeric use needs parsing by the caller, and an absent key gives null
	 * rather than 0.
	 */
	@SerializedName("age")
	private String age;

	@SerializedName("remarks")
	private String remarks;

	@SerializedName("is_members")
	private int isMembers;

	/**
	 * Setters only assign their one field; none validate input or update the overlapping keys
	 * noted above.
	 */
	public void setRelig(String relig){
		this.relig = relig;
	}

	public String getRelig(){
		return relig;
	}

	public void setOccupation(int occupation){
		this.occupation = occupation;
	}

	public int getOccupation(){
		return occupation;
	}

	public void setRelativeAddress(String relativeAddress){
		this.relativeAddress = relativeAddress;
	}

	public String getRelativeAddress(){
		return relativeAddress;
	}

	public void setSubcategoryName(String subcategoryName){
		this.subcategoryName = subcategoryName;
	}

	public String getSubcategoryName(){
		return subcategoryName;
	}

	public void setApproach(int approach){
		this.approach = approach;
	}

	public int getApproach(){
		return approach;
	}

	public void setOldYear(String oldYear){
		this.oldYear = oldYear;
	}

	public String getOldYear(){
		return oldYear;
	}

	public void setPerferenceId(int perferenceId){
		this.perferenceId = perferenceId;
	}

	public int getPerferenceId(){
		return perferenceId;
	}

	public void setIsOutside(int isOutside){
		this.isOutside = isOutside;
	}

	public int getIsOutside(){
		return isOutside;
	}

	public void setHeadVoterId(int headVoterId){
		this.headVoterId = headVoterId;
	}

	public int getHeadVoterId(){
		return headVoterId;
	}

	public void setPerferenceContact(String perferenceContact){
		this.perferenceContact = perferenceContact;
	}

	public String getPerferenceContact(){
		return perferenceContact;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setRelativeName(String relativeName){
		this.relativeName = relativeName;
	}

	public String getRelativeName(){
		return relativeName;
	}

	public void setQualify(String qualify){
		this.qualify = qualify;
	}

	public String getQualify(){
		return qualify;
	}

	public void setTempAddress(String tempAddress){
		this.tempAddress = tempAddress;
	}

	public String getTempAddress(){
		return tempAddress;
	}

	public void setOldPerference(String oldPerference){
		this.oldPerference = oldPerference;
	}

	public String getOldPerference(){
		return oldPerference;
	}

	public void setImage(String image){
		this.image = image;
	}

	public String getImage(){
		return image;
	}

	public void setCaste(int caste){
		this.caste = caste;
	}

	public int getCaste(){
		return caste;
	}

	public void setVoterId(String voterId){
		this.voterId = voterId;
	}

	public String getVoterId(){
		return voterId;
	}

	public void setSrNo(int srNo){
		this.srNo = srNo;
	}

	public int getSrNo(){
		return srNo;
	}

	public void setCasteCategory(String casteCategory){
		this.casteCategory = casteCategory;
	}

	public String getCasteCategory(){
		return casteCategory;
	}

	public void setBooth(int booth){
		this.booth = booth;
	}

	/**
	 * Returns 0 both when booth was sent as 0 and when the key was missing.
	 */
	public int getBooth(){
		return booth;
	}

	public void setQualification(int qualification){
		this.qualification = qualification;
	}

	public int getQualification(){
		return qualification;
	}

	public void setOldYears(String oldYears){
		this.oldYears = oldYears;
	}

	public String getOldYears(){
		return oldYears;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setHouseNo(String houseNo){
		this.houseNo = houseNo;
	}

	public String getHouseNo(){
		return houseNo;
	}

	public void setIsWorker(int isWorker){
		this.isWorker = isWorker;
	}

	public int getIsWorker(){
		return isWorker;
	}

	public void setSubcategory(String subcategory){
		this.subcategory = subcategory;
	}

	public String getSubcategory(){
		return subcategory;
	}

	public void setPerferenceYear(String perferenceYear){
		this.perferenceYear = perferenceYear;
	}

	public String getPerferenceYear(){
		return perferenceYear;
	}

	public void setIsFollower(int isFollower){
		this.isFollower = isFollower;
	}

	public int getIsFollower(){
		return isFollower;
	}

	public void setReligionId(int religionId){
		this.religionId = religionId;
	}

	public int getReligionId(){
		return religionId;
	}

	public void setGender(String gender){
		this.gender = gender;
	}

	public String getGender(){
		return gender;
	}

	public void setVill(String vill){
		this.vill = vill;
	}

	public String getVill(){
		return vill;
	}

	public void setOccupy(String occupy){
		this.occupy = occupy;
	}

	public String getOccupy(){
		return occupy;
	}

	public void setPerferenceName(String perferenceName){
		this.perferenceName = perferenceName;
	}

	public String getPerferenceName(){
		return perferenceName;
	}

	public void setWard(int ward){
		this.ward = ward;
	}

	public int getWard(){
		return ward;
	}

	public void setHead(int head){
		this.head = head;
	}

	public int getHead(){
		return head;
	}

	public void setPartyName(String partyName){
		this.partyName = partyName;
	}

	public String getPartyName(){
		return partyName;
	}

	public void setInfluencerName(String influencerName){
		this.influencerName = influencerName;
	}

	public String getInfluencerName(){
		return influencerName;
	}

	public void setBth(int bth){
		this.bth = bth;
	}

	/**
	 * Returns the bth key only; it does not fall back to booth when bth is 0.
	 */
	public int getBth(){
		return bth;
	}

	public void setSubcast(int subcast){
		this.subcast = subcast;
	}

	public int getSubcast(){
		return subcast;
	}

	public void setVillage(int village){
		this.village = village;
	}

	public int getVillage(){
		return village;
	}

	public void setRelativeMobile(String relativeMobile){
		this.relativeMobile = relativeMobile;
	}

	public String getRelativeMobile(){
		return relativeMobile;
	}

	public void setPatron(String patron){
		this.patron = patron;
	}

	public String getPatron(){
		return patron;
	}

	public void setWardNo(int wardNo){
		this.wardNo = wardNo;
	}

	public int getWardNo(){
		return wardNo;
	}

	public void setMobile(String mobile){
		this.mobile = mobile;
	}

	/**
	 * May return null when the mobile key was absent.
	 */
	public String getMobile(){
		return mobile;
	}

	public void setWrd(String wrd){
		this.wrd = wrd;
	}

	public String getWrd(){
		return wrd;
	}

	public void setGenders(int genders){
		this.genders = genders;
	}

	public int getGenders(){
		return genders;
	}

	public void setOldPerferences(int oldPerferences){
		this.oldPerferences = oldPerferences;
	}

	public int getOldPerferences(){
		return oldPerferences;
	}

	public void setPolled(int polled){
		this.polled = polled;
	}

	public int getPolled(){
		return polled;
	}

	public void setAge(String age){
		this.age = age;
	}

	public String getAge(){
		return age;
	}

	public void setRemarks(String remarks){
		this.remarks = remarks;
	}

	public String getRemarks(){
		return remarks;
	}

	public void setIsMembers(int isMembers){
		this.isMembers = isMembers;
	}

	public int getIsMembers(){
		return isMembers;
	}

	/**
	 * Lists every field under its JSON key in declaration order, each value in single quotes; for
	 * a record parsed from {"name":"A"} it shows name = 'A', id = '0' and mobile = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"Data{" + 
			"relig = '" + relig + '\'' + 
			",occupation = '" + occupation + '\'' + 
			",relative_address = '" + relativeAddress + '\'' + 
			",subcategory_name = '" + subcategoryName + '\'' + 
			",approach = '" + approach + '\'' + 
			",old_year = '" + oldYear + '\'' + 
			",perference_id = '" + perferenceId + '\'' + 
			",is_outside = '" + isOutside + '\'' + 
			",head_voter_id = '" + headVoterId + '\'' + 
			",perference_contact = '" + perferenceContact + '\'' + 
			",id = '" + id + '\'' + 
			",relative_name = '" + relativeName + '\'' + 
			",qualify = '" + qualify + '\'' + 
			",temp_address = '" + tempAddress + '\'' + 
			",old_perference = '" + oldPerference + '\'' + 
			",image = '" + image + '\'' + 
			",caste = '" + caste + '\'' + 
			",voter_id = '" + voterId + '\'' + 
			",sr_no = '" + srNo + '\'' + 
			",caste_category = '" + casteCategory + '\'' + 
			",booth = '" + booth + '\'' + 
			",qualification = '" + qualification + '\'' + 
			",old_years = '" + oldYears + '\'' + 
			",name = '" + name + '\'' + 
			",house_no = '" + houseNo + '\'' + 
			",is_worker = '" + isWorker + '\'' + 
			",subcategory = '" + subcategory + '\'' + 
			",perference_year = '" + perferenceYear + '\'' + 
			",is_follower = '" + isFollower + '\'' + 
			",religion_id = '" + religionId + '\'' + 
			",gender = '" + gender + '\'' + 
			",vill = '" + vill + '\'' + 
			",occupy = '" + occupy + '\'' + 
			",perference_name = '" + perferenceName + '\'' + 
			",ward = '" + ward + '\'' + 
			",head = '" + head + '\'' + 
			",party_name = '" + partyName + '\'' + 
			",influencer_name = '" + influencerName + '\'' + 
			",bth = '" + bth + '\'' + 
			",subcast = '" + subcast + '\'' + 
			",village = '" + village + '\'' + 
			",relative_mobile = '" + relativeMobile + '\'' + 
			",patron = '" + patron + '\'' + 
			",ward_no = '" + wardNo + '\'' + 
			",mobile = '" + mobile + '\'' + 
			",wrd = '" + wrd + '\'' + 
			",genders = '" + genders + '\'' + 
			",old_perferences = '" + oldPerferences + '\'' + 
			",polled = '" + polled + '\'' + 
			",age = '" + age + '\'' + 
			",remarks = '" + remarks + '\'' + 
			",is_members = '" + isMembers + '\'' + 
			"}";
		}
}
