/*
 * A named group that holds a list of PostObjectBase items, itself being a PostObjectBase. isType
 * tells whether a type string is the group marker.
 */
package com.calvedex.baby_ru.model;

import java.io.Serializable;
import java.util.List;

/**
 * A group of communities (community_getfulllist) with its items.
 */
public class CommunityGroupObject extends PostObjectBase implements Serializable {

    private static final String TYPE = "group";

    private String name;
    private List<PostObjectBase> items;

    /**
     * Calls equals on the constant, so a null type gives false instead of throwing.
     */
    public static boolean isType(String type) {
        return TYPE.equals(type);
    }

    public String getName() {
        return name;
    }

    public List<PostObjectBase> getItems() {
        return items;
    }
}
