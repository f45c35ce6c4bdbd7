package com.calvedex.baby_ru.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Turns a device location into text with the platform Geocoder. Each call does the lookup when
 * subscribed, so callers choose the thread; an address that cannot be found ends in an error.
 */
public class GeocoderHelper {

    private final Context mContext;

    public GeocoderHelper(Context context) {
        mContext = context;
    }

    /**
     * The city (locality) of the location, for the city search field.
     */
    public io.reactivex.Observable<String> getCityFromLocation(Location location) {
        return io.reactivex.Observable.fromCallable(() -> getAddress(location).getLocality());
    }

    /**
     * The first address line of the location, for the geo binding screen.
     */
    public rx.Observable<String> getLocationDescription(Location location) {
        return rx.Observable.fromCallable(() -> getAddress(location).getAddressLine(0));
    }

    private Address getAddress(Location location) throws IOException {
        List<Address> addresses = new Geocoder(mContext, Locale.getDefault())
                .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        if (addresses == null || addresses.isEmpty()) {
            throw new IOException("No address for " + location.getLatitude() + "," + location.getLongitude());
        }
        return addresses.get(0);
    }
}
