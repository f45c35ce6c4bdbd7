/*
 * Tracks whether and when to show a rate-the-app dialog: the remote settings live in meta, while
 * the first-start time, last-show time and an already-rated flag are kept locally. Without meta
 * the dialog counts as disabled, with zero offset and interval.
 */
package com.calvedex.baby_ru.model;

import java.io.Serializable;

public class ModelRateAppDialog implements Serializable {

    private RateAppDialogMeta meta;
    private long lastTimeShowMillis;
    private long appFirstStartMillis;
    private boolean isOpenRateAlready;

    public boolean isEnabled(){
        return meta != null && meta.isEnabled();
    }

    public long getOffset(){
        return meta == null ? 0 : meta.getOffset();
    }

    public long getInterval(){
        return meta == null ? 0 : meta.getInterval();
    }

    public long getAppFirstStartMillis(){
        return appFirstStartMillis;
    }

    public long getLastTimeShowMillis(){
        return lastTimeShowMillis;
    }

    public boolean isOpenRateAlready(){
        return isOpenRateAlready;
    }

    public void setFistTimeStartMillis(long firstTimeStartMillis){
        appFirstStartMillis = firstTimeStartMillis;
    }

    public void setLatTimeShowMillis(long latTimeShowMillis){
        lastTimeShowMillis = latTimeShowMillis;
    }

    public void setMeta(RateAppDialogMeta meta){
        this.meta = meta;
    }

    /**
     * One-way flag: nothing in this class clears it once set.
     */
    public void setOpenRateAlready(){
        isOpenRateAlready = true;
    }
}
