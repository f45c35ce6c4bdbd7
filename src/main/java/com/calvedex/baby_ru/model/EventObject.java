package com.calvedex.baby_ru.model;

import java.io.Serializable;

import org.alrirex.model.UserObject;

/**
 * An entry of the notifications list (user_getevents). type tells what happened (see
 * NotificationsAdapter.getItemViewType), data holds what the row shows, reference what it opens.
 */
public class EventObject implements Serializable {

    private long id;
    private int type;
    private long timestamp;
    private boolean is_read;
    private UserObject user;
    private long from_user_id;
    private Integer event_item_id;
    private Data data;
    private ReferenceObject reference;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isRead() {
        return is_read;
    }

    public UserObject getUser() {
        return user;
    }

    public long getFrom_user_id() {
        return from_user_id;
    }

    public Integer getEvent_item_id() {
        return event_item_id;
    }

    public Data getData() {
        return data;
    }

    public ReferenceObject getReference() {
        return reference;
    }

    /**
     * What the row shows: a post, photo or community title, its picture, a text and a link.
     */
    public static class Data implements Serializable {
        private String title;
        private String text;
        private String src;
        private String avatar;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getSrc() {
            return src;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUrl() {
            return url;
        }
    }
}
