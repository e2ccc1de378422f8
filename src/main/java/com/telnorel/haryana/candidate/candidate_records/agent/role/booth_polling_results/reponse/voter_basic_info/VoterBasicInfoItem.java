/*
 * Holds one voter's record parsed from JSON by Gson: identity, booth and village, address, contact
 * details, coordinates and vote counts, with several fields also having a separate _hi key. Each
 * @SerializedName key maps to one field, and Gson writes the fields directly. The only getter with
 * logic is getMappedVote, which falls back to vote_influence_count whenever mappedVote is zero, so
 * callers get a single count from either key.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info;

import com.google.gson.annotations.SerializedName;

public class VoterBasicInfoItem {

    /**
     * Returned raw by getVote_influence_count, and used as the fallback inside getMappedVote.
     */
    @SerializedName("vote_influence_count")
    private int vote_influence_count;

    @SerializedName("id")
    private int id;

    @SerializedName("remarks")
    private String remarks;

    @SerializedName("address")
    private String address;

    @SerializedName("type")
    private String type;

    @SerializedName("preference")
    private String preference;

    /**
     * Coordinates arrive and stay as strings, so callers must parse them. A missing key leaves
     * null here, not 0.
     */
    @SerializedName("longitude")
    private String longitude;

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("patron")
    private String patron;

    @SerializedName("booth")
    private int booth;

    @SerializedName("booth_name")
    private String boothName;

    @SerializedName("dob")
    private String dob;

    /**
     * The _hi fields come from their own keys. Nothing here fills one from its plain counterpart,
     * so either can be null alone.
     */
    @SerializedName("name_hi")
    private String nameHi;

    @SerializedName("name")
    private String name;

    @SerializedName("house_no")
    private String houseNo;

    @SerializedName("assembly")
    private String assembly;

    @SerializedName("village")
    private String village;

    @SerializedName("patron_hi")
    private String patronHi;

    @SerializedName("sr_no")
    private int srNo;

    @SerializedName("voter_id")
    private String voterId;

    @SerializedName("house_no_hi")
    private String houseNoHi;

    @SerializedName("mobile_no")
    private String mobileNo;

    /**
     * Zero serves as "not set", so a JSON value of 0 and an absent key look the same here.
     */
    @SerializedName("mappedVote")
    private int mappedVote;

    @SerializedName("image")
    private String image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns mappedVote unless it is 0, in which case it returns vote_influence_count. For
     * example, mappedVote 0 with vote_influence_count 5 returns 5, while mappedVote 3 returns 3
     * whatever the influence count. The result is 0 only when both fields are 0.
     */
    public int getMappedVote() {
        if (mappedVote==0)
        {
            return vote_influence_count;
        }
        else {
            return mappedVote;
        }

    }

    /**
     * Setting 0 does not make getMappedVote return 0 while vote_influence_count is nonzero; it
     * switches the getter back to that fallback.
     */
    public void setMappedVote(int mappedVote) {
        this.mappedVote = mappedVote;
    }

    public int getVote_influence_count() {
        return vote_influence_count;
    }

    public void setVote_influence_count(int vote_influence_count) {
        this.vote_influence_count = vote_influence_count;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPreference() {
        return preference;
    }

    public void setPreference(String preference) {
        this.preference = preference;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getPatron() {
        return patron;
    }

    public void setPatron(String patron) {
        this.patron = patron;
    }

    public String getHouseNoHi() {
        return houseNoHi;
    }

    public void setHouseNoHi(String houseNoHi) {
        this.houseNoHi = houseNoHi;
    }

    public String getVoterId() {
        return voterId;
    }

    public void setVoterId(String voterId) {
        this.voterId = voterId;
    }

    public int getSrNo() {
        return srNo;
    }

    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public int getBooth() {
        return booth;
    }

    public void setBooth(int booth) {
        this.booth = booth;
    }

    public String getBoothName() {
        return boothName;
    }

    public void setBoothName(String boothName) {
        this.boothName = boothName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getNameHi() {
        return nameHi;
    }

    public void setNameHi(String nameHi) {
        this.nameHi = nameHi;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getAssembly() {
        return assembly;
    }

    public void setAssembly(String assembly) {
        this.assembly = assembly;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getPatronHi() {
        return patronHi;
    }

    public void setPatronHi(String patronHi) {
        this.patronHi = patronHi;
    }

    @Override
    public String toString() {
        return
                "VoterBasicInfoItem{" +
                        "id = '" + id + '\'' +
                        "patron = '" + patron + '\'' +
                        ",house_no_hi = '" + houseNoHi + '\'' +
                        ",voter_id = '" + voterId + '\'' +
                        ",sr_no = '" + srNo + '\'' +
                        ",mobile_no = '" + mobileNo + '\'' +
                        ",booth = '" + booth + '\'' +
                        ",booth_name = '" + boothName + '\'' +
                        ",dob = '" + dob + '\'' +
                        ",name_hi = '" + nameHi + '\'' +
                        ",name = '" + name + '\'' +
                        ",house_no = '" + houseNo + '\'' +
                        ",assembly = '" + assembly + '\'' +
                        ",village = '" + village + '\'' +
                        ",patron_hi = '" + patronHi + '\'' +
                        ",mappedVote = '" + mappedVote + '\'' +
                        "}";
    }

    /**
     * Holds whatever string the server sent under image; nothing here loads or checks it.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
