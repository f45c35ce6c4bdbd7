package com.calvedex.baby_ru.model.enums;

/**
 * Status of the user: planning, pregnant or mother; NONE while none is chosen yet.
 */
public enum PregnancyStage {
    NONE,
    PLANNING,
    PREGNANT,
    MOTHER;

    /**
     * The stage's number for the server (registration, guest init): 1 planning, 2 pregnant,
     * 3 mother; the stored UserStatusModel status is one less.
     */
    public int getCode() {
        return ordinal();
    }
}
