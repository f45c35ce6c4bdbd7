/*
 * Shared constants: the days in a week, and a full pregnancy length of 280 days, which is 40
 * weeks.
 */
package org.alrirex.appshareddata.view.util;

public class PregnancyBase {
    public static final int DAYS_IN_WEEK = 7;
    public static final int PREGNANCY_DAYS = 280;
}
