package com.calvedex.baby_ru.model.enums;

/**
 * The calendar area a user's status opens: planning, pregnancy, or a child's age in weeks,
 * months or years.
 */
public enum UserStatus {
    PLANNING("planning"),
    PREGNANT("pregnant"),
    CHILD_WEEK("child_week"),
    CHILD_MONTH("child_month"),
    CHILD_YEAR("child_year");

    private final String area;

    UserStatus(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }
}
