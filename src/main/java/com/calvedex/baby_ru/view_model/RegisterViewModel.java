/*
 * Collects a registration form's name, email and two password fields, checks them locally, then
 * submits them with any stored guest city through Repository.registerNewUser and reacts to its
 * callback. The constructor wires the register button and, in popup mode, the login button.
 * register() runs validate(), shows the progress panel and sends the request. The IUserObject
 * callback hides the panel, stores the user, and then either posts a drawer update and runs the
 * location prompt chain or opens the main screen. Server errors go to a dialog and local
 * validation errors to a snackbar.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.custom_views.ValidationEmailEditText;
import com.calvedex.baby_ru.events.NavigationDrawerUpdateEvent;
import org.alrirex.model.CityObject;
import org.alrirex.model.UserObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IUserObject;
import com.calvedex.baby_ru.util.LocationDetectService;
import com.calvedex.baby_ru.util.LocationDetector;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.SimpleDialog;
import com.calvedex.baby_ru.util.Validators;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.LoginDialog;
import com.calvedex.baby_ru.view.WelcomeActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

import timber.log.Timber;

/**
 * Drives the registration form: validates input, sends it to the repository and routes on success.
 * With isDialog set it behaves as a popup (root tap closes it, login button opens LoginDialog,
 * success leads to location prompts); otherwise success opens ActivityPageMain.
 */
public class RegisterViewModel {

    private final Repository mRepository;
    private RelativeLayout progressDialog;
    private FragmentActivity mActivity;
    private EditText mNameEdit;
    private ValidationEmailEditText mEmailValidationEdit;
    private EditText mPasswordEdit;
    private EditText mPasswordRepeatEdit;
    private Button mRegisterButton;
    private Button mLoginBtn;
    private boolean isDialog;

    public RegisterViewModel(FragmentActivity activity,
                             RelativeLayout progress,
                             EditText name,
                             ValidationEmailEditText email,
                             EditText password,
                             EditText pass_repeat,
                             Button register,
                             Button login,
                             boolean is_dialog,
                             Repository repository) {
        // Delegates with isStartedFromDeepLink set to false; the longer constructor accepts that
        // flag but its body never reads it.
        this(activity, progress, name, email, password, pass_repeat, register, login, is_dialog, false, repository);
    }

    public RegisterViewModel(FragmentActivity activity,
                             RelativeLayout progress,
                             EditText name,
                             ValidationEmailEditText email,
                             EditText password,
                             EditText pass_repeat,
                             Button register,
                             Button login,
                             boolean is_dialog,
                             boolean isStartedFromDeepLink,
                             Repository repository)
    {
        mActivity = activity;
        progressDialog = progress;
        mNameEdit = name;
        mEmailValidationEdit = email;
        mPasswordEdit = password;
        mPasswordRepeatEdit = pass_repeat;
        mRegisterButton = register;
        isDialog = is_dialog;
        mRepository = repository;

        // In popup mode a tap on the lay_root view closes the activity; this must run after
        // mActivity is assigned because the view is looked up through it.
        if (isDialog)
            setDismissDialogOnClickListener();



        mRegisterButton.setOnClickListener(view -> register());

        // The login button is only stored and wired in popup mode, so mLoginBtn stays null
        // otherwise and the login argument is ignored.
        if (isDialog) {
            mLoginBtn = login;
            mLoginBtn.setOnClickListener(view -> {
                Intent intent;
                if (isDialog) {
                    intent = new Intent(mActivity, LoginDialog.class);
                }else {
                    intent = new Intent(mActivity, WelcomeActivity.class);
                }

                mActivity.startActivity(intent);
                if (isDialog) {
                    mActivity.finish();
                }

            });
        }

        // A guest tracking event is recorded each time a view model is constructed.
        TrackUtils.userGuestTrackEvent(mActivity, "Registration");
    }

    public void setDismissDialogOnClickListener() {
        mActivity.findViewById(R.id.lay_root).setOnClickListener(view -> mActivity.finish());
    }



    /**
     * Returns 0 when every field passes, otherwise the string resource id of the first failing
     * check, in the order name, email, password, repeat. For example, an empty name together with
     * a mismatched repeat returns error_name_empty only. Emptiness of the name is tested
     * untrimmed, so a name of spaces passes that test and is then judged by isValidName on the
     * trimmed text. For the email only emptiness is checked here; register() checks its format
     * separately.
     */
    private int validate() {
        int result = 0;
        if (mNameEdit.getText().toString().isEmpty())
            result = R.string.error_name_empty;
        else if (!Validators.isValidName(mNameEdit.getText().toString().trim()))
            result = R.string.error_name_1_word_only;
        else if (mEmailValidationEdit.getText().isEmpty())
            result = R.string.error_email_empty;
        else if (mPasswordEdit.getText().toString().isEmpty())
            result = R.string.error_password_empty;
        else if (!Validators.isValidPassword(mPasswordEdit.getText().toString()))
            result = R.string.error_password_short;
        else if (!mPasswordEdit.getText().toString().equals(mPasswordRepeatEdit.getText().toString()))
            result = R.string.error_password_repeat;
        return result;
    }

    public void register() {
        int validate_result = validate();

        // 0 serves as the no-error marker, since every failure returns a resource id.
        if (validate_result == 0) {
            // When the email field reports itself invalid, only its animation runs: no message is
            // shown and nothing is sent.
            if (!mEmailValidationEdit.isValid()){
                mEmailValidationEdit.startWrongAnimation();
            } else {
                showProgress();

                // The city chosen while logged out, if one is stored, is sent as cityId; with none
                // stored the request carries null.
                CityObject unAuthUserCity = Config.getUnAuthUserCity(mActivity);
                Long cityId = null;
                if (unAuthUserCity != null) {
                    cityId = (long)unAuthUserCity.getId();
                }

                // The name is sent trimmed while both passwords are sent exactly as typed; the
                // four null arguments are simply passed as null.
                mRepository.registerNewUser(mNameEdit.getText().toString().trim(), mEmailValidationEdit.getText(), mPasswordEdit.getText().toString(), null, null
                        ,null, null, cityId, new IUserObject() {
                            @Override
                            public void single_result(UserObject user) {
                                hideProgress();
                                // The user is stored and the snackbar timer reset before
                                // branching, so both the popup and full-screen paths run with the
                                // new user already saved.
                                Config.setCurrentUser(user, mActivity);
                                Preference.resetTimeWhenSnackbarWasClosed(mActivity);
                                if (isDialog) {
                                    TrackUtils.registrationTrack(mActivity, RegisterViewModel.class.getSimpleName(), "popup", "full", null);

                                    updateProfileInMenu();

                                    showLocationDialogs();
                                } else {
                                    TrackUtils.registrationTrack(mActivity, RegisterViewModel.class.getSimpleName(), "full", "full", null);
                                    goNextWithAuth();
                                }
                            }
                            @Override
                            public void result(List<UserObject> users) {
                            }
                            @Override
                            public void error(String error, int code) {
                                // The progress panel is hidden before the error dialog appears,
                                // and the tracking call records the error text with the same popup
                                // or full label used on success.
                                hideProgress();
                                MessageDisplay.dialog(mActivity)
                                        .error(error);
                                if (isDialog) {
                                    TrackUtils.registrationTrack(mActivity, RegisterViewModel.class.getSimpleName(), "popup", "full", error);
                                } else {
                                    TrackUtils.registrationTrack(mActivity, RegisterViewModel.class.getSimpleName(), "full", "full", error);
                                }
                            }
                        });
            }
        } else {
            // The snackbar is anchored to the name field and shows the resource id returned by
            // validate().
            MessageDisplay.snackbar(mNameEdit)
                    .error(validate_result);
        }
    }

    /**
     * Asks whether location may be used. Declining finishes the activity. Accepting with location
     * settings already on starts LocationDetectService and finishes. Accepting with them off shows
     * a second dialog: OK opens the settings screen for a result, to be followed by
     * onLocationSettingsActivityResult, and cancel finishes. So every branch except the settings
     * one closes the activity at once.
     */
    private void showLocationDialogs() {
        new SimpleDialog.Builder()
                .title(mActivity.getString(R.string.spotting))
                .message(mActivity.getString(R.string.spotting_dialog_text))
                .fragmentTag("allowPositionTag")
                .callback(result -> {
                    Timber.d("result = %s", String.valueOf(result));
                    if (result) {
                        if(!Utils.isLocationSettingsEnabled(mActivity)){
                            new SimpleDialog.Builder()
                                    .title(mActivity.getString(R.string.spotting))
                                    .message(mActivity.getString(R.string.spotting_dialog_text))
                                    .okButtonText(mActivity.getString(R.string.go_to_settings))
                                    .fragmentTag("openSettingsTag")
                                    .callback(result1 -> {
                                        if (result1) {
                                            LocationDetector.startSettingsActivityForResult(mActivity);
                                        } else {
                                            mActivity.finish();
                                        }
                                    })
                                    .removeExistAndShow(mActivity.getSupportFragmentManager());
                        } else {
                            LocationDetectService.start(mActivity);
                            mActivity.finish();
                        }
                    } else {
                        mActivity.finish();
                    }
                })
                .removeExistAndShow(mActivity.getSupportFragmentManager());
    }

    private void updateProfileInMenu() {
        NavigationDrawerUpdateEvent event = new NavigationDrawerUpdateEvent();
        // Posted on the default EventBus so subscribers can refresh the navigation drawer for the
        // newly stored user.
        EventBus.getDefault().post(event);
    }



    private void goNextWithAuth() {
        ActivityPageMain.start(mActivity);
    }


    /**
     * In popup mode the panel simply appears; on the full screen it slides up from the bottom
     * before becoming visible.
     */
    public void showProgress() {
        if (isDialog) {
            progressDialog.setVisibility(View.VISIBLE);
        } else {
            Animation a = AnimationUtils.loadAnimation(mActivity, R.anim.slide_up_bottom);
            progressDialog.startAnimation(a);
            progressDialog.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors showProgress: popup mode hides the panel at once, and full screen plays the
     * slide-down animation while setting it GONE.
     */
    public void hideProgress() {
        if (isDialog) {
            progressDialog.setVisibility(View.GONE);
        } else {
            Animation a = AnimationUtils.loadAnimation(mActivity, R.anim.slide_down_bottom);
            progressDialog.startAnimation(a);
            progressDialog.setVisibility(View.GONE);
        }
    }

    /**
     * Intended for the host to call once the settings screen opened from showLocationDialogs
     * returns. It starts the location service without rechecking the settings, then closes the
     * activity.
     */
    public void onLocationSettingsActivityResult() {
        LocationDetectService.start(mActivity);
        mActivity.finish();
    }
}
