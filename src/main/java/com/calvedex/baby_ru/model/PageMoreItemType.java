/*
 * Identifies which entry of the "more" menu a MoreItem represents.
 */
package com.calvedex.baby_ru.model;

public enum PageMoreItemType {
    MOMS_AROUND,
    BABY_JOURNAL,
    APP_RATE,
    AGREEMENT,
    ABOUT,
    LOGOUT,
    HISTORY,
    FRIENDS_SEARCH,
    FRIENDS,
    COMMUNITIES
}
