/*
 * Mirrors the android.util.Log methods, but each method forwards its message only when
 * isLogsEnabled returns true. That method returns false, so every call through this class is
 * dropped, while calls made straight to android.util.Log still appear.
 */
package com.calvedex.baby_ru.util;

public class Log {
    /**
     * The single switch for all methods below; changing its return value turns logging on for
     * every level.
     */
    private static boolean isLogsEnabled() {
        return false;
    }

    public static void i(String tag, String msg) {
        if (isLogsEnabled())
            android.util.Log.i(tag, msg);
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (isLogsEnabled())
            android.util.Log.i(tag, msg, tr);
    }

    public static void d(String tag, String msg) {
        if (isLogsEnabled())
            android.util.Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (isLogsEnabled())
            android.util.Log.d(tag, msg, tr);
    }

    public static void v(String tag, String msg) {
        if (isLogsEnabled())
            android.util.Log.v(tag, msg);
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (isLogsEnabled())
            android.util.Log.v(tag, msg, tr);
    }

    public static void w(String tag, String msg) {
        if (isLogsEnabled())
            android.util.Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (isLogsEnabled())
            android.util.Log.w(tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        if (isLogsEnabled())
            android.util.Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (isLogsEnabled())
            android.util.Log.e(tag, msg, tr);
    }
}
