/*
 * Gson model for one video server of an episode as returned by getServers. It ties a server's
 * integer id to its video URL, episode number, season and series id. Apart from the id, every
 * field is a String.
 */
package com.elrorex.anime.Lists;

import com.google.gson.annotations.SerializedName;

public class serverList {
    @SerializedName("ID")
    int Id;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * The video address as sent by the server, without validation.
     */
    @SerializedName("vdurl")
    String vdurl;

    public String getVdurl() {
        return vdurl;
    }

    public void setVdurl(String vdurl) {
        this.vdurl = vdurl;
    }

    /**
     * Text episode number, the same value passed as eppnum in getServers.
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
     * Season read from the JSON key "Saison".
     */
    @SerializedName("Saison")
    String Saison;

    public String getSaison() {
        return Saison;
    }

    public void setSaison(String saison) {
        Saison = saison;
    }

    @SerializedName("SerieID")
    String SerieID;

    public String getSerieID() {
        return SerieID;
    }

    public void setSerieID(String serieID) {
        SerieID = serieID;
    }
}
