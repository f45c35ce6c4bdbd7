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

    /**
     * An e-mail address; null is not one.
     */
    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A password of at least 6 characters (error_password_short); null is not one.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= 6;
    }

    /**
     * A name of one word (error_name_1_word_only); null or empty is not one.
     */
    public static boolean isValidName(String name) {
        return name != null && !name.isEmpty() && !name.matches(".*\\s.*");
    }
}
