/*
 * Maps notification kinds to int codes. Zero and negative codes are UI-only rows such as section
 * headers, and positive codes are data kinds.
 */
package org.alrirex.notifications.model;

public enum TYPE_NOTIFICATION {
    // UI type
    UNKNOWN(0),
    TITLE_FRIEND_REQUEST(-1),
    TITLE_SECTION_NEW(-2),
    TITLE_SECTION_OLD(-3),

    // DATA type
    FRIEND_REQUEST(4),
    FRIEND_REQUEST_ACCEPTED(30),
    FRIEND_BIRTHDAY(33),
    CALENDAR(34),
    POST_INVITE_VOTE(20),
    POST_INVITE_TEXT(21),
    POST_INVITE_APP(55),
    POST_INVITE_PHOTO(24),
    RATING_PHOTO(60),
    COMMENT_POST(1),
    COMMENT_PHOTO(7),
    COMMENT_POST_ANSWER_ADD(52),
    COMMENT_PHOTO_ANSWER_ADD(53);


    private int value;

    TYPE_NOTIFICATION(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
