/*
 * Integer codes for navigation drawer item types, held as public static constants, with no state
 * or behavior.
 */
package com.calvedex.baby_ru.navigation_drawer;

public class NavigationItem {
    /**
     * Zero is the default value of an int, so an unassigned type field reads as undefined.
     */
    public final static int UNDEFINED_ITEM_TYPE = 0;
    public final static int LIVE_ITEM_TYPE = 1;
    public final static int CALENDAR_ITEM_TYPE = 2;
    public final static int DIALOGS_ITEM_TYPE = 3;
    public final static int HISTORY_ITEM_TYPE = 4;
    public final static int COMMUNITY_ITEM_TYPE = 5;
    public final static int FIND_FRIENDS_ITEM_TYPE = 6;
    public final static int NOTIFICATIONS_ITEM_TYPE = 7;
    public final static int SETTINGS_ITEM_TYPE = 8;
    public final static int MORE_ITEM_TYPE = 9;
    public final static int CHATS_INTERESTING_ITEM_TYPE = 10;
    public final static int FRIENDS = 11;
    /**
     * The codes 0 to 11 are contiguous, and these two start a separate range at 101.
     */
    public final static int MOMS_AROUND_ITEM_TYPE = 101;
    public final static int URL_ITEM_TYPE = 102;
}
