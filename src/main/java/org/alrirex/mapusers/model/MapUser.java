/*
 * A user shown on the map: id, name, avatar, distance, online flag and coordinates, with no
 * setters. Position comes out as a LatLng for the map, and a lazily made random UUID identifies
 * the user's marker.
 */
package org.alrirex.mapusers.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.UUID;

/**
 * Пользователь, находящийся на карте.
 */
public class MapUser {

    private int id;
    private String name;
    private String avatar;
    private float distance;
    private boolean online;
    private float latitude;
    private float longitude;

    /**
     * Идентификатор маркера пользователя; создается при первом обращении.
     */
    private String uuid;

    /**
     * Builds a new LatLng on each call, widening the stored float coordinates to double.
     */
    public LatLng getLatLng() {
        return new LatLng(this.latitude, this.longitude);
    }

    public String getUUID() {
        // The UUID is made on the first call and reused afterward, so it stays the same for the
        // life of this object but differs between two objects for the same id.
        if (this.uuid == null) {
            this.uuid = UUID.randomUUID().toString();
        }

        return uuid;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Расстояние до пользователя в километрах.
     */
    public float getDistance() {
        return distance;
    }

    public boolean isOnline() {
        return online;
    }
}
