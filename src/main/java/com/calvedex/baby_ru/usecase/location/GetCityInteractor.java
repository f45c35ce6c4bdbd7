/*
 * Fetches the home location from the repository and sorts the outcome into four callbacks. Success
 * delivers a CityObject. Two specific error codes get dedicated callbacks. Every other error goes
 * to the generic onError.
 */
package com.calvedex.baby_ru.usecase.location;

import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.ICityObject;

import org.alrirex.model.CityObject;

public class GetCityInteractor {
    private final Repository mRepository;

    public GetCityInteractor(Repository repository) {
        mRepository = repository;
    }

    public void getCity(final Callback callback) {
        mRepository.getHomeLocation(new ICityObject() {
            @Override
            public void result(CityObject cityObject) {
                callback.onSuccess(cityObject);
            }

            @Override
            public void error(String errorText, int errorCode) {
                // Codes 370 and 380 become onCityNotSet and onAccessDenied, and both drop the
                // error text. Any other code, zero included, reaches onError with its text and
                // code as received.
                switch (errorCode) {
                case 370:
                    /* Локация не установлена */
                    callback.onCityNotSet();
                    break;
                case 380:
                    /* Доступ закрыт */
                    callback.onAccessDenied();
                    break;
                default:
                    callback.onError(errorText, errorCode);
                }
            }
        });
    }

    public interface Callback {
        void onSuccess(CityObject city);
        void onCityNotSet();
        void onAccessDenied();
        void onError(String errorText, int errorCode);
    }
}
