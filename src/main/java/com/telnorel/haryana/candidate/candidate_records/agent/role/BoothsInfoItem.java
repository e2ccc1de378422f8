/*
 * Gson model of one booth record; each field maps to the JSON key named in its SerializedName
 * annotation, and the display name falls back to the booth code when no name is given.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import com.google.gson.annotations.SerializedName;

public class BoothsInfoItem {

    @SerializedName("id")
    private int id;

    @SerializedName("booth")
    private String booth;

    @SerializedName("booth_id")
    private int boothId;

    @SerializedName("booth_name")
    private String booth_name;

    /**
     * Arguments are in the order booth, booth_name, boothId, id, which differs from the field
     * order, so callers passing positional values must follow this order.
     */
    public BoothsInfoItem(final String booth,final String booth_name, final int boothId, final int id) {
        this.booth = booth;
        this.boothId = boothId;
        this.id = id;
        this.booth_name = booth_name;
    }

    public int getId() {
        return id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public String getBooth() {
        return booth;
    }

    public void setBooth(final String booth) {
        this.booth = booth;
    }

    public int getBoothId() {
        return boothId;
    }

    public void setBoothId(final int boothId) {
        this.boothId = boothId;
    }

    public String getBooth_name() {
        // A null or empty name falls back to booth: booth "12" with booth_name "" returns "12".
        if( null == booth_name || booth_name.isEmpty()) return booth;
        return booth_name;
    }

    public void setBooth_name(final String booth_name) {
        this.booth_name = booth_name;
    }

    @Override
    public String toString() {
        // Prints the stored booth_name as it is, not the fallback that getBooth_name applies.
        return "BoothsInfoItem{" +
                "booth_id = '" + boothId + '\'' +
                "id = '" + id + '\'' +
                ",booth = '" + booth + '\'' +
                ",booth_name = '" + booth_name + '\'' +
                "}";
    }
}
