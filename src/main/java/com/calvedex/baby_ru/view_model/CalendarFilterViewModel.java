/*
 * Drives a calendar filter screen with three mutually exclusive statuses: planning 0, pregnancy 1
 * and mother 2. Each status has a checkbox and a tappable label, and pregnancy and mother each
 * have a picker for week or child age. The constructor copies the model's status and week,
 * pre-checks the current status in fillView, and only then attaches the checkbox listener.
 * Checking a box clears the other two and, for pregnancy or mother, opens its picker, which
 * records mStatus and the chosen value. Apply validates the choice, logs an analytics event and
 * returns a new UserStatusModel as the "filter" extra.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.UserStatusModel;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.MessageDisplay;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CalendarFilterViewModel implements View.OnClickListener {
    private TextView mPregnancyDateText;
    private TextView mChildAgeText;
    private TextView mPlanningText;
    private TextView mPregnancyText;
    private TextView mMotherText;
    private CheckBox mPlanningCheck;
    private CheckBox mPregnancyCheck;
    private CheckBox mMotherCheck;

    private UserStatusModel mUserStatusModel;
    private Context mContext;
    private TextView mApplyText;
    private TextView mCancelText;

    /**
     * These hold the selection that saveStatus returns and trackEvent reports. Nothing in this
     * class assigns mDay, so it stays 0.
     */
    private int mStatus = 0;
    private int mWeek = 0;
    private int mDay = 0;

    public CalendarFilterViewModel(Context context,
                              TextView pregnancyDateText,
                              TextView childAgeText,
                              TextView planningText,
                              TextView pregnancyText,
                              TextView motherText,
                              CheckBox planningCheck,
                              CheckBox pregnancyCheck,
                              CheckBox motherCheck,
                              TextView mApplyText,
                              TextView mCancelText,
                              UserStatusModel statusModel){

        this.mContext = context;
        this.mPregnancyDateText = pregnancyDateText;
        this.mChildAgeText = childAgeText;
        this.mPlanningText = planningText;
        this.mPregnancyText = pregnancyText;
        this.mMotherText = motherText;
        this.mPlanningCheck = planningCheck;
        this.mPregnancyCheck = pregnancyCheck;
        this.mMotherCheck = motherCheck;
        this.mApplyText = mApplyText;
        this.mCancelText = mCancelText;
        this.mUserStatusModel = statusModel;
        // Only status and week are copied here. The child age is read back from mChildAgeText when
        // saving.
        this.mStatus = statusModel.getStatus();
        this.mWeek = statusModel.getWeek();
        pregnancyDateText.setOnClickListener(this);
        childAgeText.setOnClickListener(this);
        planningText.setOnClickListener(this);
        pregnancyText.setOnClickListener(this);
        motherText.setOnClickListener(this);
        mApplyText.setOnClickListener(this);
        mCancelText.setOnClickListener(this);
        fillView();
        // checkedChangeListener is a field initializer, so it is already non-null when the
        // constructor body registers it.
        planningCheck.setOnCheckedChangeListener(checkedChangeListener);
        pregnancyCheck.setOnCheckedChangeListener(checkedChangeListener);
        motherCheck.setOnCheckedChangeListener(checkedChangeListener);
        dismissDialog();
        TrackUtils.userGuestTrackEvent(mContext, "Calendar filter");
    }

    /**
     * A tap on the root layout finishes the activity without setting a result. The inner dialog
     * layout gets its own listener, so taps on it stop there.
     */
    public void dismissDialog(){
        ((Activity)mContext).findViewById(R.id.lay_root)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((Activity)mContext).finish();
                    }
                });

        ((Activity)mContext).findViewById(R.id.lay_dialog)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // consume clicks inside the dialog so they don't close it
                    }
                });
    }

    private void fillView(){
        // Runs before the checkbox listener is attached, so these setChecked calls neither clear
        // other boxes nor open pickers. For status 1 the week serves as both the plural count and
        // the format argument. For example, week 12 picks the plural form for 12 and inserts 12
        // into it. Any other status value checks nothing.
        switch (mUserStatusModel.getStatus()){
            case 0:
                mPlanningCheck.setChecked(true);
                break;
            case 1:
                mPregnancyCheck.setChecked(true);
                String plur_w = mContext.getResources().getQuantityString(R.plurals.plurals_week, mUserStatusModel.getWeek(), mUserStatusModel.getWeek());
                mPregnancyDateText.setText(plur_w);
                break;
            case 2:
                mMotherCheck.setChecked(true);
                mChildAgeText.setText(mUserStatusModel.getChild_age());
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The date and age labels first check their box when it is unchecked, and the listener
        // then opens the picker. They open the picker directly only when the box is already
        // checked. Cancel finishes with RESULT_OK but no data intent.
        switch (view.getId()) {
            case R.id.text_pregnancy:
                mPregnancyCheck.setChecked(!mPregnancyCheck.isChecked());
                break;
            case R.id.text_apply:
                apply();
                break;
            case R.id.text_planning:
                mPlanningCheck.setChecked(!mPlanningCheck.isChecked());
                break;
            case R.id.text_pregnancy_date:
                if (!mPregnancyCheck.isChecked()){
                    mPregnancyCheck.setChecked(true);
                }else {
                    weekSelectDialog();
                }
                break;
            case R.id.text_mother:
                mMotherCheck.setChecked(!mMotherCheck.isChecked());
                break;
            case R.id.text_child_age:

                if (!mMotherCheck.isChecked()){
                    mMotherCheck.setChecked(true);
                }else {
                    ageSelectDialog();
                }
                break;
            case R.id.text_cancel:
                ((Activity)mContext).setResult(Activity.RESULT_OK);
                ((Activity)mContext).finish();
                break;
        }
    }


    private void apply(){
        // -1 means valid. Any other value is a string resource id, shown as the snackbar error.
        int check = validateStatusCheck();
        if(check == -1) {
            trackEvent();
            saveStatus();
        }
        else
            MessageDisplay.snackbar(mPregnancyCheck).error(check);
    }


    /**
     * The rules are tested in order: nothing checked, then pregnancy without date text, then
     * mother without age text. Only the first failing rule's message is returned.
     */
    private int validateStatusCheck(){
        int valid = -1;
        if(!mPlanningCheck.isChecked()
                && !mPregnancyCheck.isChecked()
                && !mMotherCheck.isChecked())
            valid = R.string.tutorial_error_non_checked;
        else if(mPregnancyCheck.isChecked()
                && mPregnancyDateText.getText().toString().isEmpty())
            valid = R.string.tutorial_pregnancy_date_error;
        else if(mMotherCheck.isChecked()
                && mChildAgeText.getText().toString().isEmpty())
            valid = R.string.tutorial_child_age_error;

        return valid;
    }

    private void saveStatus() {

        // A fresh model is built, so the one passed to the constructor is not modified. The child
        // age comes from the label, which is empty unless the mother option set it.
        UserStatusModel statusModel = new UserStatusModel();
        statusModel.setStatus(mStatus);
        statusModel.setWeek(mWeek);
        statusModel.setDay(mDay);
        statusModel.setChildAge(mChildAgeText.getText().toString());

        Intent intent = new Intent();
        intent.putExtra("filter", statusModel);
        ((Activity)mContext).setResult(Activity.RESULT_OK, intent);
        ((Activity)mContext).finish();
    }

    /**
     * mStatus becomes 2 before the picker opens, so the status changes even if the dialog is
     * dismissed without a choice. The preselected index is the model's child age's position in the
     * age array, or -1 when it is not in the array.
     */
    private void ageSelectDialog(){
        mStatus = 2;
        Alerts.showStringSelectDialog(mContext,
                R.string.tutorial_child_age_lbl,
                mContext.getResources().getStringArray(R.array.tutorial_child_age),
                Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.tutorial_child_age))
                        .indexOf(mUserStatusModel.getChild_age()),
                 new Alerts.StringResultSelectCallback() {
                    @Override
                    public void onResult(String value) {
                        mChildAgeText.setText(value);
                        if (!mMotherCheck.isChecked()){
                            mMotherCheck.setChecked(true);
                        }
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
    }

    /**
     * mStatus becomes 1 before the picker opens. The initial week and day always come from the
     * constructor's model, not from an earlier pick.
     */
    private void weekSelectDialog() {
            mStatus = 1;
            Alerts.showPregnancyDateDialog(mContext,
                    mUserStatusModel.getWeek(),
                    mUserStatusModel.getDay(),
                    42,
                    new Alerts.PrenrancyDateResultSelectCallback() {
                        @Override
                        public void onResult(int week) {
                            mWeek = week;
                            String plur_w = mContext.getResources().getQuantityString(R.plurals.plurals_week, week, week);
                            mPregnancyDateText.setText(plur_w);
                            if (!mPregnancyCheck.isChecked()) {
                                mPregnancyCheck.setChecked(true);
                            }
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
    }

    /**
     * Only checks are acted on. The setChecked(false) calls here re-enter this listener with
     * isChecked false and return at once, so there is no recursion. Planning clears both labels
     * and sets status 0 itself. Pregnancy and mother clear the other boxes and the other label,
     * then leave the status to their picker method.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            if(isChecked){
                switch (button.getId()){
                    case R.id.check_planning:
                        mMotherCheck.setChecked(false);
                        mPregnancyCheck.setChecked(false);
                        mPregnancyDateText.setText("");
                        mChildAgeText.setText("");
                        mStatus = 0;
                        break;
                    case R.id.check_pregnancy:
                        mMotherCheck.setChecked(false);
                        mPlanningCheck.setChecked(false);
                        mChildAgeText.setText("");
                        weekSelectDialog();
                        break;
                    case R.id.check_mother:
                        mPregnancyCheck.setChecked(false);
                        mPlanningCheck.setChecked(false);
                        mPregnancyDateText.setText("");
                        ageSelectDialog();
                        break;
                }
            }
        }
    };

    /**
     * The user type and status description go as event parameters, with the class's simple name
     * and the filter event string.
     */
    private void trackEvent(){
        String userType = TrackUtils.getUserType(Config.getCurrentUser(mContext));
        String userStatusDetail = getDetailUserStatus();

        Map<String, String> params = new HashMap<>();
        params.put("user_type", userType);
        params.put("user_status_detail", userStatusDetail);

        StatTracker.trackClickEvent(getClass().getSimpleName(), mContext.getString(R.string.event_filter_calendar), params);
    }

    /**
     * Status 1 with week 20 and day 0 gives "expecting, week 20 day 0". For status 2, the age
     * label's position in the age array picks a range suffix. Any index outside 0 to 5, including
     * -1 for text not in the array, leaves just "have". An unrecognised status returns an empty
     * string.
     */
    private String getDetailUserStatus(){
        String status = "";
        switch (mStatus) {
            case 0:
                status = "planning";
                break;
            case 1:
                status = "expecting";
                status += ", week " + mWeek + " day " + mDay;
                break;
            case 2:
                String childAges[] = mContext.getResources()
                        .getStringArray(R.array.tutorial_child_age);
                status = "have";
                switch (Arrays.asList(childAges).indexOf(mChildAgeText.getText().toString())) {
                    case 0:
                        status += ", 0-11 weeks";
                        break;
                    case 1:
                        status += ", 3-11 months";
                        break;
                    case 2:
                        status += ", 1-1.5 years";
                        break;
                    case 3:
                        status += ", 1.5-2 years";
                        break;
                    case 4:
                        status += ", 2-2.5 years";
                        break;
                    case 5:
                        status += ", 2.5-3 years";
                        break;
                }
                break;
        }

        return status;
    }
}
