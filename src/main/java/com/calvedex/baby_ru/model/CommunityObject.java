package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A community; the server sends one as a list item with a group_id.
 */
public class CommunityObject extends PostObjectBase implements Serializable {

    @SerializedName("groupid")
    private int groupid;
    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;
    @SerializedName("image")
    private String image;
    @SerializedName("cover")
    private String cover;
    @SerializedName("posts_count")
    private int posts_count;
    @SerializedName("users_count")
    private int users_count;
    @SerializedName("is_joined")
    private boolean is_joined;
    private transient String searchString;

    public String getCover() {
        return cover;
    }

    public int getGroupid() {
        return groupid;
    }

    public String getImage() {
        return image;
    }

    public int getPosts_count() {
        return posts_count;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public int getUsers_count() {
        return users_count;
    }

    public boolean isJoined() {
        return is_joined;
    }

    public void setIsJoined(boolean is_joined) {
        this.is_joined = is_joined;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }
}
