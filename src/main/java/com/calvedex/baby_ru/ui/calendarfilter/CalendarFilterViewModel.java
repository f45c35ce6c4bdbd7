/*
 * Holds the editable UserStatusModel for the calendar filter and turns user actions into model
 * changes and CalendarViewCallback calls. attachViewCallback must run before the handlers that use
 * the callback; it replays the model's status into the view at once via initView. Status codes 0,
 * 1 and 2 mean planning, pregnant and mother, as the radio handlers set them. On apply it builds a
 * tracking description, copies the typed child name in for mothers, and returns the same model
 * object through sendResult.
 */
package com.calvedex.baby_ru.ui.calendarfilter;

import android.content.Context;
import android.text.TextUtils;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.UserStatusModel;
import com.calvedex.baby_ru.model.enums.SEX_TYPE;
import com.calvedex.baby_ru.ui.calendarfilter.CalendarFilterDialog.CalendarViewCallback;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.Utils;

import java.util.Arrays;
import java.util.List;

public class CalendarFilterViewModel {
    public CalendarViewCallback mViewCallback;
    private UserStatusModel mUserModel;
    private boolean isInitialized;

    public CalendarFilterViewModel(UserStatusModel userModel) {
        mUserModel = userModel;
    }

    public void attachViewCallback(Context context, CalendarViewCallback viewCallback) {
        mViewCallback = viewCallback;

        initView(context);
    }

    private void initView(Context context) {
        // Status 2 reuses onMotherChecked, which may also write a default gender into the model;
        // any other unknown status leaves the views as laid out.
        switch (mUserModel.getStatus()) {
            case 1: {
                mViewCallback.setPregnantStateVisible();
                mViewCallback.setPregnantDateText(mUserModel.getWeek(), mUserModel.getDay());
                break;
            }

            case 2: {
                onMotherChecked(context);
                break;
            }

            case 0: {
                mViewCallback.setPlanningStateVisible();
                break;
            }

            default:
                break;
        }

        isInitialized = true;
    }

    /**
     * Index 0 of child_sex is used only for the female value; anything else, including a null
     * gender, maps to index 1. showDialogGender relies on the same array order.
     */
    private String getChildGenderString(Context context) {
        String genderString;

        String[] childSexStringArray = context.getResources().getStringArray(R.array.child_sex);
        if (SEX_TYPE.SEX_FEMALE.toString().equals(mUserModel.getChildGender()))
            genderString = childSexStringArray[0];
        else
            genderString = childSexStringArray[1];

        return genderString;
    }

    public void onPlanningChecked() {
        mUserModel.setStatus(0);
        mViewCallback.setPlanningStateVisible();
    }

    public void onPregnantChecked() {
        mUserModel.setStatus(1);
        mViewCallback.setPregnantStateVisible();
    }

    public void onMotherChecked(Context context) {
        mUserModel.setStatus(2);
        mViewCallback.setMotherStateVisible();

        // Defaults the gender to male so the label and the gender dialog always have a value to
        // show.
        if (TextUtils.isEmpty(mUserModel.getChildGender()))
            mUserModel.setChildGender(SEX_TYPE.SEX_MALE.toString());

        mViewCallback.setChildGender(getChildGenderString(context));

        mViewCallback.setChildAgeText(mUserModel.getChild_age());

        // The name is written only when present, so an empty model name does not clear what the
        // user typed.
        if (!TextUtils.isEmpty(mUserModel.getChildName())) {
            mViewCallback.setChildName(mUserModel.getChildName());
        }

        // With an existing child the panel keeps its current visibility, since
        // setMotherStateVisible does not touch it.
        if (!mUserModel.isChildExist())
            mViewCallback.setChildsPanelVisible();
    }

    public void onSelectDateClicked() {
        mViewCallback.showPregnancyDateDialog(mUserModel);
    }

    public void setWeekSelected(int week) {
        mUserModel.setWeek(week);
    }

    public void setDaySelected(int day) {
        mUserModel.setDay(day);
    }

    /**
     * Stores the raw birth millis and a derived label; the view shows that label and checks the
     * mother radio.
     */
    public void setChildAgeSelected(Context context, long millis) {
        mUserModel.setChildBirthMillis(millis);
        mUserModel.setChildAge(Utils.convertChildAgeInSecondsToString(context, millis));

        mViewCallback.setChildAgeText(mUserModel.getChild_age());
    }

    public void onApplyClicked(boolean isChatJoin) {
        // Tracking runs first and reads the child-age text still on screen; sendResult finishes
        // the activity, so it must come last.
        mViewCallback.trackApplyEvent(getUserStatusForTrack());

        Config.getCurrentUser();

        if (mUserModel.isMother()) {
            mViewCallback.setChildName();
        }

        mViewCallback.sendResult(mUserModel, isChatJoin);
    }

    /**
     * Example: status 1, week 12, day 3 gives "expecting, week 12 day 3"; for status 2, child-age
     * index 2 gives "have, 1-1.5 years", and -1 or an index above 5 gives "have"; other statuses
     * return "".
     */
    private String getUserStatusForTrack() {
        String resultStatus = "";
        switch (mUserModel.getStatus()) {
            case 0:
                resultStatus = "planning";
                break;

            case 1:
                resultStatus = "expecting, week " + mUserModel.getWeek() + " day " + mUserModel.getDay();
                break;

            case 2:
                int indexOfChildAge = mViewCallback.indexOfChildAge();
                switch (indexOfChildAge) {
                    case 0:
                        resultStatus = "have, 0-11 weeks";
                        break;

                    case 1:
                        resultStatus = "have, 3-11 months";
                        break;

                    case 2:
                        resultStatus = "have, 1-1.5 years";
                        break;

                    case 3:
                        resultStatus = "have, 1.5-2 years";
                        break;

                    case 4:
                        resultStatus = "have, 2-2.5 years";
                        break;

                    case 5:
                        resultStatus = "have, 2.5-3 years";
                        break;

                    default:
                        resultStatus = "have";
                        break;
                }
                break;
        }

        return resultStatus;
    }

    void setChildName(String childName) {
        mUserModel.setChildName(childName);
    }

    void showDialogGender(Context context) {
        // Preselects index 1 unless the gender is female, matching getChildGenderString.
        int checkedItem = !SEX_TYPE.SEX_FEMALE.toString().equals(mUserModel.getChildGender()) ? 1 : 0;

        Alerts.showStringSelectDialog(context, R.string.dialog_sex_select_title, context.getResources().getStringArray(R.array.child_sex), checkedItem,
                new Alerts.StringResultSelectCallback() {
                    @Override
                    public void onResult(String result) {
                        List<String> childGenderList = Arrays.asList(context.getResources().getStringArray(R.array.child_sex));
                        // Maps the chosen label back by its position in the same array; any index
                        // other than 0, including -1 for no match, is stored as male.
                        int index = childGenderList.indexOf(result);

                        if (index == 0) {
                            mUserModel.setChildGender(SEX_TYPE.SEX_FEMALE.toString());
                        } else {
                            mUserModel.setChildGender(SEX_TYPE.SEX_MALE.toString());
                        }

                        mViewCallback.setChildGender(result);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
    }

    /**
     * Handlers that use the callback must not run after this call.
     */
    public void detachViewCallback() {
        mViewCallback = null;
    }
}
