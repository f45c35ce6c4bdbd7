package com.calvedex.baby_ru.util;

import android.os.Build;

/**
 * Names of the device the app runs on.
 */
public class Devices {

    /**
     * Maker and model, e.g. "samsung SM-G960F".
     */
    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
