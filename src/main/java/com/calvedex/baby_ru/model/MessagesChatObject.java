/*
 * Gson-mapped summary of a message thread: ids, counts, a timestamp, the other user and the last
 * message, each bound to its annotated JSON key. No constructor is declared and the class is not
 * Serializable. Every accessor is a plain get/set with no checks, so unread_count is not kept in
 * step with count.
 */
package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import org.alrirex.model.UserObject;

public class MessagesChatObject {

    @SerializedName("thread_id")
    private int thread_id;
    @SerializedName("buddy_id")
    private int buddy_id;
    @SerializedName("count")
    private int count;
    @SerializedName("unread_count")
    private int unread_count;
    /**
     * Kept as int; the shown code gives the value no units.
     */
    @SerializedName("timestamp")
    private int timestamp;
    /**
     * This is org.alrirex.model.UserObject from the import, not the UserObject in this package; a
     * single-type import shadows same-package types, so changing the import changes which class
     * Gson builds.
     */
    @SerializedName("buddy_obj")
    private UserObject buddy_obj;
    @SerializedName("last_message")
    private MessageObject last_message;

    public int getThread_id() {
        return thread_id;
    }

    public void setThread_id(int thread_id) {
        this.thread_id = thread_id;
    }

    public int getBuddy_id() {
        return buddy_id;
    }

    public void setBuddy_id(int buddy_id) {
        this.buddy_id = buddy_id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public UserObject getBuddy_obj() {
        return buddy_obj;
    }

    public void setBuddy_obj(UserObject buddy_obj) {
        this.buddy_obj = buddy_obj;
    }

    public MessageObject getLast_message() {
        return last_message;
    }

    public void setLast_message(MessageObject last_message) {
        this.last_message = last_message;
    }
}
