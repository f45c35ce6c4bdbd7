/*
 * Holds the criteria for finding friends: coordinates, status, district, an eko code, age, nearby
 * and my-city flags, and a location. It defines value equality over all nine fields, and builds
 * hashCode from the same nine fields so that equal filters also hash alike. Every other member is
 * a plain getter or setter with no validation.
 */
package com.calvedex.baby_ru.model;

import java.io.Serializable;

import org.alrirex.model.CountryObject;

public class FilterFindFriendsObject implements Serializable {
    private double latitude;
    private double longitude;
    /**
     * Initial values are statusId 0, eko -1, userAge 0 and no district or location. latitude,
     * longitude and isNearby start at the Java defaults 0.0 and false.
     */
    private int statusId = 0;
    private CountryObject district = null;
    private int eko = -1;
    private int userAge = 0;
    private boolean isNearby;
    private boolean isMyCity = false;
    private LocationObject location = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FilterFindFriendsObject that = (FilterFindFriendsObject) o;

        if (statusId != that.statusId) return false;
        if (eko != that.eko) return false;
        if (userAge != that.userAge) return false;
        if (isMyCity != that.isMyCity) return false;
        if (isNearby != that.isNearby) return false;
        // Double.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0; this
        // matches the doubleToLongBits values used in hashCode.
        if (Double.compare(that.latitude, latitude) != 0) return false;
        if (Double.compare(that.longitude, longitude) != 0) return false;
        // District is compared with its own equals, and two nulls count as equal.
        if (district != null ? !district.equals(that.district) : that.district != null)
            return false;
        // The double negation returns true when both locations are null, or when
        // location.equals(that.location) is true.
        return !(location != null ? !location.equals(that.location) : that.location != null);

    }

    @Override
    public int hashCode() {
        // Uses the usual multiplier of 31 over exactly the fields that equals checks. The order of
        // fields differs from equals, which changes the hash value but not whether equal objects
        // agree.
        int result;
        long temp;
        result = statusId;
        result = 31 * result + (district != null ? district.hashCode() : 0);
        result = 31 * result + eko;
        result = 31 * result + userAge;
        result = 31 * result + (isMyCity ? 1 : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (isNearby ? 1 : 0);
        // Folds the 64-bit pattern of the double into an int by XOR of its high and low halves.
        // For example, 0.0 gives 0, and 1.0 (bits 0x3FF0000000000000) gives 0x3FF00000.
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    public CountryObject getDistrict() {
        return district;
    }

    public int getEko() {
        return eko;
    }

    public double getLatitude() {
        return latitude;
    }

    public LocationObject getLocation() {
        return location;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getStatusId() {
        return statusId;
    }

    public int getUserAge() {
        return userAge;
    }

    public boolean isMyCity() {
        return isMyCity;
    }

    public boolean isNearby() {
        return isNearby;
    }

    public void setDistrict(CountryObject district) {
        this.district = district;
    }

    public void setEko(int eko) {
        this.eko = eko;
    }

    public void setIsMyCity(boolean isMyCity) {
        this.isMyCity = isMyCity;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocation(LocationObject location) {
        this.location = location;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setNearby(boolean nearby) {
        isNearby = nearby;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }
}
