/*
 * Holds one voter record as Gson reads it from JSON. Each field is bound to the JSON key named in
 * its SerializedName annotation, so a Java field can be renamed without affecting parsing, but the
 * key strings must match the server exactly, including spellings such as perference. Callers read
 * values through the plain getters, the setters assign without checks, and toString dumps every
 * field. WorkerMappedResponse carries a list of these items in its data field.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.worker_mapped;

import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor and then sets the fields
 * directly by reflection, so the setters are not called during parsing. The class is mutable and
 * inherits equals and hashCode from Object, so two items with identical values compare unequal.
 */
public class VoterInfoItem {

	/**
	 * Every int field keeps 0 when its key is absent from the JSON, so for a field such as
	 * booth_id a missing value and a real 0 look the same to callers.
	 */
	@SerializedName("booth_id")
	private int boothId;

	@SerializedName("religion_id")
	private int religionId;

	@SerializedName("relative_id")
	private int relativeId;

	/**
	 * String fields stay null when the key is missing or the JSON value is null, so check them
	 * before calling methods on them.
	 */
	@SerializedName("house_no_hi")
	private String houseNoHi;

	@SerializedName("occupation")
	private int occupation;

	@SerializedName("gender")
	private String gender;

	/**
	 * Flags such as is_hof are ints, not booleans: Gson reads a JSON number here, and a JSON true
	 * or false under this key would make parsing fail.
	 */
	@SerializedName("is_hof")
	private int isHof;

	/**
	 * Fields typed Object take whatever shape the JSON holds: a string becomes a String, a number
	 * a Double, an object a Map and an array a List. Callers must test the runtime type before
	 * casting.
	 */
	@SerializedName("name_pb")
	private Object namePb;

	@SerializedName("mobile_no")
	private String mobileNo;

	@SerializedName("is_approach")
	private int isApproach;

	@SerializedName("perference_name")
	private Object perferenceName;

	/**
	 * Timestamps are kept as raw strings, and nothing here parses or checks their format, so
	 * ordering by created_at or updated_at means parsing them first.
	 */
	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("relation_type")
	private String relationType;

	@SerializedName("search_values")
	private String searchValues;

	/**
	 * perference_id is an int, while perference_name, perference_contact and perference_year are
	 * Object, so the id can be compared directly but the others need a type check first.
	 */
	@SerializedName("perference_id")
	private int perferenceId;

	@SerializedName("candidate_id")
	private int candidateId;

	@SerializedName("head_voter_id")
	private int headVoterId;

	@SerializedName("is_deleted")
	private int isDeleted;

	@SerializedName("caste_id")
	private int casteId;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("name_hi")
	private String nameHi;

	@SerializedName("perference_contact")
	private Object perferenceContact;

	/**
	 * parent_voter_id and voter_id are Strings, while id and head_voter_id are ints, so comparing
	 * any of these across types needs an explicit conversion.
	 */
	@SerializedName("parent_voter_id")
	private String parentVoterId;

	@SerializedName("id")
	private int id;

	@SerializedName("image")
	private Object image;

	@SerializedName("patron")
	private String patron;

	@SerializedName("ward_no")
	private int wardNo;

	@SerializedName("voter_id")
	private String voterId;

	@SerializedName("sr_no")
	private int srNo;

	@SerializedName("subcaste_id")
	private int subcasteId;

	@SerializedName("patron_pb")
	private Object patronPb;

	@SerializedName("parent_voter_hno")
	private String parentVoterHno;

	@SerializedName("qualification")
	private int qualification;

	@SerializedName("assembly_id")
	private int assemblyId;

	@SerializedName("polled")
	private int polled;

	/**
	 * dob and age are separate Strings with no link in the code: age is not computed from dob, so
	 * the two can disagree, and neither is parsed.
	 */
	@SerializedName("dob")
	private String dob;

	@SerializedName("fk_village_id")
	private int fkVillageId;

	@SerializedName("name")
	private String name;

	@SerializedName("house_no")
	private String houseNo;

	@SerializedName("is_worker")
	private int isWorker;

	@SerializedName("age")
	private String age;

	@SerializedName("perference_year")
	private Object perferenceYear;

	@SerializedName("address_temp")
	private Object addressTemp;

	@SerializedName("is_members")
	private int isMembers;

	@SerializedName("patron_hi")
	private String patronHi;

	/**
	 * Setters assign the value as given, with no range or null check. They matter only for code
	 * that builds or edits items by hand, since Gson parsing bypasses them.
	 */
	public void setBoothId(int boothId) {
		this.boothId = boothId;
	}

	public int getBoothId(){
		return boothId;
	}

	public void setReligionId(int religionId) {
		this.religionId = religionId;
	}

	public int getReligionId(){
		return religionId;
	}

	public void setRelativeId(int relativeId) {
		this.relativeId = relativeId;
	}

	public int getRelativeId(){
		return relativeId;
	}

	public void setHouseNoHi(String houseNoHi) {
		this.houseNoHi = houseNoHi;
	}

	public String getHouseNoHi(){
		return houseNoHi;
	}

	public void setOccupation(int occupation) {
		this.occupation = occupation;
	}

	public int getOccupation(){
		return occupation;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getGender(){
		return gender;
	}

	public void setIsHof(int isHof) {
		this.isHof = isHof;
	}

	public int getIsHof(){
		return isHof;
	}

	/**
	 * Any object can be stored here, and whatever is passed is exactly what getNamePb returns and
	 * what toString prints.
	 */
	public void setNamePb(Object namePb) {
		this.namePb = namePb;
	}

	public Object getNamePb(){
		return namePb;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getMobileNo(){
		return mobileNo;
	}

	public void setIsApproach(int isApproach) {
		this.isApproach = isApproach;
	}

	public int getIsApproach(){
		return isApproach;
	}

	public void setPerferenceName(Object perferenceName) {
		this.perferenceName = perferenceName;
	}

	public Object getPerferenceName(){
		return perferenceName;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setRelationType(String relationType) {
		this.relationType = relationType;
	}

	public String getRelationType(){
		return relationType;
	}

	public void setSearchValues(String searchValues) {
		this.searchValues = searchValues;
	}

	public String getSearchValues(){
		return searchValues;
	}

	public void setPerferenceId(int perferenceId) {
		this.perferenceId = perferenceId;
	}

	public int getPerferenceId(){
		return perferenceId;
	}

	public void setCandidateId(int candidateId) {
		this.candidateId = candidateId;
	}

	public int getCandidateId(){
		return candidateId;
	}

	public void setHeadVoterId(int headVoterId) {
		this.headVoterId = headVoterId;
	}

	public int getHeadVoterId(){
		return headVoterId;
	}

	public void setIsDeleted(int isDeleted) {
		this.isDeleted = isDeleted;
	}

	public int getIsDeleted(){
		return isDeleted;
	}

	public void setCasteId(int casteId) {
		this.casteId = casteId;
	}

	public int getCasteId(){
		return casteId;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public void setNameHi(String nameHi) {
		this.nameHi = nameHi;
	}

	public String getNameHi(){
		return nameHi;
	}

	public void setPerferenceContact(Object perferenceContact) {
		this.perferenceContact = perferenceContact;
	}

	public Object getPerferenceContact(){
		return perferenceContact;
	}

	public void setParentVoterId(String parentVoterId) {
		this.parentVoterId = parentVoterId;
	}

	public String getParentVoterId(){
		return parentVoterId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setImage(Object image) {
		this.image = image;
	}

	public Object getImage(){
		return image;
	}

	public void setPatron(String patron) {
		this.patron = patron;
	}

	public String getPatron(){
		return patron;
	}

	public void setWardNo(int wardNo) {
		this.wardNo = wardNo;
	}

	public int getWardNo(){
		return wardNo;
	}

	public void setVoterId(String voterId) {
		this.voterId = voterId;
	}

	public String getVoterId(){
		return voterId;
	}

	public void setSrNo(int srNo) {
		this.srNo = srNo;
	}

	public int getSrNo(){
		return srNo;
	}

	public void setSubcasteId(int subcasteId) {
		this.subcasteId = subcasteId;
	}

	public int getSubcasteId(){
		return subcasteId;
	}

	public void setPatronPb(Object patronPb) {
		this.patronPb = patronPb;
	}

	public Object getPatronPb(){
		return patronPb;
	}

	public void setParentVoterHno(String parentVoterHno) {
		this.parentVoterHno = parentVoterHno;
	}

	public String getParentVoterHno(){
		return parentVoterHno;
	}

	public void setQualification(int qualification) {
		this.qualification = qualification;
	}

	public int getQualification(){
		return qualification;
	}

	public void setAssemblyId(int assemblyId) {
		this.assemblyId = assemblyId;
	}

	public int getAssemblyId(){
		return assemblyId;
	}

	/**
	 * setPolled takes any int. Nothing here limits polled to 0 or 1, so code that treats it as a
	 * flag must handle other values itself.
	 */
	public void setPolled(int polled) {
		this.polled = polled;
	}

	public int getPolled(){
		return polled;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public String getDob(){
		return dob;
	}

	public void setFkVillageId(int fkVillageId) {
		this.fkVillageId = fkVillageId;
	}

	public int getFkVillageId(){
		return fkVillageId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setHouseNo(String houseNo) {
		this.houseNo = houseNo;
	}

	public String getHouseNo(){
		return houseNo;
	}

	public void setIsWorker(int isWorker) {
		this.isWorker = isWorker;
	}

	public int getIsWorker(){
		return isWorker;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getAge(){
		return age;
	}

	public void setPerferenceYear(Object perferenceYear) {
		this.perferenceYear = perferenceYear;
	}

	public Object getPerferenceYear(){
		return perferenceYear;
	}

	public void setAddressTemp(Object addressTemp) {
		this.addressTemp = addressTemp;
	}

	public Object getAddressTemp(){
		return addressTemp;
	}

	public void setIsMembers(int isMembers) {
		this.isMembers = isMembers;
	}

	public int getIsMembers(){
		return isMembers;
	}

	public void setPatronHi(String patronHi) {
		this.patronHi = patronHi;
	}

	public String getPatronHi(){
		return patronHi;
	}

	/**
	 * Labels in the output are the JSON keys rather than the Java names, listed in field
	 * declaration order. Each value is wrapped in single quotes, and a null shows as null.
	 */
	@Override
 	public String toString(){
		// Object fields print through their own toString, so a JSON number 5 read into name_pb
		// appears as '5.0' because Gson stored it as a Double. The full string also includes
		// mobile_no, the names and dob, so all of these appear wherever it is logged.
		return 
			"VoterInfoItem{" + 
					"booth_id = '" + boothId + '\'' + 
					",religion_id = '" + religionId + '\'' + 
					",relative_id = '" + relativeId + '\'' + 
					",house_no_hi = '" + houseNoHi + '\'' + 
					",occupation = '" + occupation + '\'' + 
					",gender = '" + gender + '\'' + 
					",is_hof = '" + isHof + '\'' + 
					",name_pb = '" + namePb + '\'' + 
					",mobile_no = '" + mobileNo + '\'' + 
					",is_approach = '" + isApproach + '\'' + 
					",perference_name = '" + perferenceName + '\'' + 
					",created_at = '" + createdAt + '\'' + 
					",relation_type = '" + relationType + '\'' + 
					",search_values = '" + searchValues + '\'' + 
					",perference_id = '" + perferenceId + '\'' + 
					",candidate_id = '" + candidateId + '\'' + 
					",head_voter_id = '" + headVoterId + '\'' + 
					",is_deleted = '" + isDeleted + '\'' + 
					",caste_id = '" + casteId + '\'' + 
					",updated_at = '" + updatedAt + '\'' + 
					",name_hi = '" + nameHi + '\'' + 
					",perference_contact = '" + perferenceContact + '\'' + 
					",parent_voter_id = '" + parentVoterId + '\'' + 
					",id = '" + id + '\'' + 
					",image = '" + image + '\'' + 
					",patron = '" + patron + '\'' + 
					",ward_no = '" + wardNo + '\'' + 
					",voter_id = '" + voterId + '\'' + 
					",sr_no = '" + srNo + '\'' + 
					",subcaste_id = '" + subcasteId + '\'' + 
					",patron_pb = '" + patronPb + '\'' + 
					",parent_voter_hno = '" + parentVoterHno + '\'' + 
					",qualification = '" + qualification + '\'' + 
					",assembly_id = '" + assemblyId + '\'' + 
					",polled = '" + polled + '\'' + 
					",dob = '" + dob + '\'' + 
					",fk_village_id = '" + fkVillageId + '\'' + 
					",name = '" + name + '\'' + 
					",house_no = '" + houseNo + '\'' + 
					",is_worker = '" + isWorker + '\'' + 
					",age = '" + age + '\'' + 
					",perference_year = '" + perferenceYear + '\'' + 
					",address_temp = '" + addressTemp + '\'' + 
					",is_members = '" + isMembers + '\'' + 
					",patron_hi = '" + patronHi + '\'' + 
			"}";
		}
}
