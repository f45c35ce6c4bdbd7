/*
 * Dialog-styled activity where the user picks a status (planning, pregnant or mother), plus a
 * pregnancy week/day or child details, and returns the choice to the caller. It reads a
 * UserStatusModel from the launch intent and passes it to a CalendarFilterViewModel. It also
 * registers an anonymous CalendarViewCallback, through which the view model toggles panels, opens
 * pickers and fills in texts. Radio and click listeners forward user actions to the view model,
 * which edits that shared model in place. On Apply, validateStatusCheck gates the call; the view
 * model then tracks the event and calls sendResult, which packs the model and two flags into a
 * RESULT_OK intent and finishes.
 */
package com.calvedex.baby_ru.ui.calendarfilter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.UserStatusModel;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.MessageDisplay;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarFilterDialog extends AppCompatActivity {
    public static final int MAX_WEEK_VALUE = 42;
    /**
     * Key under which getCallingIntent stores the model and getUserStatusModel reads it back.
     */
    private static final String EXTRA_USER_STATUS_MODEL = "extraUserStatusModel";
    private RadioButton mPlanningRadio;
    private RadioButton mMotherRadio;
    private RadioButton mPregnantRadio;
    private TextView mPregnancyDateText;
    private TextView mChildAgeText;
    private TextView tvChildGender;
    private TextView tvChildName;

    private CalendarFilterViewModel mViewModel;
    private CalendarViewCallback mViewCallback;
    /**
     * Same object the view model edits, so validateStatusCheck and trackApplyEvent always see the
     * user's latest status, week, day and child data.
     */
    private UserStatusModel mUserStatusModel;
    private View mPregnancyGroup;
    private View mChildAgeGroup;
    private CheckBox mSaveStatusCheck;

    /**
     * The model is read back with getSerializableExtra, so it travels as a Serializable; the
     * choice comes back only through setResult, so the caller needs a result-based launch to
     * receive it.
     */
    public static Intent getCallingIntent(Context context, UserStatusModel model) {
        Intent i = new Intent(context, CalendarFilterDialog.class);
        i.putExtra(EXTRA_USER_STATUS_MODEL, model);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calendar_filter);
        // All views must be bound before attachViewCallback below, because it runs initView at
        // once and that touches these fields through the callback.
        mPregnancyGroup = findViewById(R.id.lay_text_pregnancy_date);
        mChildAgeGroup = findViewById(R.id.lay_child_age);
        mPregnancyDateText = (TextView) findViewById(R.id.text_pregnancy_date);
        mChildAgeText = (TextView) findViewById(R.id.text_child_age);
        tvChildName = (TextView) findViewById(R.id.etChildName);
        tvChildGender = ((TextView) findViewById(R.id.tvChildGender));
        mPlanningRadio = (RadioButton) findViewById(R.id.radio_btn_status_planning);
        mPregnantRadio = (RadioButton) findViewById(R.id.radio_btn_status_pregnant);
        mMotherRadio = (RadioButton) findViewById(R.id.radio_btn_status_mother);
        mSaveStatusCheck = (CheckBox) findViewById(R.id.check_btn_save_status);

        mUserStatusModel = getUserStatusModel(getIntent());

        mViewModel = new CalendarFilterViewModel(mUserStatusModel);
        mViewCallback = newViewCallback();
        // Applies the incoming status to the views immediately, e.g. status 1 shows the pregnancy
        // row and checks the pregnant radio.
        mViewModel.attachViewCallback(this, mViewCallback);
        // Listeners are attached only after the initial state is applied, so the setChecked calls
        // made during init do not trigger the view model's handlers a second time.
        setClickListeners();
    }

    /**
     * When the intent has extras, the value under the key replaces the empty default, so an extras
     * bundle without that key yields null here.
     */
    private UserStatusModel getUserStatusModel(Intent i) {
        UserStatusModel result = new UserStatusModel();

        if (i.getExtras() != null) {
            result = (UserStatusModel) getIntent().getSerializableExtra(EXTRA_USER_STATUS_MODEL);
        }

        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view model's reference to the anonymous callback, which holds this activity,
        // before the view model itself is released.
        mViewModel.detachViewCallback();
        mViewModel = null;
    }

    /**
     * Each method only touches views, tracking or the activity result, or forwards a picked value
     * to mViewModel; the view model decides when each one is called.
     */
    private CalendarViewCallback newViewCallback() {
        return new CalendarViewCallback() {
            @Override
            public void setPlanningStateVisible() {
                mPregnancyGroup.setVisibility(View.GONE);
                mChildAgeGroup.setVisibility(View.GONE);
            }

            @Override
            public void setPregnantStateVisible() {
                mPregnancyGroup.setVisibility(View.VISIBLE);
                mChildAgeGroup.setVisibility(View.GONE);
            }

            @Override
            public void setMotherStateVisible() {
                // Leaves the child panel alone; setChildsPanelVisible opens it, and
                // onMotherChecked calls that only when the model reports no existing child.
                mPregnancyGroup.setVisibility(View.GONE);
            }

            @Override
            public void setChildsPanelVisible() {
                mChildAgeGroup.setVisibility(View.VISIBLE);
            }

            @Override
            public void showPregnancyDateDialog(UserStatusModel userStatusModel) {
                // The picker starts from the model's current week and day; on a result the model
                // is updated first, then the label is redrawn.
                Alerts.showPregnancyDateDialog(CalendarFilterDialog.this, userStatusModel.getWeek(), userStatusModel.getDay(),
                        new Alerts.PrenrancyWeekDayResultSelectCallback() {
                            @Override
                            public void onResult(int week, int day) {
                                mViewModel.setWeekSelected(week);
                                mViewModel.setDaySelected(day);

                                setPregnantText(week, day);
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
            }

            @Override
            public void showChildAgeDialog() {
                Calendar currentCalendar = Calendar.getInstance();

                DatePickerDialog picker = new DatePickerDialog(CalendarFilterDialog.this, (view, year, month, dayOfMonth) -> {
                    // Starts from the current moment and replaces only year, month and day, so the
                    // stored millis keep today's time of day; both the picker and Calendar use
                    // zero-based months, so month passes through unchanged.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    mViewModel.setChildAgeSelected(CalendarFilterDialog.this, calendar.getTimeInMillis());
                }, currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH),
                        currentCalendar.get(Calendar.DATE));

                // Day 0 of January is resolved leniently by GregorianCalendar, so the earliest
                // pickable date is 31 December 1899.
                picker.getDatePicker().setMinDate(new GregorianCalendar(1900, 0, 0).getTimeInMillis());
                // The upper bound is now, so no future birth date can be chosen.
                picker.getDatePicker().setMaxDate(currentCalendar.getTimeInMillis());
                picker.show();
            }

            @Override
            public void setPregnantDateText(int week, int day) {
                setPregnantText(week, day);
                // Only called from initView, before listeners exist, so checking the radio here
                // does not call onPregnantChecked.
                mPregnantRadio.setChecked(true);
            }

            @Override
            public void setChildAgeText(String child_age) {
                mChildAgeText.setText(child_age);
                // Re-checking an already checked radio fires no change listener, so calling this
                // from onMotherChecked, which the mother radio triggers, does not loop.
                mMotherRadio.setChecked(true);
            }

            @Override
            public void trackApplyEvent(String userStatusDetail) {
                String userType = TrackUtils.getUserType(Config.getCurrentUser());

                Map<String, String> parameters = new HashMap<>();
                parameters.put("user_type", userType);
                parameters.put("user_status_detail", userStatusDetail);

                int mScreenNameId;
                // Picks the analytics screen name from the status: 0 is planning, 1 is expecting,
                // and 2 or any other value counts as growing.
                switch (mUserStatusModel.getStatus()) {
                    case 0:
                        mScreenNameId = R.string.screen_planning_calendar;
                        break;

                    case 1:
                        mScreenNameId = R.string.screen_expecting_calendar;
                        break;

                    default:
                        mScreenNameId = R.string.screen_growing_calendar;
                        break;
                }

                StatTracker.trackClickEvent(getString(mScreenNameId), getString(R.string.event_filter_calendar), parameters);
            }

            @Override
            public int indexOfChildAge() {
                // Finds the shown child-age text in the tutorial_child_age array; returns -1 when
                // the text is not exactly one of the entries, which getUserStatusForTrack then
                // reports as plain "have".
                List<String> ageList = Arrays.asList(getResources().getStringArray(R.array.tutorial_child_age));
                return ageList.indexOf(mChildAgeText.getText().toString());
            }

            @Override
            public void sendResult(UserStatusModel model, boolean isChatJoin) {
                // The caller reads the result under the keys "filter", "saveStatus" and
                // "isChatJoin"; the save checkbox is read only now, at send time.
                Intent data = new Intent();
                data.putExtra("filter", model);
                data.putExtra("saveStatus", mSaveStatusCheck.isChecked());
                data.putExtra("isChatJoin", isChatJoin);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void setChildName() {
                // Copies the typed name from the view into the model; onApplyClicked calls this
                // only when the model reports isMother, just before sendResult.
                mViewModel.setChildName(tvChildName.getText().toString());
            }

            @Override
            public void setChildGender(String genderString) {
                tvChildGender.setText(genderString);
            }

            @Override
            public void setChildName(String childName) {
                tvChildName.setText(childName);
            }
        };
    }

    /**
     * Plural resources choose the word form by the count and also format it, e.g. week 5, day 0
     * gives only the week phrase, while week 5, day 3 gives the week phrase, a comma, then the day
     * phrase.
     */
    private void setPregnantText(int week, int day) {
        String weekText = getResources().getQuantityString(R.plurals.plurals_week, week, week);
        String dayText = getResources().getQuantityString(R.plurals.plurals_days, day, day);

        mPregnancyDateText.setText(weekText + (day > 0 ? ", " + dayText : ""));
    }

    private void setClickListeners() {
        RadioButton planningRadio = (RadioButton) findViewById(R.id.radio_btn_status_planning);
        // Unchecking also fires this listener, so only the newly checked button notifies the view
        // model.
        planningRadio.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                mViewModel.onPlanningChecked();
            }
        });

        RadioButton pregnantRadio = (RadioButton) findViewById(R.id.radio_btn_status_pregnant);
        pregnantRadio.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                mViewModel.onPregnantChecked();
            }
        });

        RadioButton motherRadio = (RadioButton) findViewById(R.id.radio_btn_status_mother);
        motherRadio.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                mViewModel.onMotherChecked(this);
            }
        });

        View selectPregnancyDateText = findViewById(R.id.text_pregnancy_date);
        selectPregnancyDateText.setOnClickListener(v -> {
            // Goes through the view model so the picker is seeded from the current model.
            mViewModel.onSelectDateClicked();
        });

        View selectSelectChildAgeText = findViewById(R.id.text_child_age);
        selectSelectChildAgeText.setOnClickListener(v -> {
            // Opens the date picker directly, without a view model step; the picked date comes
            // back through setChildAgeSelected.
            mViewCallback.showChildAgeDialog();
        });

        View child_gender = findViewById(R.id.tvChildGender);
        child_gender.setOnClickListener(v -> {
            mViewModel.showDialogGender(this);
        });

        View filterDialogRoot = findViewById(R.id.lay_root);
        filterDialogRoot.setOnClickListener(v -> finish());

        View cancelButton = findViewById(R.id.text_cancel);
        cancelButton.setOnClickListener(v -> {
            // Cancel reports RESULT_CANCELED with no data intent, like a tap outside.
            setResult(RESULT_CANCELED);
            finish();
        });

        View applyButton = findViewById(R.id.text_apply);
        applyButton.setOnClickListener(v -> {
            // A result of -1 means every check passed; otherwise it is the string resource to
            // show.
            int errorMessageResourceId = validateStatusCheck();

            if (errorMessageResourceId == -1) {
                // Chat join is read from its checkbox at apply time and is never stored in the
                // model.
                boolean isChatJoin = ((CheckBox) findViewById(R.id.cbChatJoin)).isChecked();

                mViewModel.onApplyClicked(isChatJoin);
            } else {
                MessageDisplay.snackbar(v).error(errorMessageResourceId);
            }
        });
    }

    /**
     * Checks run in order and the first failure wins. For example, with mother checked, no
     * existing child and an empty name, the child-age error is shown even if an age was picked.
     * Returns -1 when nothing fails, a value no resource id takes.
     */
    private int validateStatusCheck() {
        int errorMessage = -1;

        if (!mPlanningRadio.isChecked() && !mPregnantRadio.isChecked() && !mMotherRadio.isChecked()) {
            errorMessage = R.string.tutorial_error_non_checked;
        } else if (mPregnantRadio.isChecked() && TextUtils.isEmpty(mPregnancyDateText.getText())) {
            errorMessage = R.string.tutorial_pregnancy_date_error;
        } else if (mMotherRadio.isChecked() && !mUserStatusModel.isChildExist() &&
                (TextUtils.isEmpty(mChildAgeText.getText()) || TextUtils.isEmpty(tvChildName.getText()))) {
            errorMessage = R.string.tutorial_child_age_error;
        }

        return errorMessage;
    }

    /**
     * Callback for the view.
     */
    public interface CalendarViewCallback {
        void setPlanningStateVisible();

        void setPregnantStateVisible();

        void setMotherStateVisible();

        void setChildsPanelVisible();

        void showPregnancyDateDialog(UserStatusModel userStatusModel);

        void showChildAgeDialog();

        void setPregnantDateText(int week, int day);

        void setChildAgeText(String child_age);

        void trackApplyEvent(String userStatusDetail);

        /**
         * Returns the child-age entry index, or -1 when the shown text matches none.
         */
        int indexOfChildAge();

        void sendResult(UserStatusModel mUserStatusModel, boolean isChatJoin);

        /**
         * Reads the name from the view into the model, unlike the String overload below, which
         * writes the model's name into the view.
         */
        void setChildName();

        void setChildGender(String genderString);

        void setChildName(String childName);
    }
}
