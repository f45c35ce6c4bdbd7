/*
 * Read-only IUser model with a nested city object; it has no constructor or setters, so its fields
 * keep their defaults unless set by reflection.
 */
package org.alrirex.model;

import java.util.ArrayList;

public class CommentUser implements IUser {
    private String avatar_90x90;
    private ArrayList<Children> children;
    private long id;
    private long child_birthday;
    private String name;
    private boolean pregnant;
    private boolean planning;
    private UserCity city_obj;
    private boolean mother;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public ArrayList<Children> getChildren() {
        return children;
    }

    /**
     * Returns null when there is no city, unlike getCity, which returns an empty string.
     */
    public String getCityName() {
        return city_obj == null ? null : city_obj.name;
    }

    @Override
    public String getCity() {
        return city_obj == null ? "" : city_obj.name;
    }

    @Override
    public String getAvatar() {
        return avatar_90x90;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isPlanning() {
        return planning;
    }

    @Override
    public boolean isPregnant() {
        return pregnant;
    }

    /**
     * The pregnancy date is read from the child_birthday field.
     */
    @Override
    public long getPregnancyDate() {
        return child_birthday;
    }


    private class UserCity {
        public String name;
    }
}
