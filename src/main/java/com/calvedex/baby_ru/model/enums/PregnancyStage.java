package com.calvedex.baby_ru.model.enums;

/**
 * Status of the user: planning, pregnant or mother.
 */
public enum PregnancyStage {
    PLANNING,
    PREGNANT,
    MOTHER
}
