/*
 * Builds a localized age text from a birth timestamp in epoch milliseconds, choosing days, weeks,
 * months, or years and months by the time elapsed. Day and week counts come from raw elapsed
 * milliseconds, while months come from calendar dates in the system time zone through ThreeTen.
 * The short form joins each number to the first character of its plural word, with no space
 * between them.
 */
package org.alrirex.appshareddata.view.util;

import android.content.Context;

import com.jakewharton.threetenabp.AndroidThreeTen;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.alrirex.appshareddata.R;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.temporal.ChronoUnit;

public class HelperChildAge implements IHelperChildAge {

    private final int MONTHS_IN_YEAR = 12;

    private final int WEEK_DAYS = 7;

    @Override
    public String getMessage(Context context, long birthday) {
        return getMessage(context, birthday, false);
    }


    /**
     * Message depends on month/day difference.
     */
    @Override
    public String getMessage(Context context, long birthday, boolean shortText) {
        // ThreeTen's time-zone data must be initialized before getLocalDate uses
        // ZoneId.systemDefault.
        AndroidThreeTen.init(context);

        long nowTime = System.currentTimeMillis();
        long difference = nowTime - birthday;
        // A birthday in the future gives null.
        if (difference < 0) return null;

        long days = TimeUnit.MILLISECONDS.toDays(difference);
        // 0 to 7 days inclusive are shown as days, so exactly one week reads as 7 days.
        if (days <= WEEK_DAYS) {
            String text = context.getResources().getQuantityString(R.plurals.plurals_days_welcome, (int) days);
            return shortText ? String.format("%s%s", days, text.substring(0, 1)) : String.format("%s %s", days, text);
        } else if (days < 12 * WEEK_DAYS) {
            String text = context.getResources().getQuantityString(R.plurals.plurals_weeks_welcome, (int) days / 7);
            return shortText ? String.format("%s%s", days / 7, text.substring(0, 1)) : String.format("%s %s", days / 7, text);
        } else {
            int months = getMonthsCountBetween(new Date(birthday), new Date());

            Calendar beginCalendar = Calendar.getInstance();
            beginCalendar.setTimeInMillis(birthday);
            String text = context.getResources().getQuantityString(R.plurals.plurals_months_welcome, months);
            // Up to and including 12 months is shown as months only; 27 months goes to the next
            // branch and gives 2 years 3 months.
            if (months <= MONTHS_IN_YEAR) {
                return shortText ? String.format("%s%s", months, text.substring(0, 1)) : String.format("%s %s", months, text);
            } else {
                String yearsText = context.getResources().getQuantityString(R.plurals.plurals_years_welcome, months / 12);
                String monthsText = context.getResources().getQuantityString(R.plurals.plurals_months_welcome, months % 12);
                return shortText ?
                        String.format("%s%s %s%s", months / 12, yearsText.substring(0, 1), months % 12, monthsText.substring(0, 1)) :
                        String.format("%s %s %s %s", months / 12, yearsText, months % 12, monthsText);
            }
        }
    }

    public static int getMonthsCountBetween(Date startDate, Date endDate) {
        LocalDateTime startDate1 = getLocalDate(startDate.getTime());
        LocalDateTime endDate1 = getLocalDate(endDate.getTime());

        // Counts only complete months between the two local dates, so a start on the 31st and an
        // end on the 28th of the next month counts as 0.
        return (int) ChronoUnit.MONTHS.between(startDate1, endDate1);
    }

    public static LocalDateTime getLocalDate(long time) {
        // Drops the time of day by taking the date in the system zone at midnight, so the month
        // count depends only on calendar days.
        return LocalDateTime.of(Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate(), LocalTime.MIDNIGHT);
    }
}
