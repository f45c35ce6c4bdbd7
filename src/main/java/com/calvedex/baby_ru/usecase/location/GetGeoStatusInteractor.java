/*
 * Requests the geolocation status from the repository and forwards it. A GeoStatus value goes to
 * onSuccess, and an error passes its text and code to onError unchanged.
 */
package com.calvedex.baby_ru.usecase.location;

import com.calvedex.baby_ru.model.enums.GeoStatus;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IGeoStatusObject;

public class GetGeoStatusInteractor {
    private final Repository mRepository;

    public GetGeoStatusInteractor(Repository repository) {
        mRepository = repository;
    }

    public void getGeoStatus(final Callback callback) {
        mRepository.getGeoStatus(new IGeoStatusObject() {
            @Override
            public void result(GeoStatus status) {
                // The status is passed on exactly as received, with no mapping and no null check.
                callback.onSuccess(status);
            }

            @Override
            public void error(String errorText, int errorCode) {
                callback.onError(errorText, errorCode);
            }
        });
    }

    public interface Callback {
        void onSuccess(GeoStatus geoStatus);
        void onError(String errorText, int errorCode);
    }
}
