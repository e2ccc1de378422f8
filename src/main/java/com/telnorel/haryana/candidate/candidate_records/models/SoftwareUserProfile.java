/*
 * Holds one user profile read from JSON by Gson. It covers identity and contact details, social
 * handles, booth, zone, village, block and assembly ids, reference fields, verification and
 * deletion markers, and timestamps. Each @SerializedName ties a snake_case key to a field. Every
 * field except id is text, and each has a plain getter and setter. toString prints all fields
 * under their JSON key names.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.google.gson.annotations.SerializedName;

public class SoftwareUserProfile {
    /**
     * Gson fills fields by matching these annotation strings against JSON keys, so the key text
     * must match exactly, while the Java names can change freely. A key absent from the payload
     * leaves the field null, or 0 for id.
     */
    @SerializedName("booth_id")
    private String boothId;
    /**
     * Social handles such as whatsapp, instagram, twitter and facebook are stored exactly as
     * received; this class checks no format.
     */
    @SerializedName("whatsapp")
    private String whatsapp;
    @SerializedName("reference_name")
    private String referenceName;
    @SerializedName("gender")
    private String gender;
    @SerializedName("party_office_address")
    private String partyOfficeAddress;
    /**
     * created_at, updated_at and deleted_at stay as raw text; nothing here parses them into dates,
     * so ordering by them means comparing strings unless the caller converts.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("instagram")
    private String instagram;
    /**
     * login and type are free text here; the class gives them no meaning and checks no values.
     */
    @SerializedName("login")
    private String login;
    @SerializedName("type")
    private String type;
    /**
     * candidate_id, parent_id and the area ids are strings, so matching them against numeric ids
     * requires a conversion by the caller.
     */
    @SerializedName("candidate_id")
    private String candidateId;
    @SerializedName("reference")
    private String reference;
    @SerializedName("zone_id")
    private String zoneId;
    @SerializedName("twitter")
    private String twitter;
    /**
     * is_deleted and verified are text flags. This class does not interpret them, so a profile
     * with any value in them is loaded and returned like any other.
     */
    @SerializedName("is_deleted")
    private String isDeleted;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("mobile2")
    private String mobile2;
    /**
     * The only non-String field. A missing key leaves 0, and a JSON value Gson cannot read as an
     * int makes the whole parse fail instead of leaving the field unset.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("email")
    private String email;
    @SerializedName("village_id")
    private String villageId;
    @SerializedName("patron")
    private String patron;
    @SerializedName("address")
    private String address;
    @SerializedName("facebook")
    private String facebook;
    @SerializedName("voter_id")
    private String voterId;
    /**
     * mobile and mobile2 are independent fields with no link between them; either may be null when
     * its key is absent.
     */
    @SerializedName("mobile")
    private String mobile;
    /**
     * voter_card_image and photo hold whatever text the JSON carries; nothing here loads, resolves
     * or checks them.
     */
    @SerializedName("voter_card_image")
    private String voterCardImage;
    @SerializedName("verified")
    private String verified;
    @SerializedName("photo")
    private String photo;
    /**
     * reference, reference_name and reference_number are three separate keys with no consistency
     * enforced between them.
     */
    @SerializedName("reference_number")
    private String referenceNumber;
    @SerializedName("deleted_at")
    private String deletedAt;
    @SerializedName("block_id")
    private String blockId;
    @SerializedName("assembly_id")
    private String assemblyId;
    @SerializedName("parent_id")
    private String parentId;
    /**
     * dob and age are stored independently, so nothing keeps them in step; a changed dob does not
     * update age.
     */
    @SerializedName("dob")
    private String dob;
    @SerializedName("name")
    private String name;
    @SerializedName("age")
    private String age;

    /**
     * Like the other String getters, this returns the raw stored value, which may be null.
     */
    public String getBoothId() {
        return boothId;
    }

    public void setBoothId(String boothId) {
        this.boothId = boothId;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public String getReferenceName() {
        return referenceName;
    }

    public void setReferenceName(String referenceName) {
        this.referenceName = referenceName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPartyOfficeAddress() {
        return partyOfficeAddress;
    }

    public void setPartyOfficeAddress(String partyOfficeAddress) {
        this.partyOfficeAddress = partyOfficeAddress;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCandidateId() {
        return candidateId;
    }

    public void setCandidateId(String candidateId) {
        this.candidateId = candidateId;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getMobile2() {
        return mobile2;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    /**
     * Returns 0, not null, when the key was absent, so callers cannot tell a missing id from an id
     * of 0.
     */
    public int getId() {
        return id;
    }

    /**
     * Takes an int, so a caller holding the id as text must parse it before calling.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getPatron() {
        return patron;
    }

    public void setPatron(String patron) {
        this.patron = patron;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getVoterId() {
        return voterId;
    }

    public void setVoterId(String voterId) {
        this.voterId = voterId;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Setters store the value unchanged; no trimming, format check or null replacement is applied.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVoterCardImage() {
        return voterCardImage;
    }

    public void setVoterCardImage(String voterCardImage) {
        this.voterCardImage = voterCardImage;
    }

    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public String getAssemblyId() {
        return assemblyId;
    }

    public void setAssemblyId(String assemblyId) {
        this.assemblyId = assemblyId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    @Override
    public String toString() {
        // Builds a single string with every field in JSON key form, contact details included. Null
        // fields print as null, and the int id is wrapped in quotes like the rest, e.g. an id of
        // 12 appears as id = '12'.
        return
                "SoftwareUserProfile{" +
                        "booth_id = '" + boothId + '\'' +
                        ",whatsapp = '" + whatsapp + '\'' +
                        ",reference_name = '" + referenceName + '\'' +
                        ",gender = '" + gender + '\'' +
                        ",party_office_address = '" + partyOfficeAddress + '\'' +
                        ",created_at = '" + createdAt + '\'' +
                        ",instagram = '" + instagram + '\'' +
                        ",login = '" + login + '\'' +
                        ",type = '" + type + '\'' +
                        ",candidate_id = '" + candidateId + '\'' +
                        ",reference = '" + reference + '\'' +
                        ",zone_id = '" + zoneId + '\'' +
                        ",twitter = '" + twitter + '\'' +
                        ",is_deleted = '" + isDeleted + '\'' +
                        ",updated_at = '" + updatedAt + '\'' +
                        ",mobile2 = '" + mobile2 + '\'' +
                        ",id = '" + id + '\'' +
                        ",email = '" + email + '\'' +
                        ",village_id = '" + villageId + '\'' +
                        ",patron = '" + patron + '\'' +
                        ",address = '" + address + '\'' +
                        ",facebook = '" + facebook + '\'' +
                        ",voter_id = '" + voterId + '\'' +
                        ",mobile = '" + mobile + '\'' +
                        ",voter_card_image = '" + voterCardImage + '\'' +
                        ",verified = '" + verified + '\'' +
                        ",photo = '" + photo + '\'' +
                        ",reference_number = '" + referenceNumber + '\'' +
                        ",deleted_at = '" + deletedAt + '\'' +
                        ",block_id = '" + blockId + '\'' +
                        ",assembly_id = '" + assemblyId + '\'' +
                        ",parent_id = '" + parentId + '\'' +
                        ",dob = '" + dob + '\'' +
                        ",name = '" + name + '\'' +
                        ",age = '" + age + '\'' +
                        "}";
    }
}
