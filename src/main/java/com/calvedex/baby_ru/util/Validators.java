package com.calvedex.baby_ru.util;

import android.util.Patterns;

/**
 * Checks of user input and server values.
 */
public class Validators {

    /**
     * A web address (with or without scheme); null is not one.
     */
    public static boolean isValidUrl(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }
}
