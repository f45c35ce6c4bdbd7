package com.calvedex.baby_ru.model;

import android.content.Context;

import com.calvedex.baby_ru.R;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Status shown by the calendar: 0 planning, 1 pregnant (week and day), 2 mother (child age text,
 * and the child to add: name, gender, birth time).
 */
public class UserStatusModel implements Serializable {

    private int status;
    private int week;
    private int day;
    private String child_age;
    private boolean isChildExist;
    private String childName;
    private String childGender;
    private long childBirthMillis;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isPlanning() {
        return status == 0;
    }

    public boolean isPregnant() {
        return status == 1;
    }

    public boolean isMother() {
        return status == 2;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getChild_age() {
        return child_age;
    }

    public void setChildAge(String childAge) {
        this.child_age = childAge;
    }

    public boolean isChildExist() {
        return isChildExist;
    }

    public void setIsChildExist(boolean isChildExist) {
        this.isChildExist = isChildExist;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getChildGender() {
        return childGender;
    }

    public void setChildGender(String childGender) {
        this.childGender = childGender;
    }

    public long getChildBirthMillis() {
        return childBirthMillis;
    }

    public void setChildBirthMillis(long childBirthMillis) {
        this.childBirthMillis = childBirthMillis;
    }

    /**
     * The child's age as the calendar links name it ("child/week/3/", "child/month/5/",
     * "child/year/2/" for the year labels 1 to 4 of R.array.tutorial_child_age, as the mycalendar
     * deep links read) and as a title; null when the age text is none of these.
     */
    public String[] getChildAgeInUrlFormat(Context context) {
        if (child_age == null)
            return null;
        if (child_age.equals(context.getString(R.string.newborn)))
            return new String[]{"child/week/0/", child_age};

        String[] ages = context.getResources().getStringArray(R.array.tutorial_child_age);
        for (int i = 21; i <= 24; i++) {
            if (ages[i].equals(child_age))
                return new String[]{"child/year/" + (i - 20) + "/", child_age};
        }

        Matcher number = Pattern.compile("\\d+").matcher(child_age);
        if (!number.find())
            return null;
        String unit = child_age.contains(context.getString(R.string.weeks_short)) ? "week" : "month";
        return new String[]{"child/" + unit + "/" + number.group() + "/", child_age};
    }
}
