package com.calvedex.baby_ru.model;

import java.io.Serializable;
import java.util.List;

/**
 * A group of communities (community_getfulllist) with its items.
 */
public class CommunityGroupObject extends PostObjectBase implements Serializable {

    private String name;
    private List<PostObjectBase> items;

    public String getName() {
        return name;
    }

    public List<PostObjectBase> getItems() {
        return items;
    }
}
