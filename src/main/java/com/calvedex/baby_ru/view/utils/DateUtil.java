/*
 * Counts whole days, weeks or months between two dates after cutting both to local midnight in the
 * system time zone, and handles results outside a fixed range. Out of range days and months become
 * their maxima, while out of range weeks become -1. A map of date formatters keyed by their
 * pattern is built once at class load.
 */
package com.calvedex.baby_ru.view.utils;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class DateUtil {

    /**
     * Both dates must be non-null. A negative span (endDate before startDate) and a span over 280
     * days both return 280.
     */
    public static int getDaysCountBetween(Date startDate, Date endDate) {

        int daysBetween = (int) ChronoUnit.DAYS.between(getLocalDate(startDate.getTime()),
                getLocalDate(endDate.getTime()));

        if (daysBetween < 0 || daysBetween > MAX_DAYS_COUNT) {
            daysBetween = MAX_DAYS_COUNT;
        }

        return daysBetween;
    }

    public static int getWeeksCountBetween(Date startDate, Date endDate) {

        int weekBetween = (int) ChronoUnit.WEEKS.between(getLocalDate(startDate.getTime()),
                getLocalDate(endDate.getTime()));

        // Out of range yields -1 here, not the maximum: 20 days apart gives 2, but 300 days gives
        // 42 and so -1.
        if (weekBetween < 0 || weekBetween > MAX_PERIODS_COUNT) {
            weekBetween = -1;
        }

        return weekBetween;
    }

    /**
     * Only complete months count, so January 10 to February 9 is 0 and to February 10 is 1;
     * negative results or results over 9 return 9.
     */
    public static int getMonthsCountBetween(Date startDate, Date endDate) {

        int months = (int) ChronoUnit.MONTHS.between(getLocalDate(startDate.getTime()),
                getLocalDate(endDate.getTime()));

        if (months < 0 || months > MAX_MONTHS_COUNT) {
            months = MAX_MONTHS_COUNT;
        }

        return months;
    }

    /**
     * Dropping the time of day makes 23:00 on one day and 01:00 on the next count as one day
     * apart.
     */
    public static LocalDateTime getLocalDate(long milliseconds) {
        LocalDate localDate = Instant
                .ofEpochMilli(milliseconds)
                .atZone(ZoneId.systemDefault())
                .toLocalDate();
        return LocalDateTime.of(localDate, LocalTime.MIDNIGHT);
    }

    private interface DateFormatPatterns {

        String hh_mm_a = "hh:mm a";
        String HH_mm = "HH:mm";
        String E = "E";
        String d_MMM = "d MMM";
    }

    /**
     * Formatters use the locale current at class load and are reused afterwards.
     */
    private static final HashMap<String, SimpleDateFormat> dateFormats = new HashMap<>();

    static {
        dateFormats.put(DateUtil.DateFormatPatterns.hh_mm_a, new SimpleDateFormat(DateUtil.DateFormatPatterns.hh_mm_a, Locale.getDefault()));
        dateFormats.put(DateUtil.DateFormatPatterns.HH_mm, new SimpleDateFormat(DateUtil.DateFormatPatterns.HH_mm, Locale.getDefault()));
        dateFormats.put(DateUtil.DateFormatPatterns.E, new SimpleDateFormat(DateUtil.DateFormatPatterns.E, Locale.getDefault()));
        dateFormats.put(DateUtil.DateFormatPatterns.d_MMM, new SimpleDateFormat(DateUtil.DateFormatPatterns.d_MMM, Locale.getDefault()));
    }

    private static final int MAX_DAY_COUNT = 6;
    private static final int MAX_DAYS_COUNT = 280;
    private static final int MAX_PERIODS_COUNT = 40;
    private static final int MAX_TRIMESTER_COUNT = 3;
    private static final int MAX_MONTHS_COUNT = 9;
}
