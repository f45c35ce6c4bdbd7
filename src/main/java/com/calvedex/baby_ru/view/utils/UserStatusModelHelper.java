/*
 * Works out which UserStatusModel to show: status 0 is planning, 1 is pregnant with a week, and 2
 * is mother with child-age text. getModel tries the bundle's status keys, then the current user,
 * then a calendar URL in the bundle, and falls back to planning; the first non-null result wins.
 * The regex patterns read a status from URLs. The second-count constants turn a numeric age from
 * the bundle into a synthetic birthday that Utils.getChildAge can format.
 */
package com.calvedex.baby_ru.view.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.UserStatusModel;
import com.calvedex.baby_ru.util.Utils;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.alrirex.model.ChildObject;
import org.alrirex.model.UserObject;

public class UserStatusModelHelper {

    /**
     * Patterns must match the whole URL: ".../mycalendar/pregnant/12" gives week 12, and
     * ".../mycalendar/child/month/6" gives unit "month" and number 6.
     */
    private static Pattern mPatternPlanning = Pattern.compile("^.*/mycalendar/planning.*$");
    private static Pattern mPatternPregnant = Pattern.compile("^.*/mycalendar/pregnant/(\\d{1,2}).*$");
    private static Pattern mPatternMother = Pattern.compile("^.*/mycalendar/child/(\\D+?)/(\\d+).*$");
    private static final int MAX_WEEKS_COUNT = 39;
    private static final int MAX_DAYS_COUNT = 280;
    private static final int WEEK_NO_VALUE = -1;

    /**
     * Fixed approximations: a year is 365 days and a month is 31 days, so derived ages can differ
     * from calendar ages.
     */
    private static final long secondsInYear = 31536000;//365 * 24 * 60 * 60;
    private static final long secondsInMonth = 2678400;//31 * 24 * 60 * 60;
    private static final long secondsInWeek = 604800;//7 * 24 * 60 * 60;

    public static UserStatusModel getModel(Context context, Bundle savedInstanceState) {
        UserStatusModel userStatusModel = getIntentStatusModel(context, savedInstanceState);

        if (userStatusModel != null) return userStatusModel;

        // For a signed-out user this call never returns null, so the deeplink branch is reached
        // only for signed-in users whose status yields no model, such as a mother with no last
        // child.
        userStatusModel = getUserStatusModel(context, Config.getCurrentUser());

        if (userStatusModel != null) return userStatusModel;

        userStatusModel = getDeeplinkUserStatusModel(context, savedInstanceState);

        if (userStatusModel != null) return userStatusModel;

        // fall back to the planning status
        userStatusModel = new UserStatusModel();
        userStatusModel.setStatus(0);

        return userStatusModel;
    }

    private static UserStatusModel getDeeplinkUserStatusModel(Context context, Bundle savedInstanceState) {
        String url = savedInstanceState == null ? null : savedInstanceState.getString("URL_EXTRA");

        if (TextUtils.isEmpty(url)) return null;

        Matcher matcherPlanning = mPatternPlanning.matcher(url);
        Matcher matcherPregnant = mPatternPregnant.matcher(url);
        Matcher matcherMother = mPatternMother.matcher(url);
        UserStatusModel deeplinkUserStatusModel = new UserStatusModel();

        // Checked in this order, so a URL matching the planning pattern counts as planning even if
        // it also matches another pattern.
        if (matcherPlanning.matches()) {
            deeplinkUserStatusModel.setStatus(0);
        } else if (matcherPregnant.matches()) {
            // The capture is one or two digits, so parseInt cannot overflow here.
            int pregnantWeek = Integer.parseInt(matcherPregnant.group(1));
            deeplinkUserStatusModel.setStatus(1);
            deeplinkUserStatusModel.setWeek(pregnantWeek);
        } else if (matcherMother.matches()) {
            deeplinkUserStatusModel.setStatus(2);

            String text = matcherMother.group(1);
            // A digit run too long for int makes parseInt throw NumberFormatException, which this
            // method does not catch.
            Integer number = Integer.parseInt(matcherMother.group(2));

            switch (text) {
                case "year":
                    int years;
                    int months;

                    // Numbers 1 to 4 map to fixed ages: 1 is 1 year, 2 is 1 year 7 months, 3 is 2
                    // years, and 4 is 2 years 7 months. Any other number is taken as that many
                    // whole years.
                    if (number == 1) {
                        years = 1;
                        months = 0;
                    } else if (number == 2) {
                        years = 1;
                        months = 7;
                    } else if (number == 3) {
                        years = 2;
                        months = 0;
                    } else if (number == 4) {
                        years = 2;
                        months = 7;
                    } else {
                        years = number;
                        months = 0;
                    }

                    deeplinkUserStatusModel.setChildAge(Utils.getChildAgeYear(context, years, months));
                    break;
                case "month":
                    String monthText = context.getResources().getQuantityString(R.plurals.plurals_month, number, number);

                    deeplinkUserStatusModel.setChildAge(monthText);
                    break;
                case "week":
                    String weekText = Utils.getChildAgeWeek(context, number);

                    deeplinkUserStatusModel.setChildAge(weekText);
                    break;
                // An unknown unit rejects the whole URL instead of keeping status 2 without an
                // age.
                default:
                    return null;
            }
        } else {
            return null;
        }

        return deeplinkUserStatusModel;
    }

    private static UserStatusModel getIntentStatusModel(Context context, Bundle savedInstanceState) {
        if (savedInstanceState == null) return null;

        // A missing status defaults to -1, which matches no branch in the next method and yields
        // null.
        int status = savedInstanceState.getInt("status", -1);
        int week = savedInstanceState.getInt("week", WEEK_NO_VALUE);
        String area = savedInstanceState.getString("area");
        String block = savedInstanceState.getString("block");

        return getUserStatusModel(context, status, week, area, block);
    }

    private static UserStatusModel getUserStatusModel(Context context, UserObject user) {
        if (user == null) {
            UserStatusModel userStatusModel = Config.getUnAuthUserStatus();

            if (userStatusModel == null) {
                userStatusModel = new UserStatusModel();
                userStatusModel.setStatus(0);
            }

            return userStatusModel;
        }

        if (user.isPlanning()) {
            UserStatusModel planningStatusModel = new UserStatusModel();
            planningStatusModel.setStatus(0);

            return planningStatusModel;
        } else if (user.isPregnant()) {
            Date curDate = new Date();
            Date childBirthday = new Date(user.getChild_birthday() * 1000L);

            // Example: if DateUtil counts 14 weeks and 100 days between now and the birthday, week
            // is 39 - 14 = 25 and days is 280 - 100 = 180, so day is ceil(180 % 7) = 5.
            int week = MAX_WEEKS_COUNT - DateUtil.getWeeksCountBetween(curDate, childBirthday);
            float days = MAX_DAYS_COUNT - (DateUtil.getDaysCountBetween(curDate, childBirthday) * 1.0f);
            int day = (int) Math.ceil(days % 7);

            UserStatusModel pregnantStatusModel = new UserStatusModel();
            pregnantStatusModel.setStatus(1);
            // A computed week or day of 0 or less, such as a day count that is a multiple of 7,
            // falls back to the values stored on the user.
            pregnantStatusModel.setWeek(week <= 0 ? user.getCurrent_week() : week);
            pregnantStatusModel.setDay(day <= 0 ? user.getCurrent_day() : day);

            return pregnantStatusModel;
        } else if (user.isMother()) {
            ChildObject child = user.getLast_child();

            if (child == null) {
                return null;
            }

            UserStatusModel motherStatusModel = new UserStatusModel();
            motherStatusModel.setStatus(2);
            motherStatusModel.setChildAge(Utils.getChildAge(context, child));
            // Only this path marks the child as existing; the bundle-based mother model leaves
            // that flag unset.
            motherStatusModel.setIsChildExist(true);

            return motherStatusModel;
        }

        return null;
    }

    private static UserStatusModel getUserStatusModel(Context context, int status,
                                                      int week, String area, String block) {
        if (status == 0) {
            UserStatusModel planningStatusModel = new UserStatusModel();
            planningStatusModel.setStatus(0);

            return planningStatusModel;
        } else if (status == 1 && week != WEEK_NO_VALUE) {
            UserStatusModel pregnantStatusModel = new UserStatusModel();
            pregnantStatusModel.setStatus(1);
            pregnantStatusModel.setWeek(week);

            return pregnantStatusModel;
        } else if (status == 2 && area != null && block != null) {
            int number;
            ChildObject childObject = new ChildObject();

            try {
                // A non-numeric block gives null instead of an exception.
                number = Integer.valueOf(block);
            } catch (NumberFormatException exce) {
                return null;
            }

            switch (area) {
                case "year":
                case "child_year":
                    // The birthday is set back from now in seconds. For example, area "month" with
                    // block 3 gives now - 3 * 2678400 = now - 8035200 seconds, about 93 days.
                    childObject.setBirthday((System.currentTimeMillis() / 1000L) - number * secondsInYear);
                    break;
                case "month":
                case "child_month":
                    childObject.setBirthday((System.currentTimeMillis() / 1000L) - number * secondsInMonth);
                    break;
                case "week":
                case "child_week":
                    childObject.setBirthday((System.currentTimeMillis() / 1000L) - number * secondsInWeek);
                    break;
                default:
                    return null;
            }

            UserStatusModel motherStatusModel = new UserStatusModel();
            motherStatusModel.setStatus(2);
            motherStatusModel.setChildAge(Utils.getChildAge(context, childObject));

            return motherStatusModel;
        }

        return null;
    }
}
