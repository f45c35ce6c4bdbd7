/*
 * Drives a status-choice dialog screen where the user marks themselves as planning, pregnant or a
 * mother, and for the last two enters a pregnancy week or a child's birthday. The chosen stage,
 * week, day and birthday are held in fields; every change goes through setStage, which stores the
 * stage and calls refreshView to redraw the check states, visibilities and value texts from those
 * fields. The go-next button validates what is shown. On success it returns all four values as
 * Intent extras and dismisses the hosting activity; on failure it shows an error snackbar.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.enums.PregnancyStage;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.view.DialogActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StatusChooseViewModel implements DatePickerDialog.OnDateSetListener {

    private final CheckBox mPlanningCheck;
    private final CheckBox mPregnancyCheck;
    private final CheckBox mMotherCheck;
    private final Button mGoNextBtn;
    private final DialogActivity mActivity;

    private final TextView mPlanningText;
    private final TextView mPregnancyText;
    private final TextView mMotherText;
    private final TextView mPregnancyDateText;
    private final TextView mChildAgeText;
    private final TextView mPregnancyDateLbl;
    private final TextView mChildAgeLbl;

    private final Context mContext;
    /**
     * Formats with the default locale as day, full month name and year; used only to display the
     * birthday.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");
    private int mWeek;
    private int mDay;
    private PregnancyStage mStatus;
    /**
     * Birthday in seconds since the epoch; 0 means not set, and both the date dialog and
     * refreshView test for that.
     */
    private long mBirthday;

    public StatusChooseViewModel(Context context, DialogActivity activity,
                                 TextView labelPregnancyDate, TextView labelChildAge, TextView valuePregnancyDate, TextView valueChildAge,
                                 TextView planningTextView, TextView pregnantTexView, TextView isMotherTextView,
                                 Button goNextButton, CheckBox planningCheckBox, CheckBox pregnantCheckBox, CheckBox isMotherCheckBox,
                                 int week, int day, PregnancyStage status, long birthday
    ) {
        mContext = context;
        mActivity = activity;
        mPregnancyDateLbl = labelPregnancyDate;
        mChildAgeLbl = labelChildAge;
        mPregnancyDateText = valuePregnancyDate;
        mChildAgeText = valueChildAge;
        mPlanningText = planningTextView;
        mPregnancyText = pregnantTexView;
        mMotherText = isMotherTextView;
        mGoNextBtn = goNextButton;
        mPlanningCheck = planningCheckBox;
        mPregnancyCheck = pregnantCheckBox;
        mMotherCheck = isMotherCheckBox;
        mWeek = week;
        mDay = day;
        mStatus = status;
        mBirthday = birthday;

        // Each checkbox and its text label set the same stage. Because refreshView re-checks the
        // boxes from mStatus, tapping an already checked box unchecks it for a moment and then
        // checks it again, so the three boxes act like a radio group that cannot be emptied.
        mPlanningCheck.setOnClickListener(new SetStageOnClickListener(PregnancyStage.PLANNING));
        mPregnancyCheck.setOnClickListener(new SetStageOnClickListener(PregnancyStage.PREGNANT));
        mMotherCheck.setOnClickListener(new SetStageOnClickListener(PregnancyStage.MOTHER));

        mPlanningText.setOnClickListener(new SetStageOnClickListener(PregnancyStage.PLANNING));
        mPregnancyText.setOnClickListener(new SetStageOnClickListener(PregnancyStage.PREGNANT));
        mMotherText.setOnClickListener(new SetStageOnClickListener(PregnancyStage.MOTHER));

        // The stage is switched before the dialog opens, so the value row is already visible.
        // Cancelling the dialog leaves the stage as PREGNANT.
        mPregnancyDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setStage(PregnancyStage.PREGNANT);
                weekDaySelectDialog();
            }
        });

        mChildAgeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setStage(PregnancyStage.MOTHER);
                showBirthdayDateSetDialog();
            }
        });

        mGoNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 means valid; any other value is a string resource id for the error message.
                int errorInfo = validateStatusCheck();
                if (errorInfo == -1)
                    finishWithResult();
                else {
                    MessageDisplay.snackbar(mGoNextBtn)
                            .error(errorInfo);
                }
            }
        });

        refreshView();
    }

    /**
     * Sends all four values whatever the stage, so a caller reading ARG_WEEK after a MOTHER choice
     * gets whatever week was last held. The enum goes in as a Serializable extra.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("ARG_STATUS", mStatus);
        intent.putExtra("ARG_WEEK", mWeek);
        intent.putExtra("ARG_DAY", mDay);
        intent.putExtra("ARG_BIRTHDAY", mBirthday);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.dismissActivity();
    }

    private void setStage(PregnancyStage status) {
        mStatus = status;
        refreshView();
    }


    /**
     * The week/day dialog opens at the current values. A result replaces both and reapplies
     * PREGNANT so the week text is redrawn; dismissing changes nothing.
     */
    private void weekDaySelectDialog() {
        Alerts.showPregnancyDateDialog(mContext, mWeek, mDay, new Alerts.PrenrancyWeekDayResultSelectCallback() {

            @Override
            public void onDismiss() {
            }

            @Override
            public void onResult(int new_week, int new_day) {
                mWeek = new_week;
                mDay = new_day;
                setStage(PregnancyStage.PREGNANT);
            }
        });
    }

    /**
     * Opens at today when no birthday is set, otherwise at the stored date; seconds are multiplied
     * by 1000 in long arithmetic to get milliseconds.
     */
    private void showBirthdayDateSetDialog() {
        Calendar cal = Calendar.getInstance();

        if (mBirthday != 0) {
            cal.setTimeInMillis(mBirthday * 1000);
        }

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(mContext, this, year, month, day);

        DatePicker datePicker = dialog.getDatePicker();
        // Caps the picker at the current moment, so no future birthday can be chosen.
        datePicker.setMaxDate(new Date().getTime());

        dialog.setCustomTitle(getTitleView());
        dialog.show();
    }

    private View getTitleView() {
        TextView tv = new TextView(mContext);
        tv.setText(mContext.getString(R.string.enter_date_born_child));
        tv.setTextColor(mContext.getResources().getColor(android.R.color.black));
        tv.setTextSize(14);
        tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        int paddingY = mContext.getResources().getDimensionPixelSize(R.dimen.dimen_5);
        int paddingX = mContext.getResources().getDimensionPixelSize(ru.babyk.android.R.dimen.activity_horizontal_margin);
        tv.setPadding(paddingX, paddingY, paddingX, paddingY);
        return tv;
    }

    /**
     * Checks run in order and the first failure wins: nothing checked, then pregnant with an empty
     * date text, then mother with an empty birthday text. For example, MOTHER with mBirthday 0 has
     * an empty child age text and returns tutorial_child_birth_error. The checks read the
     * displayed texts, so they depend on refreshView having run after the last change.
     */
    private int validateStatusCheck() {
        boolean isPlanning = mPlanningCheck.isChecked();
        boolean isMother = mMotherCheck.isChecked();
        boolean isPregnancy = mPregnancyCheck.isChecked();

        if (!isPlanning && !isMother && !isPregnancy) {
            return R.string.tutorial_error_non_checked;
        }

        if (isPregnancy && mPregnancyDateText.getText().toString().isEmpty()) {
            return R.string.tutorial_pregnancy_date_error;
        }

        if (isMother && mChildAgeText.getText().toString().isEmpty()) {
            return R.string.tutorial_child_birth_error;
        }

        return -1;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The month from DatePicker is zero-based, as Calendar.set expects. The time of day is
        // kept from now, and dividing by 1000 truncates to whole seconds to match mBirthday's
        // unit.
        Calendar c = Calendar.getInstance();
        c.set(year, month, dayOfMonth);
        mBirthday = c.getTime().getTime() / 1000;
        setStage(PregnancyStage.MOTHER);
    }

    /**
     * Public so the owner can redraw; the constructor also calls it once after wiring listeners.
     * Each case clears the value text of the stages not shown.
     */
    public void refreshView() {
        switch (mStatus) {

            case NONE:
                setStageVisible(false, false, false);
                mPregnancyDateText.setText("");
                mChildAgeText.setText("");
                break;
            case PLANNING:
                setStageVisible(true, false, false);
                mPregnancyDateText.setText("");
                mChildAgeText.setText("");
                break;
            case PREGNANT:
                setStageVisible(false, true, false);
                mChildAgeText.setText("");
                Resources res = mContext.getResources();
                // mWeek is both the plural quantity and the format argument; for 12 the plural
                // form for 12 is chosen with 12 inserted. mDay is not shown here.
                String pregnant_week = res.getQuantityString(R.plurals.plurals_week, mWeek, mWeek);
                mPregnancyDateText.setText(pregnant_week);
                break;

            case MOTHER:
                setStageVisible(false, false, true);
                mPregnancyDateText.setText("");
                // An unset birthday shows an empty text, which later fails validation.
                if (mBirthday == 0) {
                    mChildAgeText.setText("");
                } else {
                    Date dbd = new Date(mBirthday * 1000);

                    String dbds = dateFormat.format(dbd);
                    // The formatted date gets a fixed " г." suffix.
                    mChildAgeText.setText(dbds + " г.");
                }
                break;
        }

    }

    /**
     * The given flags set each checkbox directly, so the stages are exclusive. Each label/value
     * pair is shown only with its own stage, and GONE removes it from the layout.
     */
    private void setStageVisible(boolean isPlanning, boolean isPregnancy, boolean isMother) {
        mPlanningCheck.setChecked(isPlanning);
        mPregnancyCheck.setChecked(isPregnancy);
        mMotherCheck.setChecked(isMother);

        mPregnancyDateText.setVisibility(isPregnancy ? View.VISIBLE : View.GONE);
        mPregnancyDateLbl.setVisibility(isPregnancy ? View.VISIBLE : View.GONE);

        mChildAgeLbl.setVisibility(isMother ? View.VISIBLE : View.GONE);
        mChildAgeText.setVisibility(isMother ? View.VISIBLE : View.GONE);
    }

    /**
     * Binds one fixed stage per listener, so the checkbox and its text share the same behaviour.
     */
    private final class SetStageOnClickListener implements View.OnClickListener {
        private final PregnancyStage stage;

        private SetStageOnClickListener(PregnancyStage stage) {

            this.stage = stage;
        }

        @Override
        public void onClick(View view) {
            setStage(stage);
        }
    }
}
