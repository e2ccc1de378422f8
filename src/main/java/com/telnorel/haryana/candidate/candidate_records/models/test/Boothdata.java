/*
 * Models the boothdata object nested in VerifyResponse and TestResponse: a person's record with
 * booth and area identifiers, contact numbers, image references, coordinates and status codes.
 * Gson fills each field from the JSON key named in its annotation, and the accessors pass values
 * through unchanged. Identifiers are split across two Java types: booth_id, created_by and
 * parent_id are int, while the village, block, zone, assembly and candidate ids are String. Code
 * comparing ids of the two kinds must convert one side. Any int field whose key is absent reads as
 * 0, and any String field reads as null.
 */
package com.telnorel.haryana.candidate.candidate_records.models.test;

import com.google.gson.annotations.SerializedName;

public class Boothdata
{

    /**
     * As an int, a missing booth_id and a booth numbered 0 give the same value.
     */
    @SerializedName("booth_id")
    private int boothId;

    @SerializedName("village_id")
    private String villageId;

    @SerializedName("patron")
    private String patron;

    @SerializedName("gender")
    private String gender;

    /**
     * voter_id and both mobile fields are text, so any leading zeros or formatting in a string
     * sent by the server are kept as received.
     */
    @SerializedName("voter_id")
    private String voterId;

    @SerializedName("mobile")
    private String mobile;

    /**
     * voter_card_image and photo hold whatever string the server sends for the images; this class
     * neither loads nor checks them.
     */
    @SerializedName("voter_card_image")
    private String voterCardImage;

    /**
     * verified and login are plain int codes with no range enforced here, so a flag test must
     * compare against the values the server actually sends.
     */
    @SerializedName("verified")
    private int verified;

    @SerializedName("photo")
    private String photo;

    /**
     * Coordinates are stored as strings, so converting them to numbers, and coping with null or
     * non-numeric text, is up to the caller. lat is declared further down but pairs with this
     * field.
     */
    @SerializedName("lon")
    private String lon;

    /**
     * type is kept as a free-form string, and no set of allowed values is enforced here.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("lat")
    private String lat;

    @SerializedName("login")
    private int login;

    @SerializedName("created_by")
    private int createdBy;

    @SerializedName("block_id")
    private String blockId;

    @SerializedName("candidate_id")
    private String candidateId;

    @SerializedName("zone_id")
    private String zoneId;

    @SerializedName("assembly_id")
    private String assemblyId;

    @SerializedName("parent_id")
    private int parentId;

    /**
     * dob stays as the server's date text, with no parsing or format check.
     */
    @SerializedName("dob")
    private String dob;

    @SerializedName("mobile2")
    private String mobile2;

    @SerializedName("name")
    private String name;

    public int getBoothId()
    {
        return boothId;
    }

    public void setBoothId(int boothId)
    {
        this.boothId = boothId;
    }

    public String getVillageId()
    {
        return villageId;
    }

    public void setVillageId(String villageId)
    {
        this.villageId = villageId;
    }

    public String getPatron()
    {
        return patron;
    }

    public void setPatron(String patron)
    {
        this.patron = patron;
    }

    public String getGender()
    {
        return gender;
    }

    public void setGender(String gender)
    {
        this.gender = gender;
    }

    public String getVoterId()
    {
        return voterId;
    }

    public void setVoterId(String voterId)
    {
        this.voterId = voterId;
    }

    public String getMobile()
    {
        return mobile;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public String getVoterCardImage()
    {
        return voterCardImage;
    }

    public void setVoterCardImage(String voterCardImage)
    {
        this.voterCardImage = voterCardImage;
    }

    public int getVerified()
    {
        return verified;
    }

    public void setVerified(int verified)
    {
        this.verified = verified;
    }

    public String getPhoto()
    {
        return photo;
    }

    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    public String getLon()
    {
        return lon;
    }

    public void setLon(String lon)
    {
        this.lon = lon;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public int getLogin()
    {
        return login;
    }

    public void setLogin(int login)
    {
        this.login = login;
    }

    public int getCreatedBy()
    {
        return createdBy;
    }

    public void setCreatedBy(int createdBy)
    {
        this.createdBy = createdBy;
    }

    public String getBlockId()
    {
        return blockId;
    }

    public void setBlockId(String blockId)
    {
        this.blockId = blockId;
    }

    public String getCandidateId()
    {
        return candidateId;
    }

    public void setCandidateId(String candidateId)
    {
        this.candidateId = candidateId;
    }

    public String getZoneId()
    {
        return zoneId;
    }

    public void setZoneId(String zoneId)
    {
        this.zoneId = zoneId;
    }

    public String getAssemblyId()
    {
        return assemblyId;
    }

    public void setAssemblyId(String assemblyId)
    {
        this.assemblyId = assemblyId;
    }

    public int getParentId()
    {
        return parentId;
    }

    public void setParentId(int parentId)
    {
        this.parentId = parentId;
    }

    public String getDob()
    {
        return dob;
    }

    public void setDob(String dob)
    {
        this.dob = dob;
    }

    public String getMobile2()
    {
        return mobile2;
    }

    public void setMobile2(String mobile2)
    {
        this.mobile2 = mobile2;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getLat()
    {
        return lat;
    }

    public void setLat(String lat){
        this.lat = lat;
    }

    /**
     * Lists every field under its JSON key, but moves lat to the end, out of declaration order.
     */
    @Override
    public String toString()
    {
        return
                "Boothdata{" +
                        "booth_id = '" + boothId + '\'' +
                        ",village_id = '" + villageId + '\'' +
                        ",patron = '" + patron + '\'' +
                        ",gender = '" + gender + '\'' +
                        ",voter_id = '" + voterId + '\'' +
                        ",mobile = '" + mobile + '\'' +
                        ",voter_card_image = '" + voterCardImage + '\'' +
                        ",verified = '" + verified + '\'' +
                        ",photo = '" + photo + '\'' +
                        ",lon = '" + lon + '\'' +
                        ",type = '" + type + '\'' +
                        ",login = '" + login + '\'' +
                        ",created_by = '" + createdBy + '\'' +
                        ",block_id = '" + blockId + '\'' +
                        ",candidate_id = '" + candidateId + '\'' +
                        ",zone_id = '" + zoneId + '\'' +
                        ",assembly_id = '" + assemblyId + '\'' +
                        ",parent_id = '" + parentId + '\'' +
                        ",dob = '" + dob + '\'' +
                        ",mobile2 = '" + mobile2 + '\'' +
                        ",name = '" + name + '\'' +
                        ",lat = '" + lat + '\'' +
                        "}";
    }
}
