/*
 * Gson model for one anime or movie entry returned by the ApiInterface list calls, such as the
 * search and release-year queries. Each @SerializedName maps a JSON key to a private field, which
 * callers can only read through its getter. Apart from id, every field is a String, including
 * score, Like and view, so any numeric use means parsing at the call site. Keys missing from the
 * JSON leave their fields null, or 0 for id.
 */
package com.elrorex.anime.Lists;

import com.google.gson.annotations.SerializedName;

public class AnimeList {

    /**
     * Gson accepts a number or a numeric string here; a non-numeric value makes parsing fail.
     */
    @SerializedName("ID")
    private int id;

    public int getId() {
        return id;
    }

    /**
     * The JSON key is spelled "Titel" while the field and getter use Title.
     */
    @SerializedName("Titel")
    private String Title;

    public String getTitle() {
        return Title;
    }

    @SerializedName("Image")
    private String Image;

    public String getImage() {
        return Image;
    }

    @SerializedName("desc")
    private String desc;

    public String getDesc() {
        return desc;
    }

    @SerializedName("poster")
    private String poster;

    public String getPoster() {
        return poster;
    }

    @SerializedName("ReleaseData")
    private String ReleaseData;

    public String getReleaseData() {
        return ReleaseData;
    }

    @SerializedName("score")
    private String score;

    public String getScore() {
        return score;
    }

    @SerializedName("uservote")
    private String uservote;

    public String getUservote() {
        return uservote;
    }

    @SerializedName("Serieid")
    private String Serieid;

    public String getSerieid() {
        return Serieid;
    }

    @SerializedName("Like")
    private String Like;

    public String getLike() {
        return Like;
    }

    @SerializedName("view")
    private String view;

    public String getView() {
        return view;
    }

    @SerializedName("Deslike")
    private String Deslike;

    public String getDeslike() {
        return Deslike;
    }

    @SerializedName("gener")
    private String gener;

    public String getGener() {
        return gener;
    }

    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }
    /**
     * The JSON key "Othername" differs in case from the OtherName field.
     */
    @SerializedName("Othername")
    private String OtherName;

    public String getOtherName() {
        return OtherName;
    }
}
