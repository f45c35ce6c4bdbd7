/*
 * Contract for obtaining the advertising ID asynchronously as an Observable of String.
 */
package com.calvedex.baby_ru.controllers.data.device;

import io.reactivex.Observable;

public interface IAdvertisingIdClientFactory {

    Observable<String> getAdvertisingId();
}
