/*
 * Gson model for one entry of the ad list from adslist: a name, an image and a link, stored as the
 * strings the server sends.
 */
package com.elrorex.anime.Lists;

import com.google.gson.annotations.SerializedName;

public class adslistada {
    @SerializedName("Name")
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @SerializedName("Image")
    private String Image;

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    @SerializedName("Link")
    private String Link;

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }
}
