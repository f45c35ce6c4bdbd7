package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A child in short: birth date, week and sex code.
 */
public class ChildShortInfoObject implements Serializable {

    @SerializedName("day")
    private int day;
    @SerializedName("month")
    private int month;
    @SerializedName("year")
    private int year;
    @SerializedName("week")
    private int week;
    @SerializedName("sex")
    private String sex;

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public String getSex() {
        return sex;
    }

    public int getWeek() {
        return week;
    }

    public int getYear() {
        return year;
    }
}
