/*
 * Carries one chat message in two layers: the annotated fields mirror the server's JSON keys, and
 * the transient fields hold per-row display state that the chat list toggles through setters.
 * isMineMessage compares the sender id with the signed-in user from Config to decide whose message
 * it is.
 */
package com.calvedex.baby_ru.model;

import android.content.Context;

import com.calvedex.baby_ru.app.Config;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.alrirex.model.UserObject;

/**
 * One message of a dialog, filled by Gson. create_time and timestamp are in seconds. The flags
 * below the server fields are the chat screen's own row state and are never sent.
 */
public class MessageObject {

    @SerializedName("id")
    private int id;
    @SerializedName("from_user_id")
    private long from_user_id;
    @SerializedName("to_user_id")
    private int to_user_id;
    @SerializedName("body")
    private String body;
    @SerializedName("text_array")
    private String[] text_array;
    /**
     * reference_array has no setter, so only deserialization fills it.
     */
    @SerializedName("reference_array")
    private ArrayList<ReferenceObject> reference_array;
    @SerializedName("create_time")
    private int create_time;
    @SerializedName("timestamp")
    private long timestamp;

    /**
     * transient keeps these out of Java serialization and, under Gson's default exclusion, out of
     * JSON too, so a freshly parsed message starts with a null path and all flags false.
     */
    private transient String pathToPhoto;
    private transient boolean showProgress;
    private transient boolean showError;
    private transient boolean selected;
    private transient boolean isDatePart;

    /**
     * True when the current user wrote the message; false for a guest.
     */
    public boolean isMineMessage(Context context) {
        // With no signed-in user the result is false, so every message shows as someone else's;
        // otherwise the sender id must equal the user's id.
        UserObject user = Config.getCurrentUser(context);
        return user != null && user.getId() == from_user_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setFromUserId(long from_user_id) {
        this.from_user_id = from_user_id;
    }

    public int getToUserId() {
        return to_user_id;
    }

    public void setToUserId(int to_user_id) {
        this.to_user_id = to_user_id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String[] getText_array() {
        return text_array;
    }

    public void setText_array(String[] text_array) {
        this.text_array = text_array;
    }

    public ArrayList<ReferenceObject> getReference_array() {
        return reference_array;
    }

    public int getCreateTime() {
        return create_time;
    }

    public void setCreateTime(int create_time) {
        this.create_time = create_time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPathToPhoto() {
        return pathToPhoto;
    }

    public void setPathToPhoto(String pathToPhoto) {
        this.pathToPhoto = pathToPhoto;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isShowError() {
        return showError;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDatePart() {
        return isDatePart;
    }

    public void setIsDatePart(boolean isDatePart) {
        this.isDatePart = isDatePart;
    }
}
