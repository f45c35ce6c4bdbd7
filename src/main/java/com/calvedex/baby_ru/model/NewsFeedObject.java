/*
 * Holds one friends' feed entry as read-only fields; type decides which of the optional fields
 * (post, photo, gallery, community, child, comment) an entry fills, and those not sent stay null
 * or zero. Being Serializable, an entry is written out with everything it references, so
 * UserObject and the list elements must also be Serializable.
 */
package com.calvedex.baby_ru.model;

import java.io.Serializable;
import java.util.List;

import org.alrirex.model.UserObject;

/**
 * An entry of the friends' feed (user_friendfeed); type tells what happened (20: friend added).
 */
public class NewsFeedObject implements Serializable {

    private int type;
    private long date;
    private UserObject user;
    private UserObject friend;
    private String title;
    private String text;
    private String post_title;
    private String photo_title;
    private String photo_img;
    /**
     * post_images holds plain image address strings, while gallery_images wraps each address in a
     * GalleryPhotoObject read through getUrl().
     */
    private List<String> post_images;
    private List<GalleryPhotoObject> gallery_images;
    private String community_title;
    private String community_avatar;
    private String child_name;
    private String child_age;
    /**
     * comment_id is a primitive, so an entry without a comment reads 0 rather than null.
     */
    private long comment_id;
    private List<ReferenceObject> reference_array;

    public int getType() {
        return type;
    }

    public long getDate() {
        return date;
    }

    public UserObject getUser() {
        return user;
    }

    public UserObject getFriend() {
        return friend;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getPost_title() {
        return post_title;
    }

    public String getPhoto_title() {
        return photo_title;
    }

    public String getPhoto_img() {
        return photo_img;
    }

    public List<String> getPost_images() {
        return post_images;
    }

    public List<GalleryPhotoObject> getGallery_images() {
        return gallery_images;
    }

    public String getCommunity_title() {
        return community_title;
    }

    public String getCommunity_avatar() {
        return community_avatar;
    }

    public String getChild_name() {
        return child_name;
    }

    public String getChild_age() {
        return child_age;
    }

    public long getComment_id() {
        return comment_id;
    }

    public List<ReferenceObject> getReference_array() {
        return reference_array;
    }
}
