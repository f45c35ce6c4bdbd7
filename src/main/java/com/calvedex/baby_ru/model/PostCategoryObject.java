package com.calvedex.baby_ru.model;

import java.io.Serializable;

/**
 * A post category of a community.
 */
public class PostCategoryObject implements Serializable {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
