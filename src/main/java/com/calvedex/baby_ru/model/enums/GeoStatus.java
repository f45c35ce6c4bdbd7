package com.calvedex.baby_ru.model.enums;

/**
 * Whether the user's home location is bound; the server sends it as a number.
 */
public enum GeoStatus {
    DISABLED, ENABLED;

    public static GeoStatus forValue(int value) {
        return value == 1 ? ENABLED : DISABLED;
    }
}
