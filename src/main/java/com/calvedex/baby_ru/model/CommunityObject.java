/*
 * A community's id, title, text, image, cover, post and user counts, joined state and a search
 * string, with getters for all but the search string. Gson's SerializedName maps the JSON keys
 * group_id and joined onto the fields groupid and isJoined.
 */
package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A community (the server marks it with group_id).
 */
public class CommunityObject extends PostObjectBase implements Serializable {

    @SerializedName("group_id")
    private int groupid;
    private String title;
    private String text;
    private String image;
    private String cover;
    private int posts_count;
    private int users_count;
    @SerializedName("joined")
    private boolean isJoined;
    /**
     * Transient, so Gson and Java serialization skip it. It is never filled from the server's JSON
     * and exists only on this side.
     */
    private transient String searchString;

    public int getGroupid() {
        return groupid;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getCover() {
        return cover;
    }

    public int getPosts_count() {
        return posts_count;
    }

    public int getUsers_count() {
        return users_count;
    }

    public boolean isJoined() {
        return isJoined;
    }

    /**
     * Changes the joined state in place. Gson would write it under the key joined.
     */
    public void setIsJoined(boolean isJoined) {
        this.isJoined = isJoined;
    }

    /**
     * The search the community list was found by.
     */
    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }
}
