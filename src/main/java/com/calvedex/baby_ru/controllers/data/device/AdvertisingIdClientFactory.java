/*
 * Fetches the device's Google advertising ID as an RxJava Observable and keeps it in a field. Only
 * calls made before the first successful lookup query Google Play services; later calls re-emit
 * the stored value.
 */
package com.calvedex.baby_ru.controllers.data.device;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AdvertisingIdClientFactory implements IAdvertisingIdClientFactory{

    private final Context context;
    private String advertisingId;

    public AdvertisingIdClientFactory(Context context) {
        this.context = context;
    }

    @Override
    public Observable<String> getAdvertisingId() {
        // Once a value is stored, it is emitted directly, with no scheduler switch.
        if (advertisingId != null) {
            return Observable.fromCallable(() -> advertisingId);
        }

        // The lookup blocks, so it runs on the io scheduler, and results are delivered on the main
        // thread, where doOnNext stores them.
        return  Observable
                .fromCallable(
                        () -> AdvertisingIdClient
                                .getAdvertisingIdInfo(context)
                                .getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(advertisingId -> {
                    this.advertisingId = advertisingId;
                });
    }
}
