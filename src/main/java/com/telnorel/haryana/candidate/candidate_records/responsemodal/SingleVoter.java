/*
 * Gson model of a single voter record: each field is filled straight from the JSON key named in
 * its annotation, mostly as strings, with a handful of booleans. Several keys look alike but land
 * in separate fields with no code linking them, such as ward, wrd and ward_no, or old_year and
 * old_years, so callers must read the one the server actually fills. Instances can be copied with
 * clone, and toString prints every field under its JSON key.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

/**
 * Cloneable lets clone below call Object.clone without throwing; removing it makes every clone
 * call fail with CloneNotSupportedException.
 */
public class SingleVoter implements Cloneable{

	@SerializedName("sr_no")
	private String srNo;

	/**
	 * bth and booth are two independent keys; setting one does not change the other.
	 */
	@SerializedName("bth")
	private String bth;

	@SerializedName("booth")
	private String booth;

	@SerializedName("ward")
	private String ward;

	/**
	 * vill and village are independent fields, each filled only from its own key.
	 */
	@SerializedName("vill")
	private String vill;

	@SerializedName("village")
	private String village;

	@SerializedName("name")
	private String name;

	@SerializedName("house_no")
	private String houseNo;

	/**
	 * Age stays a string as sent; no parsing or range checking happens here, so a non-numeric
	 * value is kept as is.
	 */
	@SerializedName("age")
	private String age;

	@SerializedName("gender")
	private String gender;

	@SerializedName("mobile_no")
	private String mobileNo;

	@SerializedName("religion")
	private String religion;

	@SerializedName("relative_name")
	private String relativeName;

	@SerializedName("relative_address")
	private String relativeAddress;

	@SerializedName("relative_mobile")
	private String relativeMobile;

	@SerializedName("patron")
	private String patron;
	@SerializedName("old_years")
	private String oldYears;

	@SerializedName("caste")
	private String caste;

	@SerializedName("occupation")
	private String occupation;

	@SerializedName("qualification")
	private String qualification;

	@SerializedName("approach")
	private String approach;

	@SerializedName("remark")
	private String remark;

	/**
	 * The perference_* keys are spelled as the server sends them; changing the annotation string
	 * would stop Gson from filling the field.
	 */
	@SerializedName("perference_id")
	private String perferenceId;

	@SerializedName("perference_name")
	private String perferenceName;

	@SerializedName("perference_contact")
	private String perferenceContact;

	@SerializedName("perference_year")
	private String perferenceYear;

	@SerializedName("occupation_value")
	private String occupationValue;

	@SerializedName("qualification_value")
	private String qualificationValue;

	@SerializedName("head")
	private String head;

	@SerializedName("old_perferences")
	private String oldPerferences;

	/**
	 * voterId and id come from different keys and are not kept in sync.
	 */
	@SerializedName("voter_id")
	private String voterId;

	@SerializedName("head_voter_id")
	private String headVoterId;

	/**
	 * wrd, ward and ward_no each map to a separate field; Gson fills whichever keys appear and
	 * leaves the rest null.
	 */
	@SerializedName("wrd")
	private String wrd;

	@SerializedName("ward_no")
	private String wardNo;

	/**
	 * Boolean counterpart to the approach string; an absent isApproach key leaves it false, and
	 * neither field is derived from the other.
	 */
	@SerializedName("isApproach")
	private boolean isApproach;

	@SerializedName("old_perference")
	private String oldPerference;

	/**
	 * old_year and old_years, like old_perference and old_perferences, are distinct keys; a
	 * response carrying only one leaves the other null.
	 */
	@SerializedName("old_year")
	private String oldYear;

	/**
	 * String form of membership from is_members, kept apart from the boolean isMembers below;
	 * getIsMembers returns this one.
	 */
	@SerializedName("is_members")
	private String is_members;

	/**
	 * Polled is held as text, not a boolean, so callers compare its string value themselves.
	 */
	@SerializedName("polled")
	private String polled;

	@SerializedName("caste_category")
	private String casteCategory;

	/**
	 * Boolean from isHead, separate from the head string and headVoterId; false when the key is
	 * missing.
	 */
	@SerializedName("isHead")
	private boolean isHead;

	/**
	 * Boolean from the isMembers key; read through isMembers() and written through the boolean
	 * overload of setIsMembers.
	 */
	@SerializedName("isMembers")
	private boolean isMembers;

	/**
	 * Boolean from isGender, independent of the gender string.
	 */
	@SerializedName("isGender")
	private boolean isGender;

	@SerializedName("subcategory")
	private String subcategory;

	@SerializedName("address_temp")
	private String addressTemp;

	@SerializedName("id")
	private String id;

	@SerializedName("subcast")
	private String subcast;

	public String getOccupation(){
		return occupation;
	}

	public void setOccupation(String occupation){
		this.occupation = occupation;
	}

	public String getGender(){
		return gender;
	}

	public void setGender(String gender){
		this.gender = gender;
	}

	public String getVill(){
		return vill;
	}

	public void setVill(String vill){
		this.vill = vill;
	}

	public String getMobileNo(){
		return mobileNo;
	}

	public void setMobileNo(String mobileNo){
		this.mobileNo = mobileNo;
	}

	public String getRelativeAddress(){
		return relativeAddress;
	}

	public void setRelativeAddress(String relativeAddress){
		this.relativeAddress = relativeAddress;
	}

	/**
	 * Accessor names such as isIsHead do not affect JSON mapping, because Gson reads and writes
	 * the fields themselves by default.
	 */
	public boolean isIsHead(){
		return isHead;
	}

	public void setIsHead(boolean isHead){
		this.isHead = isHead;
	}

	public String getPerferenceName(){
		return perferenceName;
	}

	public void setPerferenceName(String perferenceName){
		this.perferenceName = perferenceName;
	}

	public String getRemark(){
		return remark;
	}

	public void setRemark(String remark){
		this.remark = remark;
	}

	public String getWard(){
		return ward;
	}

	public void setWard(String ward){
		this.ward = ward;
	}

	public String getApproach(){
		return approach;
	}

	public void setApproach(String approach){
		this.approach = approach;
	}

	public String getOldYear(){
		return oldYear;
	}

	public void setOldYear(String oldYear){
		this.oldYear = oldYear;
	}

	public String getQualificationValue(){
		return qualificationValue;
	}

	public void setQualificationValue(String qualificationValue){
		this.qualificationValue = qualificationValue;
	}

	/**
	 * Returns the boolean field; despite the shared name, getIsMembers returns the is_members
	 * string instead.
	 */
	public boolean isMembers(){
		return isMembers;
	}

	public String getPerferenceId(){
		return perferenceId;
	}

	public void setPerferenceId(String perferenceId){
		this.perferenceId = perferenceId;
	}

	public String getHead(){
		return head;
	}

	public void setHead(String head){
		this.head = head;
	}

	public String getHeadVoterId(){
		return headVoterId;
	}

	public void setHeadVoterId(String headVoterId){
		this.headVoterId = headVoterId;
	}

	public String getBth(){
		return bth;
	}

	public void setBth(String bth){
		this.bth = bth;
	}

	public String getSubcast(){
		return subcast;
	}

	public void setSubcast(String subcast){
		this.subcast = subcast;
	}

	public String getPerferenceContact(){
		return perferenceContact;
	}

	public void setPerferenceContact(String perferenceContact){
		this.perferenceContact = perferenceContact;
	}

	public String getId(){
		return id;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getVillage(){
		return village;
	}

	public void setVillage(String village){
		this.village = village;
	}

	public String getRelativeMobile(){
		return relativeMobile;
	}

	public void setRelativeMobile(String relativeMobile){
		this.relativeMobile = relativeMobile;
	}

	public String getRelativeName(){
		return relativeName;
	}

	public void setRelativeName(String relativeName){
		this.relativeName = relativeName;
	}

	public String getOldPerference(){
		return oldPerference;
	}

	public void setOldPerference(String oldPerference){
		this.oldPerference = oldPerference;
	}

	public String getPatron(){
		return patron;
	}

	public void setPatron(String patron){
		this.patron = patron;
	}

	public String getWardNo(){
		return wardNo;
	}

	public void setWardNo(String wardNo){
		this.wardNo = wardNo;
	}

	public String getCaste(){
		return caste;
	}

	public void setCaste(String caste){
		this.caste = caste;
	}

	public String getVoterId(){
		return voterId;
	}

	public void setVoterId(String voterId){
		this.voterId = voterId;
	}

	public String getSrNo(){
		return srNo;
	}

	public void setSrNo(String srNo){
		this.srNo = srNo;
	}

	public String getWrd(){
		return wrd;
	}

	public void setWrd(String wrd){
		this.wrd = wrd;
	}

	public String getOccupationValue(){
		return occupationValue;
	}

	public void setOccupationValue(String occupationValue){
		this.occupationValue = occupationValue;
	}

	public String getCasteCategory(){
		return casteCategory;
	}

	public void setCasteCategory(String casteCategory){
		this.casteCategory = casteCategory;
	}

	public boolean isIsApproach(){
		return isApproach;
	}

	public void setIsApproach(boolean isApproach){
		this.isApproach = isApproach;
	}

	public String getReligion(){
		return religion;
	}

	public void setReligion(String religion){
		this.religion = religion;
	}

	public String getBooth(){
		return booth;
	}

	public void setBooth(String booth){
		this.booth = booth;
	}

	public String getQualification(){
		return qualification;
	}

	public void setQualification(String qualification){
		this.qualification = qualification;
	}

	public String getOldYears(){
		return oldYears;
	}

	public void setOldYears(String oldYears){
		this.oldYears = oldYears;
	}

	public String getOldPerferences(){
		return oldPerferences;
	}

	public void setOldPerferences(String oldPerferences){
		this.oldPerferences = oldPerferences;
	}

	public String getPolled(){
		return polled;
	}

	public void setPolled(String polled){
		this.polled = polled;
	}

	public String getName(){
		return name;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getHouseNo(){
		return houseNo;
	}

	public void setHouseNo(String houseNo){
		this.houseNo = houseNo;
	}

	public boolean isIsGender(){
		return isGender;
	}

	public void setIsGender(boolean isGender){
		this.isGender = isGender;
	}

	public String getSubcategory(){
		return subcategory;
	}

	public void setSubcategory(String subcategory){
		this.subcategory = subcategory;
	}

	public String getAge(){
		return age;
	}

	public void setAge(String age){
		this.age = age;
	}

	public String getPerferenceYear(){
		return perferenceYear;
	}

	public void setPerferenceYear(String perferenceYear){
		this.perferenceYear = perferenceYear;
	}

	public String getAddressTemp(){
		return addressTemp;
	}

	public void setAddressTemp(String addressTemp){
		this.addressTemp = addressTemp;
	}

	/**
	 * Returns the is_members string, not the boolean isMembers; a record with only the isMembers
	 * key gives null here.
	 */
	public String getIsMembers(){
		return is_members;
	}

	/**
	 * Overloaded setter where the argument type picks the field: setIsMembers(true) changes the
	 * boolean isMembers, while a String argument changes is_members. A null argument resolves to
	 * the String overload, since a boolean cannot be null.
	 */
	public void setIsMembers(boolean is_members){
		this.isMembers = is_members;
	}
	/**
	 * Sets only the string field; isMembers is left unchanged.
	 */
	public void setIsMembers(String is_members){
		this.is_members = is_members;
	}

	/**
	 * Labels use the JSON key names (mobile_no, not mobileNo), and both isMembers and is_members
	 * appear so the two can be told apart; null strings print as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"SingleVoter{" +
			"occupation = '" + occupation + '\'' + 
			",gender = '" + gender + '\'' + 
			",vill = '" + vill + '\'' + 
			",mobile_no = '" + mobileNo + '\'' + 
			",relative_address = '" + relativeAddress + '\'' + 
			",isHead = '" + isHead + '\'' + 
			",perference_name = '" + perferenceName + '\'' + 
			",remark = '" + remark + '\'' + 
			",ward = '" + ward + '\'' + 
			",approach = '" + approach + '\'' + 
			",old_year = '" + oldYear + '\'' + 
			",qualification_value = '" + qualificationValue + '\'' + 
			",isMembers = '" + isMembers + '\'' + 
			",perference_id = '" + perferenceId + '\'' + 
			",head = '" + head + '\'' + 
			",head_voter_id = '" + headVoterId + '\'' + 
			",bth = '" + bth + '\'' + 
			",subcast = '" + subcast + '\'' + 
			",perference_contact = '" + perferenceContact + '\'' + 
			",id = '" + id + '\'' + 
			",village = '" + village + '\'' + 
			",relative_mobile = '" + relativeMobile + '\'' + 
			",relative_name = '" + relativeName + '\'' + 
			",old_perference = '" + oldPerference + '\'' + 
			",patron = '" + patron + '\'' + 
			",ward_no = '" + wardNo + '\'' + 
			",caste = '" + caste + '\'' + 
			",voter_id = '" + voterId + '\'' + 
			",sr_no = '" + srNo + '\'' + 
			",wrd = '" + wrd + '\'' + 
			",occupation_value = '" + occupationValue + '\'' + 
			",caste_category = '" + casteCategory + '\'' + 
			",isApproach = '" + isApproach + '\'' + 
			",religion = '" + religion + '\'' + 
			",booth = '" + booth + '\'' + 
			",qualification = '" + qualification + '\'' + 
			",old_years = '" + oldYears + '\'' + 
			",old_perferences = '" + oldPerferences + '\'' + 
			",polled = '" + polled + '\'' + 
			",name = '" + name + '\'' + 
			",house_no = '" + houseNo + '\'' + 
			",isGender = '" + isGender + '\'' + 
			",subcategory = '" + subcategory + '\'' + 
			",age = '" + age + '\'' + 
			",perference_year = '" + perferenceYear + '\'' + 
			",address_temp = '" + addressTemp + '\'' + 
			",is_members = '" + is_members + '\'' + 
			"}";
		}

	/**
	 * Shallow copy via Object.clone: every field is a String or boolean, and strings cannot be
	 * modified, so calling a setter on the copy never affects the original. The checked exception
	 * cannot occur while the class implements Cloneable, but callers must still catch or declare
	 * it.
	 */
	@Override
	public SingleVoter clone() throws CloneNotSupportedException{
		return (SingleVoter) super.clone();
	}
}
