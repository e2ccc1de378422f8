/*
 * Flat mapping of one request record. Gson fills each field from the JSON key in its annotation
 * and keeps dates, booth, zone and status as unparsed strings. It also nests the submitting User
 * and a list of ResponsibilitiesItem. Getters return the stored values directly, including the
 * live list, so a caller that edits the list edits this object.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.registerAgentRequest;

import com.google.gson.annotations.SerializedName;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.volunteerInfo.ResponsibilitiesItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.User;

import java.util.List;

/**
 * One registration or profile update request. user is the member who submitted it and is null
 * for a self registration. photo is a path relative to the incharge picture URL.
 */
public class RegisteredAgentRequestItem {

    /**
     * Primitive int, so a missing "id" leaves 0 rather than null; 0 can't be told apart from an
     * absent id.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("patron")
    private String patron;

    @SerializedName("voter_id")
    private String voterId;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("gender")
    private String gender;

    /**
     * Kept as the raw string from the server. No date parsing happens here, so any format check
     * belongs to the caller.
     */
    @SerializedName("dob")
    private String dob;

    @SerializedName("email")
    private String email;

    @SerializedName("twitter")
    private String twitter;

    @SerializedName("reference_name")
    private String referenceName;

    @SerializedName("reference_number")
    private String referenceNumber;

    /**
     * Free text, not an enum, so unexpected values pass through unchanged.
     */
    @SerializedName("status")
    private String status;

    /**
     * Must have the base picture URL put in front of it before it can be loaded. Null when the
     * server sent no path.
     */
    @SerializedName("photo")
    private String photo;

    @SerializedName("booth")
    private String booth;

    /**
     * The field keeps the snake_case of its key, so its getter is getBooth_name rather than
     * getBoothName.
     */
    @SerializedName("booth_name")
    private String booth_name;

    @SerializedName("village")
    private String village;

    /**
     * Held as a string exactly as sent in "zone_id", not as a number.
     */
    @SerializedName("zone_id")
    private String zoneId;

    /**
     * Null for a self registration, so check it before reading its members.
     */
    @SerializedName("user")
    private User user;

    /**
     * Null when the key is absent and empty when the server sends an empty array; callers should
     * handle both.
     */
    @SerializedName("responsibilities")
    private List<ResponsibilitiesItem> responsibilities;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPatron() {
        return patron;
    }

    public String getVoterId() {
        return voterId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGender() {
        return gender;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getReferenceName() {
        return referenceName;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getPhoto() {
        return photo;
    }

    public String getBooth() {
        return booth;
    }

    public String getBooth_name() {
        return booth_name;
    }

    public String getVillage() {
        return village;
    }

    public String getZoneId() {
        return zoneId;
    }

    public User getUser() {
        return user;
    }

    /**
     * Returns the list Gson built, not a copy.
     */
    public List<ResponsibilitiesItem> getResponsibilities() {
        return responsibilities;
    }

    /**
     * Each value is wrapped in single quotes, so a missing field prints as 'null'. The nested user
     * and responsibilities print through their own toString.
     */
    @Override
    public String toString() {
        return
                "RegisteredAgentRequestItem{" +
                        "id = '" + id + '\'' +
                        ",name = '" + name + '\'' +
                        ",patron = '" + patron + '\'' +
                        ",voter_id = '" + voterId + '\'' +
                        ",mobile = '" + mobile + '\'' +
                        ",gender = '" + gender + '\'' +
                        ",dob = '" + dob + '\'' +
                        ",email = '" + email + '\'' +
                        ",twitter = '" + twitter + '\'' +
                        ",reference_name = '" + referenceName + '\'' +
                        ",reference_number = '" + referenceNumber + '\'' +
                        ",status = '" + status + '\'' +
                        ",photo = '" + photo + '\'' +
                        ",booth = '" + booth + '\'' +
                        ",booth_name = '" + booth_name + '\'' +
                        ",village = '" + village + '\'' +
                        ",zone_id = '" + zoneId + '\'' +
                        ",user = '" + user + '\'' +
                        ",responsibilities = '" + responsibilities + '\'' +
                        "}";
    }
}
