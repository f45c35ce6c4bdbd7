/*
 * Mutable user model with public fields that implements IUser by flattening its nested City and
 * Pregnancy objects: getCity gives an empty string when there is no city, and getPregnancyDate
 * gives 0 when there is no pregnancy.
 */
package org.alrirex.model;

import java.util.ArrayList;

public class User implements IUser {
    public long id;
    public ArrayList<Children> children;
    public String name;
    public boolean is_planning;
    public boolean is_pregnant;
    public City city;
    private boolean online;
    public String avatar;
    public Pregnancy pregnancy;


    @Override
    public long getId() {
        return id;
    }

    @Override
    public ArrayList<Children> getChildren() {
        return children;
    }

    @Override
    public String getCity() {
        return city==null ? "" : city.name;
    }

    /**
     * Always replaces the city with a new one, so setCity(null) makes getCity return null rather
     * than the empty string.
     */
    public void setCity(String city) {
        this.city = new City();
        this.city.name = city;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isPlanning() {
        return is_planning;
    }

    @Override
    public boolean isPregnant() {
        return is_pregnant;
    }

    @Override
    public long getPregnancyDate() {
        if (pregnancy == null) {
            return 0;
        } else {
            return pregnancy.date;
        }
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * Non-static inner class, so each instance is created through an enclosing User, as setCity
     * does for City.
     */
    public final class Pregnancy {
        public long date;
    }

    public final class City {
        public String name;
    }
}
