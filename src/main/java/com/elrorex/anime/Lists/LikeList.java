/*
 * Holds the single count returned by sendLike, sendDesLike and sendView, read from the JSON key
 * "Like".
 */
package com.elrorex.anime.Lists;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikeList {
    @Expose
    @SerializedName("Like")
    private int LikeCount;

    public int getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(int likeCount) {
        LikeCount = likeCount;
    }
}
