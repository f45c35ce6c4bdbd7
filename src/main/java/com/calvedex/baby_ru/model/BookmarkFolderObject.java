package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A bookmark folder; className "user" marks the folders the user made.
 */
public class BookmarkFolderObject implements Serializable {

    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title;
    @SerializedName("className")
    private String className;
    @SerializedName("count")
    private int count;
    private transient boolean isChecked;

    public String getClassName() {
        return className;
    }

    public int getCount() {
        return count;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
