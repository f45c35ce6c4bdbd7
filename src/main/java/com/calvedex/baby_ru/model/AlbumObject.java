/*
 * Gson-mapped holder for an album record: each field is bound to a JSON key by its
 * @SerializedName, so renaming a Java field is harmless but editing an annotation string changes
 * which key is read and written. No constructor is declared, so the implicit no-arg one is used
 * and fields start at 0 or null. Every accessor is a plain get/set pair with no checks.
 */
package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

public class AlbumObject {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("descr")
    private String description;
    /**
     * added and last_updated are ints; when the JSON lacks the key Gson leaves 0.
     */
    @SerializedName("added")
    private int added;
    @SerializedName("last_updated")
    private int last_updated;
    @SerializedName("photos_qty")
    private int photos_qty;
    @SerializedName("cover_img")
    private String cover_img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getAdded() {
        return added;
    }

    public void setAdded(int added) {
        this.added = added;
    }

    public int getLast_updated() {
        return last_updated;
    }

    public void setLast_updated(int last_updated) {
        this.last_updated = last_updated;
    }

    public int getPhotos_qty() {
        return photos_qty;
    }

    public void setPhotos_qty(int photos_qty) {
        this.photos_qty = photos_qty;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

}
