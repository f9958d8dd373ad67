/*
 * Gson model for the ad dialog settings returned by dialogads(packagename). The JSON keys all
 * carry the ADS_Dialog_ prefix, while two of the fields drop it. The status is kept as a raw
 * string for the caller to interpret.
 */
package com.elrorex.anime.Lists;

import com.google.gson.annotations.SerializedName;

public class dialogads {
    @SerializedName("ADS_Dialog_statut")
    private String ADS_Dialog_statut;

    public String getADS_Dialog_statut() {
        return ADS_Dialog_statut;
    }

    public void setADS_Dialog_statut(String ADS_Dialog_statut) {
        this.ADS_Dialog_statut = ADS_Dialog_statut;
    }

    /**
     * Reads the key ADS_Dialog_image into the field Image.
     */
    @SerializedName("ADS_Dialog_image")
    private String Image;

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    /**
     * Reads the key ADS_Dialog_url into the field url.
     */
    @SerializedName("ADS_Dialog_url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
