package org.alrirex.auth.model;

import java.util.UUID;

/**
 * A child entered during registration. The id is made here, since the cache finds children by it
 * and nobody else sets one.
 */
public class ChildAuth {

    private String id;
    private String name;
    private int gender;
    private long birthday;
    private String photo;

    public ChildAuth() {
        this.id = UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
