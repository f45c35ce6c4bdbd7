package com.calvedex.baby_ru.model;

import java.io.Serializable;

/**
 * The status of the author when the post was written.
 */
public class StatusObject implements Serializable {

    private ChildShortInfoObject child;

    public ChildShortInfoObject getChild() {
        return child;
    }
}
