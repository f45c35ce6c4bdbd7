package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The author's status shown by a post: the child it speaks of.
 */
public class StatusObject implements Serializable {

    @SerializedName("child")
    private List<ChildShortInfoObject> child;

    public List<ChildShortInfoObject> getChild() {
        return child;
    }
}
