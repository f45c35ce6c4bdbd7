/*
 * Contract for reporting authentication outcomes by registration type, where errors carry a
 * message and a code.
 */
package com.calvedex.baby_ru.util;

public interface AuthTrackHelper {
    void trackSuccess(String regType);
    void trackError(String regType, String message, int code);
}
