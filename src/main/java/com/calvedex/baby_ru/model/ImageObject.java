/*
 * Models one image as Gson reads it from JSON by the annotated key names, extending the shared
 * photo base type and usable with Java serialization. Every member is a plain getter or setter
 * with no checks and no derived values. Numeric fields therefore stay 0, booleans false and
 * strings null whenever the JSON omits their key. It carries three address fields, url,
 * image_preview and image_src, and never chooses between them itself.
 */
package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageObject extends BasePhotoObject implements Serializable {
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    /**
     * The JSON key "descr" fills this field, while the getter and setter use the name description.
     */
    @SerializedName("descr")
    private String description;
    @SerializedName("url")
    private String url;
    @SerializedName("rating")
    private int rating;
    @SerializedName("rating_qty")
    private int rating_qty;
    /**
     * Read as a long, while the similarly time-like last_commented is an int; neither is converted
     * or checked here.
     */
    @SerializedName("uploaded")
    private long uploaded;
    @SerializedName("image_preview")
    private String image_preview;
    @SerializedName("image_src")
    private String image_src;
    @SerializedName("views")
    private int views;
    @SerializedName("comment_qty")
    private int comment_qty;
    @SerializedName("access")
    private int access;
    @SerializedName("last_commented")
    private int last_commented;
    /**
     * The JSON key is_liked maps to the accessors isIs_liked and setIs_liked.
     */
    @SerializedName("is_liked")
    private boolean is_liked;
    /**
     * Width and height hold whatever the JSON supplies; nothing checks that they are positive or
     * that they match the image behind image_src.
     */
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;

    public int getAccess() {
        return access;
    }

    public int getComment_qty() {
        return comment_qty;
    }

    public String getDescription() {
        return description;
    }

    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getImage_preview() {
        return image_preview;
    }

    public String getImage_src() {
        return image_src;
    }

    public int getLast_commented() {
        return last_commented;
    }

    public String getName() {
        return name;
    }

    public int getRating() {
        return rating;
    }

    public int getRating_qty() {
        return rating_qty;
    }

    public long getUploaded() {
        return uploaded;
    }

    public String getUrl() {
        return url;
    }

    public int getViews() {
        return views;
    }

    public int getWidth() {
        return width;
    }

    public boolean isIs_liked() {
        return is_liked;
    }

    public void setAccess(int access) {
        this.access = access;
    }

    public void setComment_qty(int comment_qty) {
        this.comment_qty = comment_qty;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage_preview(String image_preview) {
        this.image_preview = image_preview;
    }

    public void setImage_src(String image_src) {
        this.image_src = image_src;
    }

    public void setIs_liked(boolean is_liked) {
        this.is_liked = is_liked;
    }

    public void setLast_commented(int last_commented) {
        this.last_commented = last_commented;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setRating_qty(int rating_qty) {
        this.rating_qty = rating_qty;
    }

    public void setUploaded(long uploaded) {
        this.uploaded = uploaded;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
