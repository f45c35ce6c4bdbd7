package com.calvedex.baby_ru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.custom_views.ValidationEmailEditText;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view_model.SocialAuthViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The legacy welcome screens, each opened by the intent its host sends: the pager with
 * e-mail login and registration, the guest's entry with a status, password recovery, the e-mail step after a social login.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = StartTest.ShadowAdvertisingIdClient.class, instrumentedPackages = "com.google.android.gms.ads.identifier")
public class WelcomeTest {

    @Before
    public void setUp() throws Exception {
        new StartTest().setUp();
    }

    /** The welcome pager opened on its "login or register" page (ARG_FROM_START false). */
    private static WelcomeActivity openProfilePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)
                .putExtra(WelcomeActivity.ARG_FROM_START, false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        ViewPager pager = welcome.findViewById(R.id.view_pager_welcome);
        // The pager reaches page 3 asynchronously. waitFor gives up after 30 seconds without
        // failing, so a pager that never gets there shows up later as a failed click or assertion.
        StartTest.waitFor(() -> pager.getCurrentItem() == 3);
        return welcome;
    }

    private static void click(Activity activity, int id) throws Exception {
        // The view may be inflated only after an asynchronous step. If it never appears, waitFor's
        // silent timeout ends in a NullPointerException on performClick.
        StartTest.waitFor(() -> activity.findViewById(id) != null);
        activity.findViewById(id).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        // The e-mail fields are ValidationEmailEditText and are typed through its own setText. Any
        // other id must be an EditText, or the cast throws ClassCastException.
        if (view instanceof ValidationEmailEditText) {
            ((ValidationEmailEditText) view).setText(text);
        } else {
            ((EditText) view).setText(text);
        }
    }

    private static boolean started(Activity activity, Class<?> screen) {
        // Unlike getNextStartedActivity, peek leaves the intent queued. That lets started be
        // polled inside waitFor and then asserted again; it returns false while nothing has
        // started.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(screen.getName());
    }

    @Test
    public void pagerLogsInWithEmail() throws Exception {
        WelcomeActivity welcome = openProfilePage();

        click(welcome, R.id.button_welcome_profile_login);
        // The sign-in button is pressed twice: once through click, which waits for the form's
        // button to exist, and again once both fields are filled.
        click(welcome, R.id.btn_auth_sign_in);
        type(welcome, R.id.edit_auth_email_valid, "anna@example.com");
        type(welcome, R.id.edit_auth_password, "anna123");
        welcome.findViewById(R.id.btn_auth_sign_in).performClick();
        StartTest.waitFor(() -> started(welcome, ActivityPageMain.class));

        assertTrue(started(welcome, ActivityPageMain.class));
        assertEquals(1, Config.getCurrentUser(welcome).getId());
        assertEquals("token-anna", Config.getAppAccessToken());
    }

    @Test
    public void pagerRegistersWithEmail() throws Exception {
        WelcomeActivity welcome = openProfilePage();

        click(welcome, R.id.button_welcome_profile_register);
        click(welcome, R.id.btn_register_email);
        type(welcome, R.id.edit_register_name, "Вера");
        type(welcome, R.id.edit_register_email_valid, "vera@example.com");
        type(welcome, R.id.edit_register_password, "vera123");
        welcome.findViewById(R.id.btn_register_email).performClick();
        // the server accepts the data: the status page, planning checked, then the account
        click(welcome, R.id.btn_welcome_register_info_sign_in);
        StartTest.waitFor(() -> started(welcome, ActivityPageMain.class));

        assertTrue(started(welcome, ActivityPageMain.class));
        // The stored user carries the name typed at registration, so the account came from this
        // form.
        assertEquals("Вера", Config.getCurrentUser(welcome).getName());
    }

    @Test
    public void guestEntersWithStatus() throws Exception {
        WelcomeActivity welcome = openProfilePage();

        click(welcome, R.id.button_welcome_profile_enter_no_register);
        // This consumes the for-result launch. The status screen is built from its intent and
        // confirmed, then receiveResult hands its code and data back to the welcome screen, as
        // Android would.
        ShadowActivity.IntentForResult started = shadowOf(welcome).getNextStartedActivityForResult();
        assertEquals(StatusChooseDialogActivity.class.getName(), started.intent.getComponent().getClassName());
        StatusChooseDialogActivity status = Robolectric.buildActivity(StatusChooseDialogActivity.class, started.intent).setup().get();
        status.findViewById(R.id.btn_status_choose_confirm).performClick();
        assertTrue(status.isFinishing());
        shadowOf(welcome).receiveResult(started.intent, shadowOf(status).getResultCode(), shadowOf(status).getResultIntent());

        assertTrue(started(welcome, ActivityPageMain.class));
        // The chosen status is stored for the guest even though no account exists.
        assertNotNull(Config.getUnAuthUserStatus(welcome));
    }

    @Test
    public void takenEmailStaysOnRegistration() throws Exception {
        WelcomeActivity welcome = openProfilePage();
        click(welcome, R.id.button_welcome_profile_register);
        click(welcome, R.id.btn_register_email);
        type(welcome, R.id.edit_register_name, "Анна");
        type(welcome, R.id.edit_register_email_valid, "anna@example.com");
        type(welcome, R.id.edit_register_password, "anna123");

        welcome.findViewById(R.id.btn_register_email).performClick();
        View progress = welcome.findViewById(R.id.lay_welcome_progress_bar);
        // The progress bar is visible right after the press, so the request is in flight before
        // the wait starts.
        assertEquals(View.VISIBLE, progress.getVisibility());
        StartTest.waitFor(() -> progress.getVisibility() == View.GONE);

        assertEquals(View.GONE, progress.getVisibility());
        // The info page's button never inflates and no registration info is stored.
        assertEquals(null, welcome.findViewById(R.id.btn_welcome_register_info_sign_in));
        assertEquals(null, Config.getRegistrationInfo());
    }

    @Test
    public void recoversPassword() throws Exception {
        WelcomeActivity welcome = openProfilePage();
        click(welcome, R.id.button_welcome_profile_login);
        click(welcome, R.id.btn_auth_recover_password);
        // This consumes the started intent, so the recovery dialog is built from exactly what the
        // welcome screen sent.
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        assertEquals(RecoverPasswordDialogActivity.class.getName(), intent.getComponent().getClassName());

        RecoverPasswordDialogActivity dialog = Robolectric.buildActivity(RecoverPasswordDialogActivity.class, intent).setup().get();
        type(dialog, R.id.edit_auth_recover_password_email_valid, "anna@example.com");
        dialog.findViewById(R.id.btn_recover_password).performClick();
        // The dialog finishes only after the server answers the recovery request.
        StartTest.waitFor(dialog::isFinishing);

        assertTrue(dialog.isFinishing());
    }

    @Test
    public void socialLoginAsksForEmail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterEmailActivity.class)
                .putExtra(EnterEmailActivity.ARG_AUTH_DATA, new SocialAuthViewModel.AuthData("7001", 2, "vk-token-7001", "Мария", null));
        EnterEmailActivity enterEmail = Robolectric.buildActivity(EnterEmailActivity.class, intent).setup().get();

        type(enterEmail, R.id.edit_email_valid, "maria@example.com");
        enterEmail.findViewById(R.id.btn_submit_email).performClick();
        StartTest.waitFor(enterEmail::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(enterEmail).getResultCode());
        assertEquals("Мария", Config.getCurrentUser(enterEmail).getName());
    }

    @Test
    public void socialLoginWithATokenNoSiteGaveIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterEmailActivity.class)
                .putExtra(EnterEmailActivity.ARG_AUTH_DATA, new SocialAuthViewModel.AuthData("7001", 2, "forged", "Анна", null));
        EnterEmailActivity enterEmail = Robolectric.buildActivity(EnterEmailActivity.class, intent).setup().get();

        type(enterEmail, R.id.edit_email_valid, "anna@example.com");
        enterEmail.findViewById(R.id.btn_submit_email).performClick();
        StartTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // The refusal shows up as an alert with the server's message, and no current user is
        // stored.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Социальная сеть не подтвердила вход"));
        assertNull(Config.getCurrentUser(enterEmail));
    }
}
