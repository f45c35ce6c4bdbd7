/*
 * Saves a location as the home location by sending its latitude and longitude to the repository. A
 * result maps to onSuccess, and an error passes its text and code to onError unchanged.
 */
package com.calvedex.baby_ru.usecase.location;

import android.location.Location;

import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.INoObject;

public class SetGeoLocationInteractor {
    private final Repository mRepository;

    public SetGeoLocationInteractor(Repository repository) {
        mRepository = repository;
    }

    public void setGeoLocation(Location location, final Callback callback) {
        // Only latitude and longitude are sent; accuracy, altitude and time are not used. A null
        // location throws NullPointerException before any request is made.
        mRepository.setHomeLocation(location.getLatitude(), location.getLongitude(), new INoObject() {
            @Override
            public void result() {
                callback.onSuccess();
            }

            @Override
            public void error(String errorText, int errorCode) {
                callback.onError(errorText, errorCode);
            }
        });
    }

    public interface Callback {
        void onSuccess();
        void onError(String errorText, int errorCode);
    }
}
