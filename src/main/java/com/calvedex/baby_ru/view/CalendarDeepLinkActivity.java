/*
 * Opens the calendar screen from a deep link URL. The URL is sorted into one of three user states:
 * planning, pregnant with a week, or mother with a child age. The static start method checks a URL
 * against the same three patterns before launching the activity with the URL as an extra.
 * handleIntentFromDeepLink parses the URL into a UserStatusModel and throws
 * BabyRuDeepLinkParseException when no branch fits. onCreate hands that model and the raw URL to a
 * CalendarViewModel, to which lifecycle callbacks, activity results and the filter menu action are
 * then forwarded. A CalendarFilterEnabledEvent swaps the filter menu icon between its active and
 * inactive drawables.
 */
package com.calvedex.baby_ru.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.events.CalendarFilterEnabledEvent;
import com.calvedex.baby_ru.exceptions.BabyRuDeepLinkParseException;
import com.calvedex.baby_ru.model.UserStatusModel;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view_model.CalendarViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class CalendarDeepLinkActivity extends DeepLinkActivity {

    /**
     * Matches any URL that contains /mycalendar/planning. It is checked first in
     * handleIntentFromDeepLink, so it wins if a URL fits more than one pattern.
     */
    private static Pattern mPatternPlanning = Pattern.compile("^.*/mycalendar/planning.*$");
    /**
     * Captures one or two digits after /pregnant/. For .../mycalendar/pregnant/123 the group is 12
     * and the trailing 3 is absorbed by the final .*, so the week never exceeds 99.
     */
    private static Pattern mPatternPregnant = Pattern.compile("^.*/mycalendar/pregnant/(\\d{1,2}).*$");
    /**
     * Group 1 is a lazy run of non-digits and group 2 is the digits after the next slash. For
     * example, .../mycalendar/child/month/5 yields type month and number 5.
     */
    private static Pattern mPatternMother = Pattern.compile("^.*/mycalendar/child/(\\D+?)/(\\d+).*$");

    private static final String TAG = "CalendarDeepLinkAct";
    /**
     * Intent extra key under which start stores the URL.
     */
    private static final String URL_EXTRA = "URL_EXTRA";
    /**
     * Raw deep link URL, kept so onCreate can pass it to the view model.
     */
    private String mIntentDataString;

    private MenuItem mFilterMenuItem;
    private CalendarViewModel mCalendarViewModel;
    private UserStatusModel mUserStatusModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);


        // Built with only the App Indexing API and passed straight to the view model.
        GoogleApiClient client = new GoogleApiClient.Builder(this)
                .addApi(AppIndex.API).build();

        mCalendarViewModel = new CalendarViewModel(this, client, mRepository);

        // Both mUserStatusModel and mIntentDataString are assigned only in
        // handleIntentFromDeepLink. That method must therefore have run before this call, or the
        // view model receives nulls.
        mCalendarViewModel.onCreate(mUserStatusModel, mIntentDataString, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback here calls super first and then forwards to the view model, and
        // onActivityResult follows the same order.
        mCalendarViewModel.onResume();
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.calendar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filter_menu, menu);
        mFilterMenuItem = menu.findItem(R.id.action_filter);
        // A freshly built menu always starts with the inactive icon, and later filter events
        // switch it.
        setFilterIcon(false);
        return true;
    }

    public void onEvent(CalendarFilterEnabledEvent event) {
        handleEvent(event);
    }

    private void handleEvent(CalendarFilterEnabledEvent event) {
        // An event can arrive before onCreateOptionsMenu has run, while the item is still null, so
        // the icon update is skipped in that case.
        if (mFilterMenuItem != null) {
            setFilterIcon(event.isEnabled());
        }
    }

    private void setFilterIcon(boolean isFilterEnabled) {
        mFilterMenuItem.setIcon(isFilterEnabled ? getResources().getDrawable(R.drawable.filter_active_icon)
                : getResources().getDrawable(R.drawable.filter_icon));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean wasHandled;
        switch (item.getItemId()) {
            case R.id.action_filter:
                // The filter action runs only when online. The item is reported as handled either
                // way, so the selection is never passed on to super.
                if (isOnline()) {
                    mCalendarViewModel.actionFilter();
                }
                wasHandled = true;

                break;
            default:
                wasHandled = super.onOptionsItemSelected(item);
        }
        return wasHandled;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mCalendarViewModel.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mCalendarViewModel.onStop();
    }

    @Override
    void handleIntentFromDeepLink(String dataString) throws BabyRuDeepLinkParseException {
        // Stored before any matching, so the URL is kept even when parsing throws.
        mIntentDataString = dataString;
        Matcher planningMatcher = mPatternPlanning.matcher(dataString);
        Matcher pregnantMatcher = mPatternPregnant.matcher(dataString);
        Matcher motherMatcher = mPatternMother.matcher(dataString);
        mReferrerPattern.matcher(dataString);

        // A new model replaces any earlier one each time a link is handled.
        mUserStatusModel = new UserStatusModel();

        if (planningMatcher.matches()) {
            // planning
            mUserStatusModel.setStatus(0);
            Log.d(TAG, "handleIntentFromDeepLink: planing");
        } else if (pregnantMatcher.matches()) {
            String weeks = pregnantMatcher.group(1);
            // The group holds at most two digits, so parseInt cannot overflow here.
            int week = Integer.parseInt(weeks);
            // pregnant
            mUserStatusModel.setStatus(1);
            mUserStatusModel.setWeek(week);
            Log.d(TAG, "handleIntentFromDeepLink: pregnant. week = " + week);
        } else if (motherMatcher.matches()) {
            // mother
            mUserStatusModel.setStatus(2);
            Integer week = null;
            Integer month = null;
            Integer year = null;
            String type = motherMatcher.group(1);
            String numberStr = motherMatcher.group(2);
            // The digit group has no length limit, so a number too large for int makes parseInt
            // throw NumberFormatException rather than BabyRuDeepLinkParseException.
            int number = Integer.parseInt(numberStr);
            switch (type) {
                case "week":
                    week = number;
                    mUserStatusModel.setChildAge(Utils.getChildAgeWeek(this, week));
                    break;
                case "month":
                    month = number;
                    // The month count selects the plural form and also fills the format argument,
                    // so 5 produces the plural string for 5 with 5 inserted.
                    mUserStatusModel.setChildAge(getResources().getQuantityString(R.plurals.plurals_month, month, month));
                    break;
                case "year":
                    // the year number from the url is mapped to an age in years plus extra months
                    year = number;
                    int month2 = 0;
                    // Traced mapping: year 1 gives 1 year 0 months, 2 gives 1 year 7 months, 3
                    // gives 2 years 0 months, and 4 gives 2 years 7 months. Any other number
                    // passes through unchanged with 0 months, so 6 stays 6 years.
                    if (year == 1) {
                        year = 1;
                    } else if (year == 2) {
                        year = 1;
                        month2 = 7;
                    } else if (year == 3) {
                        year = 2;
                    } else if (year == 4) {
                        year = 2;
                        month2 = 7;
                    }
                    mUserStatusModel.setChildAge(Utils.getChildAgeYear(this, year, month2));
                    break;
                default:
                    // A non-digit segment other than week, month or year, such as child/day/3,
                    // rejects the URL.
                    throw new BabyRuDeepLinkParseException("can't parse data string = " + dataString + ", format of calendar mother url is invalid");
            }
            // Only the variable for the matched type is non-null, and the others print as null.
            // Year shows the mapped value, not the number from the URL.
            Log.d(TAG, String.format("handleIntentFromDeepLink: mother. week = %d, month = %d, year = %d", week, month, year));
        } else {
            throw new BabyRuDeepLinkParseException("can't parse data string = " + dataString);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mCalendarViewModel.onActivityResult(requestCode, resultCode, data);
    }

    public static void start(Context context, String url) throws BabyRuDeepLinkParseException {
        // Rejects a URL that fits none of the three patterns before anything is launched. A mother
        // URL with an unknown type, such as child/day/3, still passes this check and fails only
        // later, during parsing.
        if (mPatternMother.matcher(url).matches() ||
                mPatternPlanning.matcher(url).matches() ||
                mPatternPregnant.matcher(url).matches()) {
            Intent starter = new Intent(context, CalendarDeepLinkActivity.class);
            starter.putExtra(URL_EXTRA, url);
            context.startActivity(starter);
            Timber.d("start %s with url = %s", CalendarDeepLinkActivity.class.getName(), url);
        } else {
            throw new BabyRuDeepLinkParseException(String.format("can't start %s, because url incorrect (url = %s)",CalendarDeepLinkActivity.class.getName(), url));
        }
    }
}
