/*
 * Holds one person record decoded from JSON by Gson. It combines the person's own contact and
 * profile details with a linked candidate, the person's place in a state, assembly, block, zone,
 * village and booth hierarchy, several status strings, and nested lists of responsibilities, zones
 * and villages. Each field is bound to its JSON key through @SerializedName, and the accessors
 * read and write the fields directly with no checks. The only derived value is getCanId, which
 * merges the two candidate id keys; toString prints a subset of the fields.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.levelmgnt.VillagesItem;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.volunteerInfo.ResponsibilitiesItem;
import com.telnorel.haryana.candidate.candidate_records.models.ZoneItem;

import java.util.List;

public class User {

    @SerializedName("booth_id")
    private int boothId;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("villName")
    private String villName;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * Read from the key canId. When the key is absent the int stays 0, which getCanId treats as
     * unset.
     */
    @Expose
    @SerializedName("canId")
    private int canId;

    @Expose
    @SerializedName("booth")
    private String booth;

    @SerializedName("assembly_id")
    private int assemblyId;

    @Expose
    @SerializedName("zone")
    private String zone;

    @Expose
    @SerializedName("mobile2")
    private String mobile2;

    @Expose
    @SerializedName("canMobile")
    private String canMobile;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("assembly")
    private String assembly;

    @Expose
    @SerializedName("canName")
    private String canName;

    @Expose
    @SerializedName("block")
    private String block;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("candidateType")
    private int candidateType;

    @Expose
    @SerializedName("village")
    private String village;

    @SerializedName("role")
    private String role;

    @SerializedName("incharge_status")
    private String inchargeStatus;

    @Expose
    @SerializedName("canType")
    private String canType;

    /**
     * Age is kept as text, so no parsing or range check happens in this class.
     */
    @SerializedName("age")
    private String age;

    /**
     * The getter and setter keep the underscore from this field name; JSON binding still goes
     * through the annotation.
     */
    @Expose
    @SerializedName("parliamentary_id")
    private int parliamentary_id;

    @SerializedName("gender")
    private String gender;


    /**
     * The status fields arrive as raw strings, and this class checks no set of allowed values.
     */
    @SerializedName("report_status")
    private String reportStatus;

    @SerializedName("master_status")
    private String masterStatus;

    @SerializedName("management_status")
    private String managementStatus;

    /**
     * zoneId, the zone name string and the zones list come from separate keys, and none of them is
     * computed from another here.
     */
    @SerializedName("zoneId")
    private int zoneId;

    public int getCandidateType() {
        return candidateType;
    }

    public void setCandidateType(int candidateType) {
        this.candidateType = candidateType;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getCanType() {
        return canType;
    }

    public void setCanType(String canType) {
        this.canType = canType;
    }

    public int getParliamentary_id() {
        return parliamentary_id;
    }

    public void setParliamentary_id(int parliamentary_id) {
        this.parliamentary_id = parliamentary_id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Hands back the stored list reference itself, so a caller's changes to it show up in this
     * object.
     */
    public List<ResponsibilitiesItem> getResponsibilities() {
        return responsibilities;
    }

    public void setResponsibilities(List<ResponsibilitiesItem> responsibilities) {
        this.responsibilities = responsibilities;
    }

    /**
     * Stays null when the key is missing from the JSON, so callers must check for null before
     * iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("responsibilities")
    private List<ResponsibilitiesItem> responsibilities;

    public int getZoneId() {
        return zoneId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public List<ZoneItem> getZones() {
        return zones;
    }

    public void setZones(List<ZoneItem> zones) {
        this.zones = zones;
    }

    /**
     * Follows the same rule: null when the key is absent, and an empty list for an empty array.
     */
    @SerializedName("zones")
    private List<ZoneItem> zones;

    @SerializedName("block_id")
    private int blockId;

    /**
     * Second source of the candidate id, read by getCanId only when canId is 0.
     */
    @Expose
    @SerializedName("candidate_id")
    private int candidate_id;

    public int getBlockId() {
        return blockId;
    }

    public void setBlockId(int blockId) {
        this.blockId = blockId;
    }

    public int getCandidate_id() {
        return candidate_id;
    }

    public void setCandidate_id(int candidate_id) {
        this.candidate_id = candidate_id;
    }

    public String getCanName() {
        return canName;
    }

    public void setCanName(String canName) {
        this.canName = canName;
    }

    public String getMobile2() {
        return mobile2;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public String getAssembly() {
        return assembly;
    }

    public void setAssembly(String assembly) {
        this.assembly = assembly;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getVillName() {
        return villName;
    }

    public void setVillName(String villName) {
        this.villName = villName;
    }

    public String getBooth() {
        return booth;
    }

    public void setBooth(String booth) {
        this.booth = booth;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCanMobile() {
        return canMobile;
    }

    public void setCanMobile(String canMobile) {
        this.canMobile = canMobile;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // Falls back to candidate_id when canId is not set
    public int getCanId() {
        // Example: canId 0 and candidate_id 57 return 57. canId 12 skips this branch whatever
        // candidate_id holds.
        if (canId ==0 && candidate_id !=0){
            return candidate_id;
        }
        // Reached when canId is nonzero, or when both ids are 0; in the second case the result is
        // 0.
        return canId;
    }

    /**
     * Storing 0 here makes getCanId fall back to candidate_id again.
     */
    public void setCanId(int canId) {
        this.canId = canId;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getBoothId() {
        return boothId;
    }

    public void setBoothId(int boothId) {
        this.boothId = boothId;
    }

    public String getInchargeStatus() {
        return inchargeStatus;
    }

    public void setInchargeStatus(String inchargeStatus) {
        this.inchargeStatus = inchargeStatus;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    public String getMasterStatus() {
        return masterStatus;
    }

    public void setMasterStatus(String masterStatus) {
        this.masterStatus = masterStatus;
    }

    public String getManagementStatus() {
        return managementStatus;
    }

    public void setManagementStatus(String managementStatus) {
        this.managementStatus = managementStatus;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Stored as the raw string from the JSON; no date parsing is done.
     */
    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("state_id")
    private int stateId;

    @SerializedName("patron")
    private String patron;

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public String getPatron() {
        return patron;
    }

    public void setPatron(String patron) {
        this.patron = patron;
    }

    public int getVillageId() {
        return villageId;
    }

    public void setVillageId(int villageId) {
        this.villageId = villageId;
    }

    public List<VillagesItem> getVillages() {
        return villages;
    }

    public void setVillages(List<VillagesItem> villages) {
        this.villages = villages;
    }

    @SerializedName("village_id")
    private int villageId;

    /**
     * Null when the key is absent. This list is independent of the scalar villageId, village and
     * villName fields.
     */
    @SerializedName("villages")
    private List<VillagesItem> villages;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    @SerializedName("photo")
    private String photo;

    @SerializedName("father_name")
    private String fatherName;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getAssemblyId() {
        return assemblyId;
    }

    public void setAssemblyId(int assemblyId) {
        this.assemblyId = assemblyId;
    }

    @Override
    public String toString() {
        // Prints the raw canId field, not getCanId, so the two can differ when the fallback
        // applies. The status fields, the lists and the later fields such as photo are not
        // printed.
        return
                "User{" +
                        "booth_id = '" + boothId + '\'' +
                        ",address = '" + address + '\'' +
                        ",villName = '" + villName + '\'' +
                        ",mobile = '" + mobile + '\'' +
                        ",created_at = '" + createdAt + '\'' +
                        ",canId = '" + canId + '\'' +
                        ",booth = '" + booth + '\'' +
                        ",assembly_id = '" + assemblyId + '\'' +
                        ",zone = '" + zone + '\'' +
                        ",mobile2 = '" + mobile2 + '\'' +
                        ",canMobile = '" + canMobile + '\'' +
                        ",name = '" + name + '\'' +
                        ",assembly = '" + assembly + '\'' +
                        ",canName = '" + canName + '\'' +
                        ",block = '" + block + '\'' +
                        ",id = '" + id + '\'' +
                        ",candidateType = '" + candidateType + '\'' +
                        ",village = '" + village + '\'' +
                        "}";
    }
}
