// Stand-in for Fabric Crashlytics (com.crashlytics.sdk.android:crashlytics, not served): an
// exception handed to it is only written to the log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logException", throwable);
    }
}
