/*
 * Gson model of three texts: a banner, a full image and a url, each under its snake_case key and
 * each null when absent.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.footer_advt;

import com.google.gson.annotations.SerializedName;

public class FooterAdvtData {

    @SerializedName("banner")
    private String banner;

    /**
     * "full_image" maps to fullImage; renaming the field is safe only while this annotation keeps
     * the JSON key.
     */
    @SerializedName("full_image")
    private String fullImage;

    @SerializedName("url")
    private String url;

    public String getBanner() {
        return banner;
    }

    public String getFullImage() {
        return fullImage;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return
                "FooterAdvtData{" +
                        "banner = '" + banner + '\'' +
                        ",full_image = '" + fullImage + '\'' +
                        ",url = '" + url + '\'' +
                        "}";
    }
}
