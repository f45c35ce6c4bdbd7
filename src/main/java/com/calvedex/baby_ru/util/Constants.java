/*
 * Shared constants: four int codes 0 to 3, a snackbar tag, a bundle key, and the two user status
 * strings that UserStatus restricts String values to.
 */
package com.calvedex.baby_ru.util;

import androidx.annotation.StringDef;

public class Constants {

    public static final int FIRST_APP_LAUNCH = 0;
    public static final int NOT_NOW_WITHOUT_EXIT = 1;
    public static final int NOT_NOW_WITH_EXIT = 2;
    public static final int LETS_TRY_NOW = 3;
    public static final String SNACK_BAR_TAG = "SNACK_BAR_TAG";

    public static final String BUNDLE_SCREEN_NAME = "EXTRA_SCREEN_NAME";

    @StringDef({PREGNANT_STATUS, PLANNING_STATUS}) public @interface UserStatus {}

    public static final String PREGNANT_STATUS = "pregnant";
    public static final String PLANNING_STATUS = "planning";
}
