package com.mitalio.pick;

/**
 * Intent action and extra keys used by the picker.
 */
public class Action {

    /**
     * Default intent action code for pick.
     */
    public static final String ACTION_PICK = "luminous.ACTION_PICK";

    /**
     * Default intent action code for multiple pick.
     */
    public static final String ACTION_MULTIPLE_PICK = "luminous.ACTION_MULTIPLE_PICK";

    /**
     * Activity extra for the selected path.
     */
    public static final String EXTRA_SELECTED_FILE_PATH = "luminous" +
            ".EXTRA_SELECTED_FILE_PATH";
}
