/*
 * Holds the day, month, year and week parts of a child's age plus a sex string, all read-only. The
 * class assigns none of them, so a bare instance holds zeros and null.
 */
package com.calvedex.baby_ru.model;

import java.io.Serializable;

/**
 * The age and sex ("m" or "f") of a child.
 */
public class ChildShortInfoObject implements Serializable {

    private int day;
    private int month;
    private int year;
    private int week;
    private String sex;

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public int getWeek() {
        return week;
    }

    public String getSex() {
        return sex;
    }
}
