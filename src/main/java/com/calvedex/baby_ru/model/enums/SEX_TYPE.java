package com.calvedex.baby_ru.model.enums;

/**
 * A child's sex; toString() is the code the server uses.
 */
public enum SEX_TYPE {
    SEX_MALE("m"), SEX_FEMALE("f");

    private final String code;

    SEX_TYPE(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
