/*
 * Holds calendar field names with their default values, and maps a notification type to a numeric
 * status: PREGNANCY gives 1, CHILD gives 2, and any other type or null gives 0.
 */
package com.calvedex.baby_ru.controllers;

import com.calvedex.baby_ru.model.NotificationsTypeEnum;

public class ControllerCalendar {

    public static final String FIELD_WEEK = "week";
    public static final String FIELD_BLOCK = "block";
    public static final String FIELD_AREA = "area";

    public static final int WEEK_DEFAULT = 0;
    public static final String BLOCK_DEFAULT = "0";
    public static final String AREA_DEFAULT = "";

    public static int getStatus(NotificationsTypeEnum type) {
        if (type == NotificationsTypeEnum.PREGNANCY) return 1;
        if (type == NotificationsTypeEnum.CHILD) return 2;
        return 0;
    }

}
