/*
 * Gson model pairing an integer series id with an integer "Video" value, both readable and
 * settable after parsing.
 */
package com.elrorex.anime.Lists;

import com.google.gson.annotations.SerializedName;

public class Moviesvideo {
    @SerializedName("SerieID")
    private int SerieID;

    public int getSerieID(){
        return SerieID;
    }

    public void setSerieID(int SerieID){
        this.SerieID = SerieID;
    }

    @SerializedName("Video")
    private int Video;

    public int getVideo() {
        return Video;
    }

    public void setVideo(int video) {
        Video = video;
    }
}
