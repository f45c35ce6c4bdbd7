/*
 * Exposes a comment author and a timestamp through getters only. The class never assigns either
 * field, so a bare instance holds null and 0.
 */
package com.calvedex.baby_ru.model;

import java.io.Serializable;

import org.alrirex.model.UserObject;

/**
 * The comment a comment answers.
 */
public class AscendantCommentObject implements Serializable {

    private UserObject user;
    private long timestamp;

    public UserObject getUser() {
        return user;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
