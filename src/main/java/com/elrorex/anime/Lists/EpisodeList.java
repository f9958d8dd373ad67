/*
 * Gson model for one episode as returned by getLastEpisode, getEpisodesBySerieID and
 * getEpisodeByMovieId. Unlike AnimeList it has setters, so callers can change values after
 * parsing. View and Like are ints, while Deslike, eppnum and the series id stay Strings.
 */
package com.elrorex.anime.Lists;

import com.google.gson.annotations.SerializedName;

public class EpisodeList {
    @SerializedName("type")
    String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @SerializedName("ID")
    int ID;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    @SerializedName("Titel")
    String Titel;

    public String getTitel() {
        return Titel;
    }

    public void setTitel(String titel) {
        Titel = titel;
    }

    /**
     * The series id is kept as a String, matching the String argument getEpisodesBySerieID takes.
     */
    @SerializedName("SerieID")
    String SerieID;

    public String getSerieID() {
        return SerieID;
    }

    public void setSerieID(String serieID) {
        SerieID = serieID;
    }

    /**
     * The episode number is text, the same form getServers and sendReport send back.
     */
    @SerializedName("eppnum")
    String eppnum;

    public String getEppnum() {
        return eppnum;
    }

    public void setEppnum(String eppnum) {
        this.eppnum = eppnum;
    }

    /**
     * Kept as the raw string from the server, with no date parsing.
     */
    @SerializedName("Date")
    String Date;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    @SerializedName("Image")
    String Image;

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    /**
     * A View or Like value that is not a number makes Gson fail to parse the whole response.
     */
    @SerializedName("View")
    int View;

    public int getView() {
        return View;
    }

    public void setView(int view) {
        View = view;
    }

    @SerializedName("Like")
    int Like;

    public int getLike() {
        return Like;
    }

    public void setLike(int like) {
        Like = like;
    }

    @SerializedName("Deslike")
    String Deslike;

    public String getDeslike() {
        return Deslike;
    }

    public void setDeslike(String deslike) {
        Deslike = deslike;
    }
}
