// Stand-in for com.tapjoy.TapjoyLog of the Tapjoy SDK (the SDK is not on the build's class path):
// a debug message goes to the log.
package com.tapjoy;

import android.util.Log;

public class TapjoyLog {

    public static void d(String message) {
        Log.d("TapjoyLog", String.valueOf(message));
    }
}
