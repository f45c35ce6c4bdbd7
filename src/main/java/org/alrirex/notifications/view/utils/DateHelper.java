/*
 * Turns a Unix timestamp in seconds into a short relative label, with its texts and plural forms
 * read from the cache resources held through a weak reference. getDateTime measures how long ago
 * the timestamp was and checks thresholds in rising order: under five minutes, under an hour,
 * under a day, under two days, and otherwise a fixed dd.MM.yyyy date.
 */
package org.alrirex.notifications.view.utils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.alrirex.notifications.R;
import org.alrirex.notifications.controller.data.memorycache.ICacheResources;

public class DateHelper {
    /**
     * Only a weak reference is kept, so this helper does not keep the resource cache alive by
     * itself.
     */
    private final WeakReference<ICacheResources> refCacheResources;

    /**
     * One formatter per helper, reused by every call that falls through to the full date.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");

    public DateHelper(ICacheResources cacheResources) {
        this.refCacheResources = new WeakReference<ICacheResources>(cacheResources);
    }

    public String getDateTime(long dateSecond) {
        // Zero is treated as "no date" and gives null instead of a label.
        if(dateSecond == 0) return null;

        Calendar calNow = Calendar.getInstance();
        Calendar calDate = Calendar.getInstance();

        // The input is in seconds, while Calendar works in milliseconds.
        calDate.setTimeInMillis(dateSecond * 1000);

        long millis = calNow.getTimeInMillis() - calDate.getTimeInMillis();

        // A timestamp later than now gives a negative difference and also lands in this branch.
        if(millis < TimeUnit.MINUTES.toMillis(5))
            return refCacheResources.get().getString(R.string.notifications_date_now);

        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millis);
        if(millis < TimeUnit.HOURS.toMillis(1))
            return String.format(refCacheResources.get().getString(R.string.notifications_date_format_time_ago),
                    refCacheResources.get().getQuantityString(org.alrirex.appshareddata.R.plurals.plurals_minutes, minutes));

        // Example: 90 minutes ago is 5,400,000 ms, which passes the one-hour check, so hours is 1
        // and the one-hour plural is used.
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millis);
        if(millis < TimeUnit.DAYS.toMillis(1))
            return String.format(refCacheResources.get().getString(R.string.notifications_date_format_time_ago),
                    refCacheResources.get().getQuantityString(org.alrirex.appshareddata.R.plurals.plurals_hours, hours));

        // This counts elapsed time, not calendar days: 30 hours ago reads as yesterday, and 50
        // hours ago becomes a date.
        if(millis < TimeUnit.DAYS.toMillis(2))
            return refCacheResources.get().getString(R.string.notifications_date_yesterday);
        return dateFormat.format(calDate.getTime());
    }
}
