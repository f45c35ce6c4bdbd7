/*
 * Holds a bookmark folder's id, title, class name and item count, plus a checked flag. The id,
 * title and class name have setters, while the count can only be read.
 */
package com.calvedex.baby_ru.model;

import java.io.Serializable;

/**
 * A bookmark folder; class name "user" marks the folders the user made.
 */
public class BookmarkFolderObject implements Serializable {

    private int id;
    private String title;
    private String className;
    private int count;
    /**
     * Transient, so Java serialization and Gson's default settings both skip it. A folder that is
     * read back starts unchecked, and the flag never leaves this side.
     */
    private transient boolean isChecked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getCount() {
        return count;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
