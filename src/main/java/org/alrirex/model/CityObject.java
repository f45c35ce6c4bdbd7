/*
 * A city as Gson reads it: id, name, the ids of its country and region, and its coordinates.
 * Serializable, so it can be passed inside an Intent or Bundle.
 */
package org.alrirex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityObject implements Serializable
{
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * The id is an int, but the country and region ids are longs. Those two can be set but not
     * read back.
     */
    @SerializedName("country_id")
    private long country_id;
    @SerializedName("region_id")
    private long region_id;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;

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

    public void setCountry_id(long country_id) {
        this.country_id = country_id;
    }

    public void setRegion_id(long region_id) {
        this.region_id = region_id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
