/*
 * Mutable holder for one map marker's descriptive strings, status, id and Google Maps LatLng
 * position. The constructor and updateContent assign the same six fields, so an existing instance
 * can be refreshed in place. The fields are package-private with no getters, so only classes in
 * this package can read them.
 */
package com.telnorel.haryana.candidate.ui_pack.features.common;

import com.google.android.gms.maps.model.LatLng;

public class MarkerData {

    String markerDescription = null;
    String markerNearby = null;
    String markerTotalArea = null;
    String markerStatus = null;
    LatLng markerPosition = null;
    String markerId = null;

    public MarkerData(String markerDescription, String markerNearby, String markerTotalArea, String markerStatus, LatLng markerPosition, String markerId) {
        this.markerDescription = markerDescription;
        this.markerNearby = markerNearby;
        this.markerTotalArea = markerTotalArea;
        this.markerStatus = markerStatus;
        this.markerPosition = markerPosition;
        this.markerId = markerId;
    }

    /**
     * Replaces every field, nulls included, so a caller must pass the current value of any field
     * it wants to keep.
     */
    public void updateContent(String markerDescription, String markerNearby, String markerTotalArea, String markerStatus, LatLng markerPosition, String markerId) {
        this.markerDescription = markerDescription;
        this.markerNearby = markerNearby;
        this.markerTotalArea = markerTotalArea;
        this.markerStatus = markerStatus;
        this.markerPosition = markerPosition;
        this.markerId = markerId;
    }
}
