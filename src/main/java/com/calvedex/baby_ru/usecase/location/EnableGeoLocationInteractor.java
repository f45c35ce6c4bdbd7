/*
 * Asks the repository to turn geolocation on and relays the outcome one to one. A result becomes
 * onSuccess, and an error passes its text and code to onError unchanged.
 */
package com.calvedex.baby_ru.usecase.location;

import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.INoObject;

public class EnableGeoLocationInteractor {
    private final Repository mRepository;

    public EnableGeoLocationInteractor(Repository repository) {
        mRepository = repository;
    }

    /**
     * The anonymous listener captures the callback, so the callback must stay usable until the
     * repository answers on either path.
     */
    public void enableGeoLocation(final Callback callback) {
        mRepository.enableGeoLocation(new INoObject() {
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
