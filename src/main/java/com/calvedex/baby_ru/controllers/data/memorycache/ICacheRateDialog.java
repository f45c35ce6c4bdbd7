/*
 * Contract that CacheRateDialog implements for the rate-app prompt: server meta, timing values in
 * milliseconds, whether the user already opened rating, and update listeners.
 */
package com.calvedex.baby_ru.controllers.data.memorycache;

import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheRateDialogListener;
import com.calvedex.baby_ru.model.RateAppDialogMeta;

public interface ICacheRateDialog {


    void setData(RateAppDialogMeta response);

    void addListener(ICacheRateDialogListener listener);

    boolean isEnabled();

    long getOffset();

    long getInterval();

    /**
     * In CacheRateDialog the first call fixes the start time, and later calls return it.
     */
    long getAppTimeFirstStartMillis();

    boolean isUserOpenRateAlready();

    void setLastTimeShowMillis(long appTimeStartMillis);

    void setUserOpenRateAlready();

    long getLastShowTimeMillis();
}
