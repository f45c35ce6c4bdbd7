/*
 * Holds one shared array of five status strings in fixed order.
 */
package com.calvedex.baby_ru.app;

public class StringsConst {
    // статусы для туториала
    public static final String[] TutorialStatusArea = new String[]{"planning","pregnant","child_week","child_month","child_year" };
}
