/*
 * Drives the login screen of ActivityLogin against a shared stub server: a wrong e-mail password,
 * the password-reset dialog, sign-in through the flAuthVk button for a known and an unknown
 * account, and an error redirect from the flAuthMailru sign-in. Before every test the stub server
 * is obtained, TestAuthCallback.start clears cached auth data and creates the library, and only
 * then is the activity built. Server answers arrive asynchronously, so waitFor polls a condition
 * while running the main looper; RegistrationTest reuses it. Outcomes are read from the latest
 * toast, from the fragment in flContent, or from the fields the callback records.
 */
package org.alrirex.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.function.BooleanSupplier;

import org.alrirex.auth.view.ui.activity.ActivityLogin;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterSocial;
import org.alrirex.friendlist.FriendsTestSupport;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityLoginTest {

    /**
     * JUnit creates a new test instance per test, so every test gets a callback with all flags
     * false.
     */
    private final TestAuthCallback callback = new TestAuthCallback();
    private ActivityController<ActivityLogin> controller;

    @Before
    public void setUp() throws Exception {
        // Called before the activity exists so the shared stub server is available; the return
        // value is not used here.
        StubServer.shared();
        // This must come before buildActivity, so the screen starts with empty cached registration
        // data and a library that reports to this callback.
        callback.start(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume, so its views can be found
        // and clicked at once.
        controller = Robolectric.buildActivity(ActivityLogin.class).setup();
    }

    private View view(int id) {
        return controller.get().findViewById(id);
    }

    /** Runs the main looper until the server's answer has been handled. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is 10 seconds. On timeout the method just returns, and the assertions that
        // follow report the failure.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The sleep gives background network threads time to work. idle() then runs whatever
            // they posted to the main thread, such as the handling of a reply.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void login(String email, String password) {
        // Each login flow first taps the login tab before it fills the mail and password fields.
        view(R.id.tvAuthTabLogin).performClick();
        ((TextInputLayout) view(R.id.tilMail)).getEditText().setText(email);
        ((TextInputLayout) view(R.id.tilPassword)).getEditText().setText(password);
        // Sends the request without waiting; each caller waits for its own outcome.
        view(R.id.tvAuthLogin).performClick();
    }

    @Test
    public void wrongPasswordShowsServerError() throws Exception {
        login("anna@example.com", "wrong");
        // Waits for any toast. The exact text is checked next, so a different message still fails
        // the test.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Неверный e-mail или пароль", ShadowToast.getTextOfLatestToast());
        // onFinishAuth must not have been called after a rejected password.
        assertTrue(!callback.finished);
    }

    @Test
    public void passwordResetIsRequested() throws Exception {
        view(R.id.tvAuthTabLogin).performClick();
        // On the login tab the bottom button opens a dialog; it is taken as the latest dialog
        // Robolectric has seen.
        view(R.id.tvAuthBottomButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etMail)).setText("anna@example.com");
        // Inside the dialog the same id is the submit button, so it is looked up on the dialog and
        // not on the activity.
        dialog.findViewById(R.id.tvAuthBottomButton).performClick();

        // Checked right after the click, with no waitFor, so the password_reset_sent toast must
        // already be the latest one.
        assertEquals(controller.get().getString(R.string.password_reset_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vkSignInOfKnownUserFinishes() throws Exception {
        // the VK stand-in's account (vk7001@example.com) registered with its e-mail before
        FriendsTestSupport.post("action", "user_signup", "name", "Анна", "email", "vk7001@example.com", "password", "anna7001");
        view(R.id.tvAuthTabLogin).performClick();
        view(R.id.flAuthVk).performClick();
        // Polls until onFinishAuth has set finished; token and user are filled in the same call.
        waitFor(() -> callback.finished);

        assertEquals("vk7001@example.com", callback.user.getEmail());
        // Only the "token-" prefix is checked, not the whole token value.
        assertTrue(callback.token.startsWith("token-"));
    }

    @Test
    public void vkSignInOfNewUserOpensSocialRegistration() throws Exception {
        view(R.id.tvAuthTabLogin).performClick();
        view(R.id.flAuthVk).performClick();
        // Completion here is the fragment in flContent becoming FragmentRegisterSocial, not a
        // callback flag.
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentById(R.id.flContent)
                instanceof FragmentRegisterSocial);

        // The title must be the auth_register_social_format string formatted with the name Анна.
        assertEquals(controller.get().getString(R.string.auth_register_social_format, "Анна"),
                ((TextView) view(R.id.tvAuthTitle)).getText().toString());
        assertTrue(!callback.finished);
    }

    @Test
    public void mailruSignInErrorRedirectShowsError() throws Exception {
        view(R.id.tvAuthTabLogin).performClick();
        view(R.id.flAuthMailru).performClick();
        // The flAuthMailru button opens a dialog holding a WebView with id wvDialog.
        WebView webView = ShadowDialog.getLatestDialog().findViewById(R.id.wvDialog);
        // StubServer.shared() is concatenated as a string here, and the loaded page must be that
        // base followed by "/login?".
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(StubServer.shared() + "/login?"));

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "babyru://mailru_auth?error=access_denied");

        // An error redirect must end in the error_login_social toast.
        assertEquals(controller.get().getString(R.string.error_login_social), ShadowToast.getTextOfLatestToast());
    }
}
