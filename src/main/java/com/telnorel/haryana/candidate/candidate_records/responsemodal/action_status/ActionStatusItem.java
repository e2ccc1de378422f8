/*
 * Holds two option lists that Gson parses from the "materialrequest" and "groundreport" JSON keys.
 * Neither getter ever returns null. On first read, a missing list is replaced by a one-element
 * list whose entry has key "-1" and value "Choose Action", and that list is stored and returned on
 * later calls.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.action_status;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ActionStatusItem {

    @SerializedName("materialrequest")
    private List<MaterialrequestItem> materialrequest;

    @SerializedName("groundreport")
    private List<GroundreportItem> groundreport;

    public List<MaterialrequestItem> getMaterialrequest() {

        // Only a null field gets the placeholder. An empty or filled list from the JSON comes back
        // unchanged, and setting null through the setter brings the placeholder back on the next
        // read.
        if(materialrequest == null){
            materialrequest = new ArrayList<>();
            MaterialrequestItem materialrequestItem = new MaterialrequestItem();
            materialrequestItem.setKey("-1");
            materialrequestItem.setValue("Choose Action");
            materialrequest.add(materialrequestItem);
        }
        return materialrequest;
    }

    public void setMaterialrequest(List<MaterialrequestItem> materialrequest) {
        this.materialrequest = materialrequest;
    }

    public List<GroundreportItem> getGroundreport() {

        if(groundreport == null){
            groundreport = new ArrayList<>();
            GroundreportItem groundreportItem = new GroundreportItem();
            groundreportItem.setKey("-1");
            groundreportItem.setValue("Choose Action");
            groundreport.add(groundreportItem);
        }
        return groundreport;
    }

    public void setGroundreport(List<GroundreportItem> groundreport) {
        this.groundreport = groundreport;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so a missing list prints as
        // null and no placeholder is created.
        return
                "ActionStatusItem{" +
                        "materialrequest = '" + materialrequest + '\'' +
                        ",groundreport = '" + groundreport + '\'' +
                        "}";
    }
}
