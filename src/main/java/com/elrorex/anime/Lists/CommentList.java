/*
 * Holds one comment as Gson reads it from JSON, filling the fields from the keys "Comment" and
 * "Date".
 */
package com.elrorex.anime.Lists;

import com.google.gson.annotations.SerializedName;

public class CommentList {
    @SerializedName("Comment")
    private String Comment;

    public String getComment() {
        return Comment;
    }

    @SerializedName("Date")
    private String Date;

    public String getDate() {
        return Date;
    }
}
