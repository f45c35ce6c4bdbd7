package com.calvedex.baby_ru.model.enums;

/**
 * Where a post was opened from.
 */
public enum POST_FROM_TYPE {
    COMMUNITY, LIVEBROADCAST, BOOKMARKS, CALENDAR, ANKETA, JOURNAL
}
