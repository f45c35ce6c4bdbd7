/*
 * Runs the post-registration profile screen, where the user picks an avatar and a pregnancy stage
 * with either a pregnancy week or a child's birthday. Each choice is saved as a draft in Config so
 * that fillView can restore it when the screen is rebuilt. The constructor wires all view
 * listeners and then restores the draft. Every stage change goes through setStage, which saves the
 * draft and then redraws the stage rows. goRegister either hands off to the auth flow, or
 * validates the choices and registers the account through Repository. On success it uploads the
 * avatar, clears the drafts and moves on to location setup or the main screen. The host fragment
 * must forward its activity results to onActivityResult.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.events.WelcomeGoAuthEvent;
import org.alrirex.model.CityObject;
import com.calvedex.baby_ru.model.ImageObject;
import org.alrirex.model.UserObject;
import com.calvedex.baby_ru.model.enums.PregnancyStage;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IImageObject;
import com.calvedex.baby_ru.server.interfaces.INoObject;
import com.calvedex.baby_ru.server.interfaces.IUserObject;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.ImageLoader;
import com.calvedex.baby_ru.util.LocationDetectService;
import com.calvedex.baby_ru.util.LocationDetector;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.PhotoUtils;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.WelcomeActivity;

import de.greenrobot.event.EventBus;

import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * Implements OnDateSetListener so the birthday DatePickerDialog, which is built with this object
 * as its listener, reports the picked date to onDateSet.
 */
public class WelcomeRegisterInfoViewModel implements DatePickerDialog.OnDateSetListener {

    private final Context mContext;
    private final Fragment mFragment;
    /**
     * Shown before the registration request and hidden again on each outcome: failed validation,
     * success or server error.
     */
    private final ProgressDisplay mProgressDisplay;

    private final ImageView mAvatarImageView;
    private final ImageButton mAvatarImageButton;
    private final RadioGroup mStatusRadioGroup;
    private final RadioButton mPlanningRadioButton;
    private final RadioButton mPregnantRadioButton;
    private final RadioButton mMotherRadioButton;
    private final ViewGroup mPregnancyDateLayout;
    private final TextView mPregnancyDateText;
    private final ViewGroup mChildAgeLayout;
    private final TextView mChildAgeText;
    private final Button mInfoSignInButton;
    private final Repository mRepository;

    /**
     * Request codes the fragment passes to startActivityForResult. onActivityResult tests
     * LocationDetector.REQUEST_CODE first, so these must differ from it to be handled as avatar
     * results.
     */
    public static final int REQ_CODE_AVATAR_IMAGE_FROM_GALLERY = 96;
    public static final int REQ_CODE_AVATAR_IMAGE_FROM_CAMERA = 97;

    /**
     * Formats the child's birthday as a two-digit day, full month name and four-digit year in the
     * default locale. It is used only by refreshStatusView.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");

    /**
     * Starts at 1, so the week dialog opens on week 1 and registration sends 1 unless a week was
     * picked or restored.
     */
    private int mWeek = 1;
    // child's birthday in seconds since epoch, 0 if not set
    private long mBirthday;

    /**
     * Stays null until a stage is chosen or restored. refreshStatusView switches on it and
     * goRegister reads its code, so both need it set.
     */
    private PregnancyStage mStatus;

    /**
     * The chosen avatar image. It is saved as a string in the draft and read again after a
     * successful registration to upload the photo.
     */
    private Uri mAvatarUri;
    /**
     * Target file for the camera intent. onActivityResult reads this field, not the result Intent,
     * for camera results.
     */
    private Uri mCameraUri;

    public WelcomeRegisterInfoViewModel(Context context,
                                         Fragment fragment,
                                         ProgressDisplay progressDisplay,
                                         ImageView avatarImageView,
                                         ImageButton avatarImageButton,
                                         RadioGroup statusRadioGroup,
                                         RadioButton planningRadioButton,
                                         RadioButton pregnantRadioButton,
                                         RadioButton motherRadioButton,
                                         ViewGroup pregnancyDateLayout,
                                         TextView pregnancyDateText,
                                         ViewGroup childAgeLayout,
                                         TextView childAgeText,
                                         Button infoSignInButton,
                                         Repository repository) {

        this.mContext = context;
        this.mFragment = fragment;
        this.mProgressDisplay = progressDisplay;
        this.mAvatarImageView  = avatarImageView;
        this.mAvatarImageButton = avatarImageButton;
        this.mStatusRadioGroup = statusRadioGroup;
        this.mPlanningRadioButton = planningRadioButton;
        this.mPregnantRadioButton = pregnantRadioButton;
        this.mMotherRadioButton = motherRadioButton;
        this.mPregnancyDateLayout = pregnancyDateLayout;
        this.mPregnancyDateText = pregnancyDateText;
        this.mChildAgeLayout = childAgeLayout;
        this.mChildAgeText = childAgeText;
        this.mInfoSignInButton = infoSignInButton;
        this.mRepository = repository;

        // Listeners are attached before fillView runs, so the setChecked calls inside fillView go
        // through setStage and save the draft.
        mPlanningRadioButton.setOnCheckedChangeListener(new SetStageOnCheckedChangeListener(PregnancyStage.PLANNING));
        mPregnantRadioButton.setOnCheckedChangeListener(new SetStageOnCheckedChangeListener(PregnancyStage.PREGNANT));
        mMotherRadioButton.setOnCheckedChangeListener(new SetStageOnCheckedChangeListener(PregnancyStage.MOTHER));

        mPregnancyDateLayout.setOnClickListener(new SetWeekOnClickListener());
        mChildAgeLayout.setOnClickListener(new SetBirthdayOnClickListener());

        mAvatarImageButton.setOnClickListener(new SetAvatarOnClickListener());
        mInfoSignInButton.setOnClickListener(new SignInOnClickListener());

        fillView();

        TrackUtils.WelcomeTracker.trackNext(mContext, mContext.getString(R.string.screen_welcome_post_reg));
        StatTracker.trackScreen(mContext, mContext.getString(R.string.screen_welcome_post_reg));
    }

    /**
     * With no draft, checking the planning button fires its listener, which sets PLANNING and
     * saves a fresh draft. An avatar that can't be loaded is only logged, and its URI stays set.
     */
    private void fillView() {
        Config.RegistrationUserInfo registrationUserInfo = Config.getRegistrationUserInfo();

        if (registrationUserInfo == null) {
            mPlanningRadioButton.setChecked(true);

            return;
        }

        mAvatarUri = registrationUserInfo.getAvatarUri() != null ? Uri.parse(registrationUserInfo.getAvatarUri()) : null;

        if(mAvatarUri != null) {
            try {
                showAvatarImage(mAvatarUri);
            } catch (FileNotFoundException e) {
                Timber.e(e, "Cannot show avatar");
            }
        }

        Config.RegistrationPregnancyStatus pregnancyStatus = registrationUserInfo.getPregnancyStatus();

        // Week and birthday are restored before any button is checked, because the listener's
        // setStage call saves the draft and would otherwise overwrite them with default values.
        if (pregnancyStatus != null && pregnancyStatus.getStatus() != null) {
            mStatus = pregnancyStatus.getStatus();
            mWeek = pregnancyStatus.getWeek();
            mBirthday = pregnancyStatus.getBirthday();

            // NONE selects the planning button, and its listener then replaces mStatus with
            // PLANNING.
            switch (mStatus) {
                case NONE:
                case PLANNING:
                    mPlanningRadioButton.setChecked(true);
                    break;
                case PREGNANT:
                    mPregnantRadioButton.setChecked(true);
                    break;
                case MOTHER:
                    mMotherRadioButton.setChecked(true);
                    break;
            }

            // Called explicitly because setChecked on a button that is already checked fires no
            // listener, so the rows would not be redrawn.
            refreshStatusView();
        }
    }

    public void goAddPhoto() {
        showSourcePhotoDialog();
    }

    /**
     * Without stored account credentials, the current choices are saved and an event is posted to
     * switch to REGISTER login mode. This screen's data is then read back from Config later.
     */
    public void goRegister() {
        Config.RegistrationInfo registrationInfo = Config.getRegistrationInfo();

        if(registrationInfo == null) {
            saveUserInfo();
            EventBus.getDefault().post(new WelcomeGoAuthEvent(WelcomeActivity.LoginMode.REGISTER, true));
            return;
        }

        showProgress();

        // Returns -1 when the choices are valid, or a positive string resource id naming the first
        // problem.
        int error_status = validateStatusCheck();

        if (error_status > 0) {
            hideProgress();
            MessageDisplay.snackbar(mInfoSignInButton).error(error_status);
        } else {
            // The city is optional: if no unauthenticated city is stored, the request gets a null
            // cityId.
            CityObject city = Config.getUnAuthUserCity(mContext);
            Long cityId = null;
            if (city != null) {
                cityId = (long)city.getId();
            }

            mRepository.registerNewUser(registrationInfo.getName(),
                    registrationInfo.getEmail(),
                    registrationInfo.getPassword(),
                    mStatus.getCode(),
                    mWeek,
                    0,
                    mBirthday,
                    cityId,
                    new IUserObject() {
                        @Override
                        public void result(List<UserObject> obj) {

                        }

                        // The user is stored before the avatar branch and stored again after it.
                        // This lets the avatar fields point at the local file right away, so the
                        // UI has a picture before the upload finishes.
                        @Override
                        public void single_result(UserObject userObject) {
                            hideProgress();

                            Preference.resetTimeWhenSnackbarWasClosed(mContext);
                            TrackUtils.WelcomeTracker.PregnancyStatus pregnancyStatus =
                                    TrackUtils.WelcomeTracker.convertPregnancyStage(mStatus);

                            TrackUtils.WelcomeTracker.trackRegistrationOk(mContext, "full", pregnancyStatus);
                            TrackUtils.WelcomeTracker.trackPostregStatusOk(mContext, pregnancyStatus);

                            Config.setCurrentUser(userObject, mContext);

                            if(mAvatarUri != null) {
                                String pathToAvatar = PhotoUtils.getRealPathFromURI(mContext, mAvatarUri);
                                String tempPathToAvatar = "file://" + pathToAvatar;
                                userObject.setHas_avatar(1);
                                userObject.setAvatar_30x30(tempPathToAvatar);
                                userObject.setAvatar_90x90(tempPathToAvatar);

                                // The upload runs asynchronously. Its callback later replaces
                                // these local paths with the server URLs.
                                uploadAvatar(pathToAvatar);
                                Config.setCurrentUser(userObject, mContext);
                            }

                            // Clearing both drafts means a later goRegister call takes the
                            // no-credentials branch again.
                            Config.setRegistrationInfo(null);
                            Config.setRegistrationUserInfo(null);

                            // Resetting these flags to false before leaving lets the new account's
                            // screens show their tutorials.
                            Preference.saveFlagTutorialCalendarShow(false, mContext);
                            Preference.saveFlagTutorialLiveBroadcastLastPageShow(false, mContext);
                            Preference.saveFlagTutorialLiveBroadcastShow(false, mContext);

                            goNextWithAuth();
                        }

                        @Override
                        public void error(String message, int status) {
                            hideProgress();

                            MessageDisplay.dialog(mContext).error(message);

                            TrackUtils.WelcomeTracker.trackRegistrationError(mContext, "full", status);
                            TrackUtils.WelcomeTracker.trackPostregStatusError(mContext, status);
                        }
                    });
        }
    }

    /**
     * Uploads the file at the given path and records the returned URLs on the current user. Only
     * add_photo_result and error act here.
     */
    private void uploadAvatar(String pathToAvatar) {
        mRepository.loadUserAvatar(pathToAvatar, new IImageObject() {
            @Override
            public void result(List<ImageObject> obj) {

            }

            @Override
            public void single_result(ImageObject obj) {

            }

            @Override
            public void add_photo_result(String photo_src, String photo_preview) {
                TrackUtils.WelcomeTracker.trackPostregAddPhoto(mContext);
                // Re-reads the user from Config instead of using the object captured at
                // registration, so the newest saved copy is updated.
                UserObject currentUser = Config.getCurrentUser(mContext);

                if(currentUser != null) {
                    currentUser.setHas_avatar(1);
                    // The full-size source URL goes to the 90x90 field and the preview URL to the
                    // 30x30 field.
                    currentUser.setAvatar_90x90(photo_src);
                    currentUser.setAvatar_30x30(photo_preview);
                    Config.setCurrentUser(currentUser, mContext);
                }
            }

            @Override
            public void error(String error) {
                MessageDisplay.snackbar(mInfoSignInButton).error(error);
            }
        });
    }

    /**
     * Snapshots avatar, stage, week and birthday into Config. It runs on every stage change and
     * avatar pick, so the draft always matches the screen.
     */
    private void saveUserInfo() {
        Config.setRegistrationUserInfo(new Config.RegistrationUserInfo(mAvatarUri != null ? mAvatarUri.toString() : null,
                new Config.RegistrationPregnancyStatus(mStatus, mWeek, mBirthday)));
    }

    private void showProgress() {
        mProgressDisplay.showProgress();
    }

    private void hideProgress() {
        mProgressDisplay.hideProgress();
    }

    /**
     * If location settings are off, the user is asked first. Otherwise location detection starts
     * and the app goes straight to the main screen.
     */
    private void goNextWithAuth() {
        if (!Utils.isLocationSettingsEnabled(mContext)) {
            showEnableSpottingDialog();
        } else {
            startLocationDetectService();
            goToLiveBroadcast();
        }
    }

    public void showEnableSpottingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.spotting);
        builder.setMessage(R.string.spotting_dialog_text);
        builder.setPositiveButton(R.string.go_to_settings,
                (dialog, which) -> {
                    // The settings screen is opened for a result. When it returns,
                    // onActivityResult starts detection and moves on, whatever the user changed
                    // there.
                    LocationDetector.startSettingsActivityForResult(mFragment.getActivity());
                    dialog.cancel();
                });
        builder.setNegativeButton(android.R.string.no,
                (dialog, which) -> {
                    // Declining skips location detection and goes directly to the main screen.
                    goToLiveBroadcast();
                    dialog.cancel();
                });

        builder.show();
    }

    private void goToLiveBroadcast() {
        // Uses the fragment's current context rather than the stored mContext.
        ActivityPageMain.start(mFragment.getContext());
    }

    /**
     * The draft is saved before the redraw, so Config holds the new stage even if drawing the rows
     * fails.
     */
    private void setStage(PregnancyStage stage) {
        mStatus  = stage;
        saveUserInfo();
        refreshStatusView();
    }

    /**
     * Shows only the row for the current stage and fills its text. For example, PREGNANT with
     * mWeek 12 shows the plural "week" string for 12. The text views also serve as the input that
     * validateStatusCheck checks.
     */
    public void refreshStatusView() {
        switch (mStatus) {
            case NONE:
                setStageVisible(false, false, false);
                setPregnantAndChildText("", "");
                break;
            case PLANNING:
                setStageVisible(true, false, false);
                setPregnantAndChildText("", "");
                break;
            case PREGNANT:
                setStageVisible(false, true, false);
                String pluralWeek = mContext.getResources().getQuantityString(
                        R.plurals.plurals_week,
                        mWeek,
                        mWeek);

                setPregnantAndChildText(pluralWeek, "");
                break;
            case MOTHER:
                setStageVisible(false, false, true);
                String ageText;

                // A birthday of 0 means not set. It leaves the text empty, which validation
                // reports as a missing birth date.
                if(mBirthday == 0) {
                    ageText = "";
                } else {
                    // Seconds are converted to milliseconds using long arithmetic. For example,
                    // 1,000,000 s becomes 1,000,000,000 ms.
                    Date d = new Date(mBirthday * 1000L);
                    String date = dateFormat.format(d);
                    ageText = date + " г.";
                }

                setPregnantAndChildText("", ageText);
                break;
        }
    }

    private void setPregnantAndChildText(String pregnantStage, String childAge) {
        mPregnancyDateText.setText(pregnantStage);
        mChildAgeText.setText(childAge);
    }

    /**
     * Checks only what is visible: whether a stage button is checked, and whether the matching
     * row's text is empty.
     */
    private int validateStatusCheck() {
        int valid = -1;

        if (!mPlanningRadioButton.isChecked() && !mPregnantRadioButton.isChecked()
                && !mMotherRadioButton.isChecked()) {
            valid = R.string.tutorial_error_non_checked;
        } else if (mPregnantRadioButton.isChecked()
                && mPregnancyDateText.getText().toString().isEmpty()) {
            valid = R.string.tutorial_pregnancy_date_error;
        } else if (mMotherRadioButton.isChecked()
                && mChildAgeText.getText().toString().isEmpty()) {
            valid = R.string.tutorial_child_birth_error;
        }

        return valid;
    }

    private void setStageVisible(boolean planning, boolean pregnant, boolean mother) {
        // The week row appears only for PREGNANT and the birthday row only for MOTHER. Every other
        // stage hides both.
        mPregnancyDateLayout.setVisibility(pregnant ? View.VISIBLE : View.GONE);
        mChildAgeLayout.setVisibility(mother ? View.VISIBLE : View.GONE);
    }

    private void showWeekDaySelectDialog() {
        // The dialog opens on the current week with day 0. The chosen day is ignored, and picking
        // a week also sets the PREGNANT stage.
        Alerts.showPregnancyDateDialog(mContext, mWeek, 0, new Alerts.PrenrancyWeekDayResultSelectCallback() {
            @Override
            public void onResult(int week, int day) {
                mWeek = week;
                setStage(PregnancyStage.PREGNANT);
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Preselects the saved birthday, or today when none is set. The picked date comes back through
     * onDateSet.
     */
    private void showBirthdayDateSetDialog() {
        Calendar calendar = Calendar.getInstance();

        if (mBirthday != 0) {
            calendar.setTimeInMillis(mBirthday * 1000L);
        }

        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(mContext, this,
                mYear, mMonth, mDay);

        // Setting the maximum date to now stops a future birthday from being chosen.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.setCustomTitle(getTitleView());
        dialog.show();
    }

    public void showSourcePhotoDialog() {
        Alerts.showSourcePhotoDialog(mContext, new Alerts.SourcePhotoResultSelectCallback() {
            @Override
            public void onResult(boolean isCamera) {

                if (isCamera) {
                    // The camera writes into a new temporary file whose URI is kept in mCameraUri.
                    // Both intents are started from the fragment, so the results arrive there.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    mCameraUri = Uri.fromFile(PhotoUtils.getTempFile(mContext));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
                    mFragment.startActivityForResult(intent, REQ_CODE_AVATAR_IMAGE_FROM_CAMERA);
                } else {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                    photoPickerIntent.setType("image/*");
                    mFragment.startActivityForResult(photoPickerIntent, REQ_CODE_AVATAR_IMAGE_FROM_GALLERY);
                }
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Builds a centered black 14-size title asking for the child's birth date, padded by the
     * horizontal margin and a small vertical dimension.
     */
    private View getTitleView() {
        TextView titleText = new TextView(mContext);

        titleText.setText(mContext.getString(R.string.enter_date_born_child));
        titleText.setTextColor(mContext.getResources().getColor(android.R.color.black));
        titleText.setTextSize(14);
        titleText.setGravity(Gravity.CENTER);

        int verticalPadding = mContext.getResources().getDimensionPixelSize(R.dimen.dimen_5);
        int horizontalPadding = mContext.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        titleText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        return titleText;
    }

    /**
     * The location request is handled whatever the result code, so leaving settings always
     * continues the flow. Avatar results are used only on RESULT_OK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returned from the location settings screen.
        if (requestCode == LocationDetector.REQUEST_CODE) {
            startLocationDetectService();
            goToLiveBroadcast();
        } else if (resultCode == Activity.RESULT_OK && (requestCode == REQ_CODE_AVATAR_IMAGE_FROM_GALLERY || requestCode == REQ_CODE_AVATAR_IMAGE_FROM_CAMERA)) {
            Uri imageUri = null;

            try {
                switch (requestCode) {
                    case REQ_CODE_AVATAR_IMAGE_FROM_GALLERY:
                        // A null result Intent throws here and is caught by the generic handler
                        // below, which leaves the avatar unchanged.
                        imageUri = data.getData();
                        break;
                    case REQ_CODE_AVATAR_IMAGE_FROM_CAMERA:
                        imageUri = mCameraUri;
                        break;
                }

                // No image URI means nothing was picked, so the current avatar and draft are kept.
                if (imageUri == null) {
                    return;
                }

                // The URI is stored and saved before display, so the choice survives even if
                // loading the image fails below.
                mAvatarUri = imageUri;

                saveUserInfo();

                showAvatarImage(mAvatarUri);
            } catch (FileNotFoundException e) {
                MessageDisplay.snackbar(mInfoSignInButton).error(R.string.avatar_load_error);
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Acts only on checked being true. Checking a button in the group also unchecks the previous
     * one, which fires its own listener with false.
     */
    private final class SetStageOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        private final PregnancyStage stage;

        private SetStageOnCheckedChangeListener(PregnancyStage stage) {
            this.stage = stage;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            if(checked) {
                setStage(stage);
            }
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();

        cal.set(year, monthOfYear, dayOfMonth);

        // Milliseconds are divided down to whole seconds, the unit mBirthday uses everywhere.
        mBirthday = cal.getTime().getTime() / 1000L;

        setStage(PregnancyStage.MOTHER);
    }

    private class SetWeekOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            showWeekDaySelectDialog();
        }
    }

    /**
     * Sets MOTHER, saving and redrawing, before opening the picker. Cancelling the picker keeps
     * the MOTHER stage with the previous birthday.
     */
    private class SetBirthdayOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            setStage(PregnancyStage.MOTHER);

            showBirthdayDateSetDialog();
        }
    }

    private class SetAvatarOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            goAddPhoto();
        }
    }

    private class SignInOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            goRegister();
        }
    }

    /**
     * Both callbacks of the geolocation request do nothing, and the detection service starts at
     * once without waiting for the server's reply.
     */
    private void startLocationDetectService() {
        mRepository.enableGeoLocation(new INoObject() {
            @Override
            public void result() {}

            @Override
            public void error(String error, int status) {}
        });
        LocationDetectService.start(mContext);
    }

    /**
     * Can throw FileNotFoundException. fillView only logs it, while onActivityResult shows an
     * error snackbar.
     */
    private void showAvatarImage(Uri imageUri) throws FileNotFoundException {
        ImageLoader.with(mContext).loadAvatar(imageUri, mAvatarImageView);
    }
}
