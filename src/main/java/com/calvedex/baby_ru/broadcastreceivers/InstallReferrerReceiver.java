/*
 * Receives the broadcast this receiver is registered for, logs it, and passes the same context and
 * intent to a new AppMeasurementReceiver from Google Play services.
 */
package com.calvedex.baby_ru.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.measurement.AppMeasurementReceiver;

public class InstallReferrerReceiver extends BroadcastReceiver {

    private static final String TAG = "InstallReferrerReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive: ");
        new AppMeasurementReceiver().onReceive(context, intent);
    }

}
