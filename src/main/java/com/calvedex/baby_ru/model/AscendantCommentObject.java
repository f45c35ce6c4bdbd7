package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.alrirex.model.UserObject;

/**
 * The comment an answer replies to: its author and time.
 */
public class AscendantCommentObject implements Serializable {

    @SerializedName("user")
    private UserObject user;
    @SerializedName("timestamp")
    private long timestamp;

    public UserObject getUser() {
        return user;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
