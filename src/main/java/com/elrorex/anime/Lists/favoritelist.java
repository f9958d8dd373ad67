/*
 * Read-only holder of one saved series: the constructor takes all eleven values at once, and the
 * getters only read them back, since there are no setters.
 */
package com.elrorex.anime.Lists;

// a row of the SQLite table 'list' (My list)
public class favoritelist {
    private int id;
    /**
     * Everything but id is kept as a String, including score, Like and view, so a caller has to
     * parse them if it needs numbers.
     */
    private String Titel, Image, desc, ReleaseData, score, Serieid, Like, view, gener, type;

    /**
     * The arguments are positional, and all but id share the type String, so swapping two of them
     * still compiles. Keep every call site in exactly this order.
     */
    public favoritelist(int id, String Titel, String Image, String desc, String ReleaseData, String score,
                        String Serieid, String Like, String view, String gener, String type) {
        this.id = id;
        this.Titel = Titel;
        this.Image = Image;
        this.desc = desc;
        this.ReleaseData = ReleaseData;
        this.score = score;
        this.Serieid = Serieid;
        this.Like = Like;
        this.view = view;
        this.gener = gener;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getTitel() {
        return Titel;
    }

    public String getImage() {
        return Image;
    }

    public String getDesc() {
        return desc;
    }

    public String getReleaseData() {
        return ReleaseData;
    }

    public String getScore() {
        return score;
    }

    public String getSerieid() {
        return Serieid;
    }

    public String getLike() {
        return Like;
    }

    public String getView() {
        return view;
    }

    public String getGener() {
        return gener;
    }

    public String getType() {
        return type;
    }
}
