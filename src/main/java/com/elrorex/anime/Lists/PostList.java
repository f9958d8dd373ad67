/*
 * Gson model for one post from getPosts: an id, a title, an image and the post text, each with a
 * getter and a setter.
 */
package com.elrorex.anime.Lists;

import com.google.gson.annotations.SerializedName;

public class PostList {
    /**
     * JSON "id" fills PostId and "Titel" fills Title.
     */
    @SerializedName("id") int PostId;

    public int getPostId() {
        return PostId;
    }

    public void setPostId(int postId) {
        PostId = postId;
    }

    @SerializedName("Titel") String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @SerializedName("Image") String Image;

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    /**
     * The post body as sent, with no formatting applied here.
     */
    @SerializedName("Post") String Post;

    public String getPost() {
        return Post;
    }

    public void setPost(String post) {
        Post = post;
    }
}
