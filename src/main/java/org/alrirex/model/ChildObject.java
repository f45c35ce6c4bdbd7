/*
 * Holds a child's profile as Gson reads it. Each SerializedName maps a snake_case JSON key to the
 * field of the same name. Being Serializable, it can be put into an Intent or Bundle whole.
 * Birthday is kept both as seconds and as separate day, month and year fields, and each of these
 * has its own setter.
 */
package org.alrirex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChildObject implements Serializable
{
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("lovely_name")
    private String lovely_name;
    @SerializedName("about")
    private String about;
    @SerializedName("sex")
    private String sex;
    /**
     * In seconds.
     */
    @SerializedName("birthday")
    private long birthday;
    @SerializedName("day")
    private int day;
    @SerializedName("month")
    private int month;
    @SerializedName("year")
    private int year;
    /**
     * An int flag taken from JSON as is, and returned unchanged by its getter.
     */
    @SerializedName("has_avatar")
    private int has_avatar;
    @SerializedName("avatar_90x90")
    private String avatar_90x90;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLovely_name() {
        return lovely_name;
    }

    public String getAbout() {
        return about;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    /**
     * The value is kept as given, so callers must pass seconds to match the field.
     */
    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    /**
     * Day and month can be set but have no getters. Only year and birthday can be read back.
     */
    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getHas_avatar() {
        return has_avatar;
    }

    public String getAvatar_90x90() {
        return avatar_90x90;
    }

    public void setAvatar_90x90(String avatar_90x90) {
        this.avatar_90x90 = avatar_90x90;
    }
}
