package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A place found by the location search: a city with its region and country.
 */
public class LocationObject implements Serializable {

    @SerializedName("city_id")
    private int cityId;
    @SerializedName("city_name")
    private String cityName;
    @SerializedName("country_id")
    private int countryId;
    @SerializedName("region_id")
    private int regionId;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getRegionId() {
        return regionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocationObject that = (LocationObject) o;
        return cityId == that.cityId && countryId == that.countryId && regionId == that.regionId;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * cityId + countryId) + regionId;
    }
}
