/*
 * Holds one voter record that Gson fills from the JSON keys named in each @SerializedName, or that
 * the VoterDataInfo constructor seeds with a subset of fields. Most String getters turn a null
 * field into a fixed default such as "", "0", "1", "N/A" or "No", so screens can show a value
 * without null checks. A few getters return the raw field instead, for example getName, getPatron,
 * getDob and getDom. getMappedVoterData flattens the record into a String-to-String map, renaming
 * several keys, and clone gives a field-by-field copy of the whole object.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements Cloneable so that the clone override below can call Object.clone without it throwing
 * CloneNotSupportedException.
 */
public class SingleVoterNew implements Cloneable {

    /**
     * Log tag used only by the debug line in getMappedVoterData.
     */
    private static final String TAG = "SingleVoterNew";
    @SerializedName("religion_id")
    private String religionId;
    @SerializedName("relig")
    private String relig;
    /**
     * Kept as an int, so Gson leaves it at 0 when the key is missing; getMappedVoterData sends it
     * as text, for example 3 becomes "3".
     */
    @SerializedName("occupation")
    private int occupation;
    @SerializedName("gender")
    private String gender;
    @SerializedName("vill")
    private String vill;
    @SerializedName("occupy")
    private String occupy;
    @SerializedName("relative_address")
    private String relativeAddress;
    /**
     * Read through getPerferenceName, which gives "" when the field is null; getMappedVoterData
     * does not put this field in the map.
     */
    @SerializedName("perference_name")
    private String perferenceName;
    @SerializedName("ward")
    private String ward;
    @SerializedName("approach")
    private String approach;
    @SerializedName("old_year")
    private String oldYear;
    @SerializedName("perference_id")
    private String perferenceId;
    @SerializedName("head")
    private String head;
    @SerializedName("head_voter_id")
    private String headVoterId;
    @SerializedName("party_name")
    private String partyName;
    @SerializedName("bth")
    private String bth;
    @SerializedName("subcast")
    private String subcast;
    @SerializedName("perference_contact")
    private String perferenceContact;
    /**
     * Stays a String even though getId falls back to "0", so a missing id reaches the map as "0"
     * rather than as null.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("village")
    private String village;
    @SerializedName("relative_mobile")
    private String relativeMobile;
    @SerializedName("relative_name")
    private String relativeName;
    @SerializedName("qualify")
    private String qualify;
    @SerializedName("temp_address")
    private String tempAddress;
    @SerializedName("old_perference")
    private String oldPerference;
    @SerializedName("image")
    private String image;
    @SerializedName("patron")
    private String patron;
    @SerializedName("ward_no")
    private String wardNo;
    @SerializedName("caste")
    private String caste;
    @SerializedName("voter_id")
    private String voterId;
    @SerializedName("sr_no")
    private String srNo;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("wrd")
    private String wrd;
    @SerializedName("genders")
    private String genders;
    @SerializedName("booth")
    private String booth;
    @SerializedName("qualification")
    private String qualification;
    @SerializedName("old_years")
    private String oldYears;
    @SerializedName("old_perferences")
    private String oldPerferences;
    @SerializedName("name")
    private String name;
    @SerializedName("age")
    private String age;
    @SerializedName("house_no")
    private String houseNo;
    @SerializedName("subcategory")
    private String subcategory;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("perference_year")
    private String perferenceYear;
    @SerializedName("is_members")
    private String isMembers;
    @SerializedName("leader_type")
    private String leader_type;
    /**
     * Left at 0 when JSON omits is_updated; getisUpdated feeds it to the map under the same key.
     */
    @SerializedName("is_updated")
    private int isUpdated;
    @SerializedName("dob")
    private String dob;
    @SerializedName("dom")
    private String dom;


    /**
     * Returns 0 when the JSON had no is_candidate_supporter key, because that is the int default.
     */
    public int getIsCandidateSupporter() {
        return is_candidate_supporter;
    }

    public void setIsCandidateSupporter(int is_candidate_supporter) {
        this.is_candidate_supporter = is_candidate_supporter;
    }

    /**
     * Declared after its accessors; Java field order does not matter here.
     */
    @SerializedName("is_candidate_supporter")
    private int is_candidate_supporter ;

    @SerializedName("is_influence_status")
    private String is_influence_status;

    @SerializedName("is_pink")
    private int is_pink;

    /**
     * Gives "N/A" for a null field, but getMappedVoterData reads leader_type directly and leaves
     * the key out instead of sending "N/A".
     */
    public String getLeader_type() {
        if (leader_type == null) {
            return "N/A";
        }
        return leader_type;
    }

    public void setLeader_type(String leader_type) {
        this.leader_type = leader_type;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDom() {
        return dom;
    }

    public void setDom(String dom) {
        this.dom = dom;
    }

    /**
     * Copies only the listed fields from vData. Every other field stays null or 0 and falls back
     * to its getter default. vData's gender fills both gender and genders, and its booth fills
     * both bth and booth. Its village goes into vill, not village, so getVillage still returns ""
     * for a record built this way. A null vData throws NullPointerException on the first line.
     */
    public SingleVoterNew(VoterDataInfo vData) {
        age = vData.getAge();
        occupation = vData.getOccupation();
        gender = vData.getGender();
        vill = vData.getVillage();
        bth = vData.getBooth();
        id = vData.getId();
        patron = vData.getPatron();
        wardNo = vData.getWardNo();
        caste = vData.getCasteId();
        voterId = vData.getVoterId();
        // Concatenating with the empty string turns whatever getSr_no returns into text, so a
        // serial number of 12 is stored as "12".
        srNo = "" + vData.getSr_no();
        mobile = vData.getMobileNo();
        genders = vData.getGender();
        booth = vData.getBooth();
        name = vData.getName();

    }

    /**
     * Gson can build instances through this no-argument constructor. All fields start as null, 0
     * or false until the JSON is applied.
     */
    public SingleVoterNew() {

    }


    @SerializedName("longitude")
    private String longitude;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @SerializedName("latitude")
    private String latitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Filled from the JSON key strong_hold_type. toString labels it strong_hold_id, but
     * getMappedVoterData sends it under strong_hold_type.
     */
    @SerializedName("strong_hold_type")
    private String strongHolderType;

    public String getStrongHolderType() {
        return strongHolderType;
    }

    public void setStrongHolderType(String strongHolderType) {
        this.strongHolderType = strongHolderType;
    }

    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Int flag; getMappedVoterData sends it as text under is_influencer.
     */
    @SerializedName("is_influencer")
    private int is_influencer;

    public int getIsInfluencer() {
        return is_influencer;
    }

    /**
     * Lower-case "is" in the name. It is the getter getMappedVoterData uses for is_updated.
     */
    public int getisUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(int isUpdated) {
        this.isUpdated = isUpdated;
    }

    public void setIsInfluencer(int is_influencer) {
        this.is_influencer = is_influencer;
    }

    @SerializedName("is_force_applied")
    private int is_force_applied;

    public int getIsForceApplied() {
        return is_force_applied;
    }

    public void setIsForceApplied(int is_force_applied) {
        this.is_force_applied = is_force_applied;
    }


    @SerializedName("subcaste_id")
    private String subcaste_id;

    /**
     * Returns "" for null. getMappedVoterData puts it under subcaste_id twice, and the second put
     * keeps the same value.
     */
    public String getSubcaste_id() {
        if (subcaste_id == null) {
            return "";
        }
        return subcaste_id;
    }

    public void setSubcaste_id(String subcaste_id) {
        this.subcaste_id = subcaste_id;
    }

    /**
     * Not read by getMappedVoterData or toString; callers reach it only through getTotal.
     */
    @SerializedName("total")
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Sent with subcasteinput in the map, so both travel together whenever the map is built.
     */
    @SerializedName("is_newsubcaste")
    private int is_newsubcaste;

    public int getIs_newsubcaste() {
        return is_newsubcaste;
    }

    public void setIs_newsubcaste(int is_newsubcaste) {
        this.is_newsubcaste = is_newsubcaste;
    }

    /**
     * The JSON key is subcasteinput, but the field and getter drop the second "e"; the map uses
     * the JSON spelling.
     */
    @SerializedName("subcasteinput")
    private String subcastinput;

    public String getSubcastinput() {
        if (subcastinput == null) {
            return "";
        }
        return subcastinput;
    }

    public void setSubcastinput(String subcastinput) {
        this.subcastinput = subcastinput;
    }

    /**
     * The getter sits above its field; it returns "" for null and is sent under subcategory_name.
     */
    public String getSubcategory_name() {
        if (subcategory_name == null) {
            return "";
        }
        return subcategory_name;
    }

    public void setSubcategory_name(String subcategory_name) {
        this.subcategory_name = subcategory_name;
    }

    @SerializedName("subcategory_name")
    private String subcategory_name;

    @SerializedName(value = "is_follower")
    private int is_follower;

    public int getIsFollower() {
        return is_follower;
    }

    public void setIsFollower(int is_follower) {
        this.is_follower = is_follower;
    }

    @SerializedName("influencer_name")
    private String influencer_name;

    /**
     * Unlike most getters, this one substitutes "No" rather than "" for a null name;
     * getMappedVoterData does not use it.
     */
    public String getInfluencerName() {
        if (influencer_name == null) {
            return "No";
        }
        return influencer_name;
    }

    public void setInfluencerName(String influencer_name) {
        this.influencer_name = influencer_name;
    }

    /**
     * getMappedVoterData sends this value under both "category" and "caste_id", so the map's
     * caste_id reflects the category rather than the caste_id field below.
     */
    @SerializedName(value = "caste_category")
    private String casteCategory;

    /**
     * Read by getCasteId, but getMappedVoterData does not include it.
     */
    @SerializedName(value = "caste_id")
    private String caste_id;


    /**
     * Shared by two pairs of accessors, getIsWorker/setIsWorker and getWorker/setWorker, so either
     * pair changes the same value.
     */
    @SerializedName("is_worker")
    private int is_worker;

    public int getIsWorker() {
        return is_worker;
    }

    public void setIsWorker(int is_worker) {
        this.is_worker = is_worker;
    }

    /**
     * The getter sits above its field; it returns "" for null and is not part of the map.
     */
    public String getBooth_name() {
        if (booth_name == null) {
            return "";
        }
        return booth_name;
    }

    public void setBooth_name(String booth_name) {

        this.booth_name = booth_name;
    }

    @SerializedName("booth_name")
    private String booth_name;

    public int getPolled() {
        return polled;
    }

    public void setPolled(int polled) {
        this.polled = polled;
    }

    /**
     * Not included in getMappedVoterData or toString.
     */
    @SerializedName("polled")
    private int polled;

    /**
     * Boolean flag that defaults to false; it does not appear in the map or in toString.
     */
    @SerializedName("editbutton")
    private boolean editbutton;

    public boolean isEditbutton() {
        return editbutton;
    }

    public void setEditbutton(boolean editbutton) {
        this.editbutton = editbutton;
    }

    public String getReligionId() {
        if (religionId == null) {
            return "";
        }

        return religionId;
    }

    public void setReligionId(String religionId) {
        this.religionId = religionId;
    }

    public String getRelig() {
        if (relig == null) {
            return "";
        }
        return relig;
    }

    public void setRelig(String relig) {
        this.relig = relig;
    }

    public int getOccupation() {
        return occupation;
    }

    public void setOccupation(int occupation) {
        this.occupation = occupation;
    }

    /**
     * Defaults to "0", while getGenders defaults to "1" for the same kind of value. Only this one
     * is sent to the map, under "gender".
     */
    public String getGender() {
        if (gender == null) {
            return "0";
        }
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getVill() {
        if (vill == null) {
            return "";
        }
        return vill;
    }

    public void setVill(String vill) {
        this.vill = vill;
    }

    public String getOccupy() {
        if (occupy == null) {
            return "";
        }
        return occupy;
    }

    public void setOccupy(String occupy) {
        this.occupy = occupy;
    }

    public String getRelativeAddress() {
        if (relativeAddress == null) {
            return "";
        }
        return relativeAddress;
    }

    public void setRelativeAddress(String relativeAddress) {
        this.relativeAddress = relativeAddress;
    }

    public String getPerferenceName() {
        if (perferenceName == null) {
            return "";
        }
        return perferenceName;
    }

    public void setPerferenceName(String perferenceName) {
        this.perferenceName = perferenceName;
    }

    public String getWard() {
        if (ward == null) {
            return "";
        }
        return ward;
    }

    public void setWard(String ward) {
        this.ward = ward;
    }

    /**
     * Defaults to "0" and is sent under the key is_approach.
     */
    public String getApproach() {
        if (approach == null) {
            return "0";
        }
        return approach;
    }

    public void setApproach(String approach) {
        this.approach = approach;
    }

    /**
     * Sent in the map under the key is_year9.
     */
    public String getOldYear() {
        if (oldYear == null) {
            return "";
        }
        return oldYear;
    }

    public void setOldYear(String oldYear) {
        this.oldYear = oldYear;
    }

    /**
     * Defaults to "0", so a record with no preference id still sends "0" under perference_id.
     */
    public String getPerferenceId() {

        if (perferenceId == null) {
            return "0";
        }
        return perferenceId;
    }

    public void setPerferenceId(String perferenceId) {
        this.perferenceId = perferenceId;
    }

    /**
     * Sent in the map under the key is_head.
     */
    public String getHead() {
        if (head == null) {
            return "";
        }
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    /**
     * Defaults to "0" and is not part of getMappedVoterData.
     */
    public String getHeadVoterId() {
        if (headVoterId == null) {
            return "0";
        }
        return headVoterId;
    }

    public void setHeadVoterId(String headVoterId) {
        this.headVoterId = headVoterId;
    }

    public String getPartyName() {
        if (partyName == null) {
            return "";
        }
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getBth() {
        if (bth == null) {
            return "";
        }
        return bth;
    }

    public void setBth(String bth) {
        this.bth = bth;
    }

    public String getSubcast() {

        if (subcast == null) {
            return "";
        }
        return subcast;
    }

    public void setSubcast(String subcast) {
        this.subcast = subcast;
    }

    /**
     * Defaults to "0" rather than "" when the contact is null.
     */
    public String getPerferenceContact() {
        if (perferenceContact == null) {
            return "0";
        }
        return perferenceContact;
    }

    public void setPerferenceContact(String perferenceContact) {
        this.perferenceContact = perferenceContact;
    }

    /**
     * Defaults to "0" when the record has no id.
     */
    public String getId() {
        if (id == null) {
            return "0";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVillage() {
        if (village == null) {
            return "";
        }
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getRelativeMobile() {

        if (relativeMobile == null) {
            return "";
        }

        return relativeMobile;
    }

    public void setRelativeMobile(String relativeMobile) {
        this.relativeMobile = relativeMobile;
    }

    public String getRelativeName() {

        if (relativeName == null) {
            return "";
        }
        return relativeName;
    }

    public void setRelativeName(String relativeName) {
        this.relativeName = relativeName;
    }

    public String getQualify() {
        if (qualify == null) {
            return "";
        }
        return qualify;
    }

    public void setQualify(String qualify) {
        this.qualify = qualify;
    }

    public String getTempAddress() {
        if (tempAddress == null) {
            return "";
        }
        return tempAddress;
    }

    public void setTempAddress(String tempAddress) {
        this.tempAddress = tempAddress;
    }

    public String getOldPerference() {
        if (oldPerference == null) {
            return "";
        }
        return oldPerference;
    }

    public void setOldPerference(String oldPerference) {
        this.oldPerference = oldPerference;
    }

    public String getImage() {
        if (image == null) {
            return "";
        }
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns the raw field, so getMappedVoterData can put a null value under "patron"; HashMap
     * accepts null values.
     */
    public String getPatron() {
        return patron;
    }

    public void setPatron(String patron) {
        this.patron = patron;
    }

    public String getWardNo() {
        if (wardNo == null) {
            return "";
        }
        return wardNo;
    }

    public void setWardNo(String wardNo) {
        this.wardNo = wardNo;
    }

    /**
     * Defaults to "0". It is filled from vData.getCasteId in the VoterDataInfo constructor but is
     * not part of the map.
     */
    public String getCaste() {
        if (caste == null) {
            return "0";
        }
        return caste;
    }

    public void setCaste(String caste) {
        this.caste = caste;
    }

    public String getVoterId() {
        if (voterId == null) {
            return "";
        }
        return voterId;
    }

    public void setVoterId(String voterId) {
        this.voterId = voterId;
    }

    public String getSrNo() {
        if (srNo == null) {
            return "";
        }
        return srNo;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }

    /**
     * Treats both null and the literal text "NULL" in any letter case as absent; "Null" gives "",
     * while "12345" is returned unchanged.
     */
    public String getMobile() {
        return mobile != null && !"NULL".equalsIgnoreCase(mobile) ? mobile : "";

    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Reads the wrd field even though its setter is named setWrd; the map sends it under "wrd".
     */
    public String getWrdNo() {
        if (wrd == null) {
            return "";
        }
        return wrd;
    }

    public void setWrd(String wrd) {
        this.wrd = wrd;
    }

    /**
     * Defaults to "1", unlike getGender's "0".
     */
    public String getGenders() {
        if (genders == null) {
            return "1";
        }
        return genders;
    }

    public void setGenders(String genders) {
        this.genders = genders;
    }

    /**
     * The value behind both the "category" and "caste_id" keys in the map; "" when null.
     */
    public String getCasteCategory() {
        if (casteCategory == null) {
            return "";
        }


        return casteCategory;

    }

    public void setCasteCategory(String caste_category) {
        this.casteCategory = caste_category;
    }

    public String getCasteId() {
        if (caste_id == null) {
            return "";
        }
        return caste_id;
    }

    public void setCasteId(String caste_id) {
        this.caste_id = caste_id;
    }

    public String getBooth() {
        if (booth == null) {
            return "";
        }
        return booth;
    }

    public void setBooth(String booth) {
        this.booth = booth;
    }

    public String getQualification() {
        if (qualification == null) {
            return "";
        }
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    /**
     * Sent in the map under the key is_year14.
     */
    public String getOldYears() {
        if (oldYears == null) {
            return "";
        }
        return oldYears;
    }

    public void setOldYears(String oldYears) {
        this.oldYears = oldYears;
    }

    public String getOldPerferences() {
        if (oldPerferences == null) {
            return "";
        }
        return oldPerferences;
    }

    public void setOldPerferences(String oldPerferences) {
        this.oldPerferences = oldPerferences;
    }

    /**
     * Returns the raw field with no default, so the map's "name" entry can be null.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHouseNo() {
        if (houseNo == null) {
            return "";
        }
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getSubcategory() {
        if (subcategory == null) {
            return "";
        }
        return subcategory;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    /**
     * Filled from vData.getAge in the VoterDataInfo constructor; "" when null.
     */
    public String getAge() {
        if (age == null) {
            return "";
        }
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getRemarks() {
        if (remarks == null) {
            return "";
        }
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Defaults to "0" and is not sent by getMappedVoterData.
     */
    public String getPerferenceYear() {
        if (perferenceYear == null) {
            return "0";
        }
        return perferenceYear;
    }

    public void setPerferenceYear(String perferenceYear) {
        this.perferenceYear = perferenceYear;
    }

    /**
     * Defaults to "0"; not included in the map.
     */
    public String getIsMembers() {
        if (isMembers == null) {
            return "0";
        }
        return isMembers;
    }

    public void setIsMembers(String isMembers) {
        this.isMembers = isMembers;
    }


    /**
     * Reads the fields directly, so null fields print as "null" rather than as their getter
     * defaults. outSider is labelled is_outside here. Only the fields concatenated below are
     * printed.
     */
    @Override
    public String toString() {
        String response = "";
        response += "SingleVoterNew {religion_id = '" + religionId + "',relig = '" + relig + "',occupation = '" + occupation + "',gender = '" + gender + "',vill = '" + vill + "',occupy = '" + occupy + "',relative_address = '" + relativeAddress + "',perference_name = '" + perferenceName + "',ward = '" + ward + "',approach = '" + approach + "',old_year = '" + oldYear + "',perference_id = '" + perferenceId + "',head = '" + head + "',head_voter_id = '" + headVoterId + "',party_name = '" + partyName + "',bth = '" + bth + "',subcast = '" + subcast + "',perference_contact = '" + perferenceContact + "',id = '" + id + "',village = '" + village + "',relative_mobile = '" + relativeMobile + "',relative_name = '" + relativeName + "',qualify = '" + qualify + "',temp_address = '" + tempAddress + "',old_perference = '" + oldPerference + "',image = '" + image + "',patron = '" + patron + "',ward_no = '" + wardNo + "',caste = '" + caste + "',voter_id = '" + voterId + "',sr_no = '" + srNo + "',mobile = '" + mobile + "',wrd = '" + wrd + "',genders = '" + genders + "',caste_category = '" + casteCategory + "',caste_id = '" + caste_id + "',booth = '" + booth + "',qualification = '" + qualification + "',old_years = '" + oldYears + "',old_perferences = '" + oldPerferences + "',name = '" + name + "',house_no = '" + houseNo + "',subcategory = '" + subcategory + "',age = '" + age + "',remarks = '" + remarks + "',perference_year = '" + perferenceYear + "',is_force_applied = '" + is_force_applied + "',is_members = '" + isMembers
                + "',is_outside = '" + outSider + "',is_updated = '" + isUpdated + "',is_influencer = '" + is_influencer

                + "',strong_hold_id = '" + strongHolderType + "',dob = '" + dob + "',dom = '" + dom + "',is_candidate_supporter = '" + is_candidate_supporter + "',is_influence_status ='" + is_influence_status
                + "',leader_type = '" + leader_type + "'}";
        return response;
    }


    /**
     * Object.clone copies each field value into a new SingleVoterNew, so the copy shares the same
     * String references. Because the class implements Cloneable, the declared exception is not
     * raised here.
     */
    @Override
    public SingleVoterNew clone() throws CloneNotSupportedException {
        return (SingleVoterNew) super.clone();
    }

    /**
     * Builds a fresh HashMap on every call. It mostly goes through the getters, so null Strings
     * arrive as their defaults. Several keys differ from the field names, for example is_head,
     * is_approach, is_year9 and is_year14. Where a key is put twice, the later put wins.
     */
    public Map<String, String> getMappedVoterData() {
        Map<String, String> map = new HashMap<>();

        map.put("id", getId());
        map.put("voter_id", getVoterId());
        map.put("village", getVillage());
        map.put("booth", getBooth());
        map.put("name", getName());
        map.put("patron", getPatron());
        map.put("gender", getGender());
        map.put("age", getAge());
        map.put("house_no", getHouseNo());
        map.put("sr_no", getSrNo());
        map.put("is_updated", getisUpdated() + "");

        // getWard, getWardNo and getWrdNo return "" instead of null, so these checks pass and all
        // three ward keys are put on each call.
        if (getWard() != null)
            map.put("ward", getWard());
        if (getWardNo() != null)
            map.put("ward_no", getWardNo());
        if (getWrdNo() != null)
            map.put("wrd", getWrdNo());

        map.put("qualification", getQualification());
        map.put("occupation", getOccupation() + "");
        map.put("religion_id", getReligionId());
        // Overwritten at the later "caste_id" put with the same getCasteCategory value; a record
        // with no category ends up with "" under both "category" and "caste_id".
        map.put("caste_id", getCasteCategory());

        map.put("subcaste_id", getSubcaste_id());
        map.put("subcast", getSubcast());
        map.put("temp_address", getTempAddress());
        map.put("mobile", getMobile());
        map.put("perference_id", getPerferenceId());
        map.put("subcategory", getSubcategory());
        map.put("category", getCasteCategory());
        map.put("caste_id", getCasteCategory());
        map.put("subcategory_name", getSubcategory_name());
        map.put("is_head", getHead());
        map.put("is_force_applied", getIsForceApplied() + "");
        map.put("is_approach", getApproach());
        map.put("relative_name", getRelativeName());
        map.put("relative_mobile", getRelativeMobile());
        map.put("relative_address", getRelativeAddress());
        map.put("remarks", getRemarks());
        map.put("is_year9", getOldYear());

        map.put("subcaste_id", getSubcaste_id());
        map.put("is_newsubcaste", getIs_newsubcaste() + "");
        map.put("subcasteinput", getSubcastinput());
        map.put("old_perference", getOldPerference());
        map.put("is_year14", getOldYears());
        map.put("old_perferences", getOldPerferences());
        // Uses the getWorker alias, which reads the same is_worker field as getIsWorker.
        map.put("is_worker", getWorker() + "");
        map.put("is_outside", getOutSider() + "");
        map.put("is_follower", getIsFollower() + "");
        map.put("is_influencer", getIsInfluencer() + "");
        // Sends "" rather than null when no strong-hold type was set.
        map.put("strong_hold_type", getStrongHolderType() != null ? getStrongHolderType() : "");
        // dob and dom are read straight from the fields, so their keys are left out entirely when
        // null instead of being sent empty.
        if(dob!=null)
            map.put("dob", dob);
        if(dom!=null)
            map.put("dom", dom);
        map.put("is_candidate_supporter", getIsCandidateSupporter() + "");
        // Bypasses getLeader_type so that a missing leader type omits the key rather than sending
        // "N/A".
        if (leader_type != null)
            map.put("leader_type", leader_type);

        // Likewise reads the field directly, skipping getInfluencerStatus's "" default, so a null
        // status adds no key.
        if(is_influence_status != null)
            map.put("is_influence_status",is_influence_status);
        // An int, so it is always present in the map, for example "0" when JSON had no is_pink.
        map.put("is_pink",is_pink+"");

        // The map is logged only when Constants.isDebug is true.
        if (Constants.isDebug) Log.d(TAG, "getMappedVoterData: " + map.toString());
        return map;

    }




    /**
     * Alias of getIsWorker over the same field; getMappedVoterData calls this one.
     */
    public int getWorker() {
        return is_worker;
    }

    public void setWorker(int is_worker) {
        this.is_worker = is_worker;
    }

    /**
     * Filled from the JSON key is_outside and sent under that key as text by getMappedVoterData.
     */
    @SerializedName("is_outside")
    private int outSider;

    public int getOutSider() {
        return outSider;
    }

    public void setOutSider(int outSider) {
        this.outSider = outSider;
    }

    public void setInfluencerStatus(String is_influence_status) {
        this.is_influence_status = is_influence_status;
    }


    /**
     * Returns "" for null, but getMappedVoterData reads the field itself and skips the key in that
     * case.
     */
    public String getInfluencerStatus() {
        return is_influence_status == null ? "" : is_influence_status;
    }

    public void setPink(int is_pink) {
        this.is_pink = is_pink;
    }

    /**
     * Reads the is_pink flag that getMappedVoterData always sends.
     */
    public int getPink() {
        return is_pink;
    }
}
