package com.calvedex.baby_ru.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The status of the author when the post was written.
 */
public class StatusObject implements Serializable {

    private ArrayList<ChildShortInfoObject> child;

    public ArrayList<ChildShortInfoObject> getChild() {
        return child;
    }
}
