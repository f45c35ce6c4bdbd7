/*
 * Converts between the cached pregnancy age in weeks and days and calendar dates.
 */
package org.alrirex.auth.view.util;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;

public class HelperPregnancy implements IHelperPregnancy {
    @Inject
    ICacheAuth cacheAuth;

    public HelperPregnancy() {
        LibAuth.getComponent().inject(this);
    }
    
    @Override
    public long getBirthDate() {
        // Example: 10 weeks and 3 days give 73 elapsed days, so the result is now plus 207 days.
        int days = (cacheAuth.getUserPregnantWeeks() * 7) + cacheAuth.getUserPregnantDays();
        long day = TimeUnit.DAYS.toMillis(1);
        // 280 days: full term counted from the start of pregnancy
        return (System.currentTimeMillis() - (days * day)) + (280 * day);
    }
    
    @Override
    public void setDate(Date date) {
        // Whole days since the date, truncated; 45 days are stored as 6 weeks and 3 days.
        int days = (int)((System.currentTimeMillis() - date.getTime()) / TimeUnit.DAYS.toMillis(1));

        cacheAuth.setPregnant(days / 7, days % 7);
    }
}
