/*
 * Gson response model holding poll counts ("total", "poled", "unpoled"), an "error" flag and a
 * nested "booth_info" object, read and written only through plain getters and setters.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;
import com.telnorel.haryana.candidate.candidate_records.agent.role.BoothsInfoItem;

public class PollStatus {
    /**
     * Counts are primitive ints, so a key missing from the JSON leaves 0 rather than null; nothing
     * here checks that poled plus unpoled equals total.
     */
    @SerializedName("total")
    private int total;

    public int getUnpoled() {
        return unpoled;
    }

    public void setUnpoled(int unpoled) {
        this.unpoled = unpoled;
    }

    @SerializedName("unpoled")
    private int unpoled;

    @SerializedName("poled")
    private int poled;

    public BoothsInfoItem getBoothsInfoItem() {
        return boothsInfoItem;
    }

    public void setBoothsInfoItem(BoothsInfoItem boothsInfoItem) {
        this.boothsInfoItem = boothsInfoItem;
    }

    /**
     * Package-private, unlike the other fields, so classes in this package can read it without the
     * getter; Gson still maps it because it reads fields directly.
     */
    @SerializedName("booth_info")
    BoothsInfoItem boothsInfoItem;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPoled() {
        return poled;
    }

    public void setPoled(int poled) {
        this.poled = poled;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    @SerializedName("error")
    private boolean error;

    /**
     * Prints the four scalar fields only; booth_info is not part of the output.
     */
    @Override
    public String toString(){
        return
                "PollStatus{" +
                        "total = '" + total + '\'' +
                        ",poled = '" + poled + '\'' +
                        ",error = '" + error + '\'' +
                        ",unpoled = '" + unpoled + '\'' +
                        "}";
    }
}
