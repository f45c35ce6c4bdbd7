// Stand-in for io.appmetrica.analytics.push.AppMetricaPush (AppMetrica Push SDK, not served):
// activation does nothing, so no push campaign of AppMetrica reaches the app.
package io.appmetrica.analytics.push;

import android.content.Context;

public final class AppMetricaPush {

    public static void activate(Context context) {
    }
}
