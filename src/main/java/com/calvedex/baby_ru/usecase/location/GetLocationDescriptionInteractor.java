/*
 * Wraps the geocoder's observable lookup of a location's description in a callback API. The lookup
 * runs on an RxJava IO thread, and the result or failure is delivered on the Android main thread.
 */
package com.calvedex.baby_ru.usecase.location;

import android.location.Location;

import com.calvedex.baby_ru.util.GeocoderHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetLocationDescriptionInteractor {

    private final GeocoderHelper mGeocoderHelper;

    public GetLocationDescriptionInteractor(GeocoderHelper geocoderHelper) {
        mGeocoderHelper = geocoderHelper;
    }

    public void getDescription(Location location, Callback callback){
        // Errors reach the callback only as their message, which can be null if the throwable
        // carries none.
        mGeocoderHelper.getLocationDescription(location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        callback::onSuccess,
                        throwable -> callback.onError(throwable.getMessage()));
    }

    public interface Callback{
        void onSuccess(String description);
        void onError(String message);
    }

}
