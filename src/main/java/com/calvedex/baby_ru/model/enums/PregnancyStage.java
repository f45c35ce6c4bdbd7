package com.calvedex.baby_ru.model.enums;

/**
 * Status of the user: planning, pregnant or mother; NONE while none is chosen yet.
 */
public enum PregnancyStage {
    NONE,
    PLANNING,
    PREGNANT,
    MOTHER
}
