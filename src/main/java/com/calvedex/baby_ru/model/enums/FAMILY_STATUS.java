package com.calvedex.baby_ru.model.enums;

/**
 * A user's family status, in the order of R.array.relationship_text; toString() is the code the
 * server keeps in familyStatus.
 */
public enum FAMILY_STATUS {
    STATUS_NONE("0"), STATUS_MARRIED("1"), STATUS_SINGLE("2"), STATUS_DIVORCEE("3"), STATUS_ENGAGED("4"), STATUS_WIDOW("5");

    private final String code;

    FAMILY_STATUS(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
