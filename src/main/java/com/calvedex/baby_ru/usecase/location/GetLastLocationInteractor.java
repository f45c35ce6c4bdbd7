/*
 * Obtains one device location by creating a LocationDetector on the application context and
 * adapting its two callbacks to this interactor's Callback. The isFromMemory flag is dropped, so
 * callers cannot tell a remembered location from a freshly detected one.
 */
package com.calvedex.baby_ru.usecase.location;

import android.content.Context;
import android.location.Location;

import com.calvedex.baby_ru.util.LocationDetector;

public class GetLastLocationInteractor {
    private final Context mContext;

    public GetLastLocationInteractor(Context context) {
        // Keeping the application context means the detector holds no reference to an activity or
        // other short-lived context.
        mContext = context.getApplicationContext();
    }

    public void getLastLocation(final Callback callback) {
        LocationDetector locationDetector = new LocationDetector(mContext, new LocationDetector.OnLocationCallback() {
            @Override
            public void onLocationDetected(Location location, boolean isFromMemory) {
                callback.onSuccess(location);
            }

            @Override
            public void onLocationDetectingError() {
                callback.onError();
            }
        });

        // The callbacks are wired in the detector's constructor before bind is called.
        locationDetector.bind(false);
    }

    public interface Callback {
        void onSuccess(Location location);
        void onError();
    }
}
