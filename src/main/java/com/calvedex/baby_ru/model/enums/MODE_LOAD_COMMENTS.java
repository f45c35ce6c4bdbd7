package com.calvedex.baby_ru.model.enums;

/**
 * Which comments a request loads: newer ones, older ones, or those around one comment.
 */
public enum MODE_LOAD_COMMENTS {
    LOAD_NEW_COMMENTS, LOAD_OLD_COMMENTS, LOAD_CONCRETE_COMMENT
}
