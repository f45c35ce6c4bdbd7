package ru.dranofen.madmixadapter;

/**
 * Utility class
 */
public final class R {
    /**
     * Utility class
     */
    private R() {
    }

    public static final class string {
        /**
         * Utility class
         */
        private string() {
        }

        public static final int app_name = 2131886268;
    }

}
