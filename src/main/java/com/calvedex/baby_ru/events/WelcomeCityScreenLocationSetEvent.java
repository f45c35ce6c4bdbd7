/*
 * Carries one final boolean, fixed at construction and returned by isLocationSet.
 */
package com.calvedex.baby_ru.events;

public class WelcomeCityScreenLocationSetEvent {

    private final boolean mLocationSet;

    public WelcomeCityScreenLocationSetEvent(boolean locationSet) {
        mLocationSet = locationSet;
    }

    public boolean isLocationSet() {
        return mLocationSet;
    }

}
