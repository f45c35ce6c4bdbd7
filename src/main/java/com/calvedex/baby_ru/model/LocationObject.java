/*
 * Holds a place picked from the geo suggestions as four read-only values with value equality, so
 * two suggestions with the same ids and name count as one in lists and hash-based collections.
 */
package com.calvedex.baby_ru.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A place found by user_suggest_geo: city, region and country.
 */
public class LocationObject implements Serializable {

    private long cityId;
    private String cityName;
    private long countryId;
    private int regionId;

    public long getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public long getCountryId() {
        return countryId;
    }

    public int getRegionId() {
        return regionId;
    }

    /**
     * Compares all four fields, cityName null-safely; instanceof also accepts subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationObject)) return false;
        LocationObject that = (LocationObject) o;
        return cityId == that.cityId && countryId == that.countryId && regionId == that.regionId
                && Objects.equals(cityName, that.cityName);
    }

    /**
     * Hashes the same four fields that equals compares, so equal places share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(cityId, cityName, countryId, regionId);
    }
}
