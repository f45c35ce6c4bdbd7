package com.calvedex.baby_ru.model.enums;

/**
 * Whether the user shares the location (user_getgeostatus "geo": 1 on, anything else off).
 */
public enum GeoStatus {
    ENABLED,
    DISABLED;

    public static GeoStatus forValue(int value) {
        return value == 1 ? ENABLED : DISABLED;
    }
}
