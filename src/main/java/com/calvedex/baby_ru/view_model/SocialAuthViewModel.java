/*
 * Drives Facebook and VK sign-in from two buttons, turns each provider's result into a call to the
 * app's server, and opens the main page when the call succeeds. A click checks the connection,
 * records the provider in smm_code and starts that provider's login. The hosting screen must
 * forward its onActivityResult here, and smm_code then picks the VK or Facebook handler. Each
 * handler gets the user's id and first name, and loginOnServer sends them with the token and a
 * site code (2 for VK, 3 for Facebook). Server errors ending in 103 or 106 are passed to the
 * subclass's goToEnterEmail, and subclasses also supply the progress display.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.model.GraphUser;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import org.alrirex.model.UserObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.ISocialLoginCallback;
import com.calvedex.baby_ru.util.AuthTrackHelper;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKApi;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.VKResponse;
import com.vk.sdk.api.model.VKApiUserFull;
import com.vk.sdk.api.model.VKList;
import com.vk.sdk.util.VKUtil;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class SocialAuthViewModel {
    /**
     * Request code for the email screen opened by goToEnterEmail. onActivityResult checks it
     * before the provider code, so that screen's result never reaches a login SDK.
     */
    protected static final int REQUEST_CODE_EMAIL = 101;

    private static final String[] PERMISSIONS = new String[]{
            "public_profile",
            "email"
    };
    /**
     * Scopes requested at VK login; protected so that subclasses which start VK login themselves
     * pass the same set.
     */
    protected static String[] sMyScope = new String[]{"offline", "email"};

    private final Button mFbButton;
    private final Button mVkButton;
    protected final Context mContext;
    protected final Activity mActivity;
    /**
     * Provider of the login in progress: -1 before any click, 0 for VK, 1 for Facebook.
     * onActivityResult reads it to route results, so it must be set before the login screen opens.
     */
    protected int smm_code = -1;

    /**
     * Created anew on each Facebook login and used later by onActivityResult and saveCredentials,
     * so those work only after loginToFacebook has run.
     */
    private Facebook facebook;
    /**
     * Set from the VK token in onActivityResult just before the users request is sent, and read by
     * LoginVKRequestListener when that request completes.
     */
    private String token_vk;
    private String email_vk;

    /**
     * Set by subclasses when they open the email screen; a successful email result moves on only
     * when this is non-null.
     */
    protected AuthData mAuthData;
    private final Repository mRepository;
    private AuthTrackHelper mTrackHelper;

    private VKRequest.VKRequestListener vkRequestListener = new LoginVKRequestListener();

    /**
     * Both buttons are wired at construction, so they must already exist. initSMM runs last and
     * only writes to the log; nothing it computes is kept.
     */
    public SocialAuthViewModel(Context context, Activity activity, Button facebookButton, Button vkButton, AuthTrackHelper trackHelper, Repository repository) {
        mContext = context;
        mActivity = activity;
        mFbButton = facebookButton;
        mVkButton = vkButton;
        mTrackHelper = trackHelper;
        mRepository = repository;
        mVkButton.setOnClickListener(new LoginVkOnClickListener());
        mFbButton.setOnClickListener(new LoginFbOnClickListener());
        initSMM();
    }

    /**
     * Takes a SHA digest of each signing certificate of the package, Base64-encodes it and writes
     * it to the error log. Every exception is caught and logged, so construction goes on. The
     * return value of the VK fingerprint call is not kept.
     */
    private void initSMM() {
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo("com.calvedex.baby_ru", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String something = new String(Base64.encode(md.digest(), 0));
                Log.e("hash key", something);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }

        VKUtil.getCertificateFingerprint(mContext, mContext.getPackageName());
    }

    public void loginFacebook() {
        smm_code = 1;
        loginToFacebook();
    }

    public void loginVK() {
        smm_code = 0;
        VKSdk.login(mActivity, sMyScope);
    }

    public void onResume() {
    }

    /**
     * Routes the result: the email screen first, then by smm_code. While smm_code is still -1 (no
     * login started), every other result is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_EMAIL:
                if (resultCode == Activity.RESULT_OK && mAuthData != null) {
                    goNextPage();
                }
                return;
        }
        switch (smm_code) {
            case 0:
                // The VK login was dismissed.
                if (resultCode == Activity.RESULT_CANCELED) {
                    showToast(mContext.getString(R.string.vk_chancel));
                    return;
                }
                // Token and email are stored before the users request is sent, because
                // LoginVKRequestListener reads them when it completes. The token is also saved
                // under Config.sTokenKey.
                VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
                    public void onResult(VKAccessToken res) {
                        token_vk = res.accessToken;
                        email_vk = res.email;
                        res.saveTokenToSharedPreferences(mContext, Config.sTokenKey);
                        showProgress();
                        VKRequest request = VKApi.users().get();
                        request.executeWithListener(vkRequestListener);
                    }

                    public void onError(VKError error) {
                        showToast(error.errorMessage);
                    }
                });
                return;
            case 1:
                // A request code of 0 is not passed to the Facebook object.
                if (requestCode != 0) {
                    facebook.authorizeCallback(requestCode, resultCode, data);
                }
                return;
        }
    }

    public void showToast(String string) {
        MessageDisplay.snackbar(mVkButton).error(string, MessageDisplay.Length.LONG);
    }

    /**
     * Saves menu position 0, then starts the main page in a cleared task, so it becomes the only
     * screen and Back does not return to sign-in.
     */
    protected void goNextPage() {
        Preference.saveMenuPositionToPref(0, mContext);
        Intent intent = new Intent(mContext, ActivityPageMain.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        mContext.startActivity(intent);
    }

    private class LoginFbOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Login starts only when Utils.checkConnectInternet reports a connection; otherwise
            // the click has no effect here.
            if (Utils.checkConnectInternet(mContext)) {
                loginFacebook();
            }
        }
    }

    private class LoginVkOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (Utils.checkConnectInternet(mContext)) {
                loginVK();
            }
        }
    }

    ///FACEBOOK

    public void loginToFacebook() {
        // The outcome arrives in LoginDialogListener once onActivityResult has passed the activity
        // result to authorizeCallback with smm_code 1.
        facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
        facebook.authorize(mActivity, PERMISSIONS, Facebook.FORCE_DIALOG_AUTH, new LoginDialogListener());
    }

    /**
     * On completion the authorised object goes to saveCredentials. Both error kinds show the same
     * message and are tracked under "fb" with the SDK's error code. A cancel only shows a message.
     */
    class LoginDialogListener implements Facebook.DialogListener {
        @Override
        public void onComplete(Bundle values) {
            saveCredentials(facebook);
        }

        @Override
        public void onFacebookError(FacebookError error) {
            showToast(mContext.getString(R.string.facebook_failed));
            mTrackHelper.trackError("fb", error.getLocalizedMessage(), error.getErrorCode());
        }

        @Override
        public void onError(DialogError error) {
            showToast(mContext.getString(R.string.facebook_failed));
            mTrackHelper.trackError("fb", error.getLocalizedMessage(), error.getErrorCode());
        }

        @Override
        public void onCancel() {
            showToast(mContext.getString(R.string.facebook_chancel));
        }
    }

    /**
     * Shows progress, then sends a Graph "me" request only when the session is open. Its callback
     * hides progress and, for a non-null user, calls loginOnServer with site 3. A null first name
     * makes trim throw NullPointerException, which is caught and shown as a Facebook failure. A
     * missing email property is passed on as null.
     */
    public void saveCredentials(Facebook facebook) {
        showProgress();
        final String token = facebook.getAccessToken();
        Session session = facebook.getSession();
        if (session != null && session.isOpened()) {
            Request request = Request.newMeRequest(session, new Request.GraphUserCallback() {

                @Override
                public void onCompleted(GraphUser user, Response response) {
                    hideProgress();
                    if (user != null) {
                        try {
                            String uid = user.getId();
                            String name = user.getFirstName().trim();
                            Object emailObject = user.getProperty("email");
                            String email = null;
                            if (emailObject != null) {
                                email = emailObject.toString();
                            }
                            loginOnServer(email, uid, 3, token, name);
                        } catch (final NullPointerException ex) {
                            ex.printStackTrace();
                            showToast(mContext.getString(R.string.facebook_failed));
                        }
                    }
                }

            });
            Request.executeBatchAsync(request);
        }
    }

    /**
     * Sends the social identity to the repository. On success it picks a pregnancy status and
     * tracks a registration for new users or a sign-in success for returning ones. It then stores
     * the user and opens the main page. On error, a message ending in 103 opens the email screen
     * with requestPassword false and one ending in 106 with true. Any other message is shown in a
     * dialog and tracked.
     */
    private void loginOnServer(final String email, final String uid, final int site, final String token, final String name) {
        showProgress();
        mRepository.loginSocialUser(name, email, uid, site, token, null, new ISocialLoginCallback() {
            @Override
            public void single_result(UserObject user, boolean isNewUser) {
                hideProgress();
                TrackUtils.WelcomeTracker.PregnancyStatus pregnancyStatus;
                // Planning is checked before pregnant, so a user with both flags counts as
                // PLANNING; a user with neither flag gets MOM.
                if (user.isPlanning()) {
                    pregnancyStatus = TrackUtils.WelcomeTracker.PregnancyStatus.PLANNING;
                } else if (user.isPregnant()) {
                    pregnancyStatus = TrackUtils.WelcomeTracker.PregnancyStatus.PREGNANT;
                } else {
                    pregnancyStatus = TrackUtils.WelcomeTracker.PregnancyStatus.MOM;
                }
                if (isNewUser) {
                    TrackUtils.WelcomeTracker.trackRegistrationOk(mContext, getRegTypeForSite(site), pregnancyStatus);
                } else {
                    mTrackHelper.trackSuccess(getRegTypeForSite(site));
                }
                Preference.resetTimeWhenSnackbarWasClosed(mContext);
                Config.setCurrentUser(user, mContext);
                goNextPage();
            }

            @Override
            public void error(String string, int errorCode) {
                hideProgress();
                if (string.endsWith("103")) {
                    goToEnterEmail(uid, site, token, name, email, false);
                } else if (string.endsWith("106")) {
                    goToEnterEmail(uid, site, token, name, email, true);
                } else {
                    MessageDisplay.dialog(mContext).error(string);
                    TrackUtils.WelcomeTracker.trackRegistrationError(mContext, getRegTypeForSite(site), errorCode);
                }
            }
        });
    }

    /**
     * Maps the site code to the tracking label: 2 gives "vk", 3 gives "fb", and any other value
     * gives "unknown".
     */
    private String getRegTypeForSite(int site) {
        String regType;
        switch (site) {
            case 2:
                regType = "vk";
                break;
            case 3:
                regType = "fb";
                break;
            default:
                regType = "unknown";
                break;
        }
        return regType;
    }

    /////// VK

    private class LoginVKRequestListener extends VKRequest.VKRequestListener {
        @Override
        public void onComplete(final VKResponse response) {
            super.onComplete(response);
            hideProgress();
            // Reads the first entry of the parsed user list. Email and token come from the fields
            // set in onActivityResult, and site 2 marks VK.
            VKApiUserFull userVK = ((VKList<VKApiUserFull>) response.parsedModel).get(0);
            final String uid = String.valueOf(userVK.getId());
            String name = userVK.first_name;
            loginOnServer(email_vk, uid, 2, token_vk, name);
        }

        @Override
        public void attemptFailed(VKRequest request, int attemptNumber, int totalAttempts) {
            super.attemptFailed(request, attemptNumber, totalAttempts);
            hideProgress();
        }

        @Override
        public void onError(VKError error) {
            super.onError(error);
            hideProgress();
            // Errors are tracked under "vk", but no message is shown to the user.
            mTrackHelper.trackError("vk", error.errorMessage, error.errorCode);
        }

        /**
         * Progress is also hidden on each progress event and on each failed attempt, so the
         * indicator can disappear before onComplete runs.
         */
        @Override
        public void onProgress(VKRequest.VKProgressType progressType, long bytesLoaded, long bytesTotal) {
            super.onProgress(progressType, bytesLoaded, bytesTotal);
            hideProgress();
        }
    }

    protected abstract void showProgress();

    protected abstract void hideProgress();

    /**
     * For onActivityResult to continue after the email screen, an implementation must set
     * mAuthData and start that screen with REQUEST_CODE_EMAIL.
     */
    protected abstract void goToEnterEmail(String uid, int site, String token, String name, String email, boolean requestPassword);

    /**
     * Immutable set of the values passed to loginOnServer. It is Serializable so it can travel as
     * an Intent extra to the email screen.
     */
    public static final class AuthData implements Serializable {
        private final String uid;
        private final int site;
        private final String token;
        private final String name;
        private final String email;

        public AuthData(String uid, int site, String token, String name, String email) {
            this.uid = uid;
            this.site = site;
            this.token = token;
            this.name = name;
            this.email = email;
        }

        public String getUid() {
            return uid;
        }

        public int getSite() {
            return site;
        }

        public String getToken() {
            return token;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }
    }
}
