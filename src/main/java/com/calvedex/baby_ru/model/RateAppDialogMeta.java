package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

/**
 * When to ask for a rating: whether at all, after how long, and how often.
 */
public class RateAppDialogMeta {

    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("offset")
    private long offset;
    @SerializedName("interval")
    private long interval;

    public boolean isEnabled() {
        return enabled;
    }

    public long getOffset() {
        return offset;
    }

    public long getInterval() {
        return interval;
    }
}
