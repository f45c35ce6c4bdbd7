/*
 * Drives the auth library's screens as a guest would and checks what ends up in Config. openLogin
 * reaches ActivityLogin through a community's join button. openLogin, click and assertMainOpened
 * are static and package-visible helpers. Each test fills in or taps the library's views and waits
 * where the answer comes back asynchronously. It then checks the token and user Config holds and
 * that the main screen was started.
 */
package com.calvedex.baby_ru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.google.android.material.textfield.TextInputLayout;

import org.alrirex.auth.model.ModelAuth;
import org.alrirex.auth.view.ui.activity.ActivityLogin;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterScreenPromo;
import org.alrirex.storage.FileEnum;
import org.alrirex.storage.LibStorage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Login and registration as the program joins them: a guest's tap that needs an account opens the
 * auth library's login screen (Navigator.navigateLogin); AppModule's ListenerAuth stores what it
 * hands back in Config and opens the main screen. (Log out: MoreTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class AuthHostTest {

    private final StartTest start = new StartTest();

    @Before
    public void setUp() throws Exception {
        // Sets up the app environment shared by these tests before Config and the auth cache are
        // reset.
        start.setUp();
        // a guest: Config keeps the signed-in user of an earlier test in its statics
        Config.setAppAccessToken(null);
        Config.setCurrentUser(null);
        // the library's registration data is kept in process-wide storage
        LibStorage.getCacheStorage(RuntimeEnvironment.getApplication()).writeData(new ModelAuth(), FileEnum.CACHE_AUTH);
    }

    /** A guest on the communities page taps "join": the login screen the app opens for it. */
    static ActivityLogin openLogin() throws Exception {
        // Row 1's join button needs an account, so for a guest its tap starts ActivityLogin
        // instead of joining.
        ActivityPageMain main = MoreTest.openMore();
        CommunitiesTest.openCommunities(main, 1).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.btn_joinstatus).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent runs the login screen through its lifecycle with the
        // extras the app sent.
        return Robolectric.buildActivity(ActivityLogin.class, intent).setup().get();
    }

    static void click(ActivityLogin login, int id) {
        login.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper, such as a fragment switch,
        // before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertMainOpened(ActivityLogin login) {
        // getNextStartedActivity removes the start it returns, so each call checks one start.
        assertEquals(ActivityPageMain.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestLogsInAndLandsSignedInOnTheMainScreen() throws Exception {
        ActivityLogin login = openLogin();

        // Switches to the login tab, whose mail and password fields are filled next.
        click(login, org.alrirex.auth.R.id.tvAuthTabLogin);
        ((TextInputLayout) login.findViewById(org.alrirex.auth.R.id.tilMail)).getEditText().setText("anna@example.com");
        ((TextInputLayout) login.findViewById(org.alrirex.auth.R.id.tilPassword)).getEditText().setText("anna123");
        click(login, org.alrirex.auth.R.id.tvAuthLogin);
        // Login answers asynchronously; the screen finishes only after the result has reached
        // Config.
        StartTest.waitFor(login::isFinishing);

        assertEquals("token-anna", Config.getAppAccessToken());
        assertEquals(1, Config.getCurrentUser().getId());
        assertEquals("anna@example.com", Config.getCurrentUser().getEmail());
        assertMainOpened(login);
    }

    @Test
    public void guestSignsInWithMailruAndLandsSignedIn() throws Exception {
        ActivityLogin login = openLogin();

        click(login, org.alrirex.auth.R.id.tvAuthTabLogin);
        click(login, org.alrirex.auth.R.id.flAuthMailru);
        WebView page = ShadowDialog.getLatestDialog().findViewById(org.alrirex.auth.R.id.wvDialog);
        // the user signs in on the page the web view opened; its form posts back to the page's URL
        Request form = new Request.Builder().url(shadowOf(page).getLastLoadedUrl()).post(new FormBody.Builder()
                .add("email", "anna@example.com").add("password", "anna123").build()).build();
        // Redirects are not followed so that the Location header of the server's answer can be
        // read. Handing it to the web view's client acts as the page navigating there, which is
        // how the dialog picks up the sign-in.
        try (Response response = new OkHttpClient.Builder().followRedirects(false).build().newCall(form).execute()) {
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, response.header("Location"));
        }
        StartTest.waitFor(login::isFinishing);

        assertEquals("token-anna", Config.getAppAccessToken());
        assertEquals("anna@example.com", Config.getCurrentUser().getEmail());
        assertMainOpened(login);
    }

    @Test
    public void guestSkipsTheLoginAndStaysAGuest() throws Exception {
        ActivityLogin login = openLogin();

        click(login, org.alrirex.auth.R.id.tvAuthBottomButton);

        // Skipping finishes the screen at once, so no wait is needed, and Config is left with no
        // token and no user.
        assertTrue(login.isFinishing());
        assertNull(Config.getAppAccessToken());
        assertNull(Config.getCurrentUser());
        assertMainOpened(login);
    }

    @Test
    public void registrationSignsTheNewUserInAndItsPromoLeadsToTheMainScreen() throws Exception {
        ActivityLogin login = openLogin();
        // nanoTime makes the address new on each run, so no earlier registration on the shared
        // server has used it.
        String email = "host" + System.nanoTime() + "@example.com";

        // Chooses the planning status and skips the city step to reach the form fields.
        click(login, org.alrirex.auth.R.id.tvAuthStatusPlanning);
        click(login, org.alrirex.auth.R.id.tvCitySkip);
        ((EditText) login.findViewById(org.alrirex.auth.R.id.tvName)).setText("Вера");
        ((EditText) login.findViewById(org.alrirex.auth.R.id.tvEmail)).setText(email);
        ((EditText) login.findViewById(org.alrirex.auth.R.id.tvPassword)).setText("vera123");
        ((CheckBox) login.findViewById(org.alrirex.auth.R.id.cb_terms)).setChecked(true);
        click(login, org.alrirex.auth.R.id.tvRegisterComplete);
        // Registration signs the user in without finishing the screen, so the wait is on Config's
        // user instead.
        StartTest.waitFor(() -> Config.getCurrentUser() != null);

        assertEquals(email, Config.getCurrentUser().getEmail());
        assertTrue(Config.getAppAccessToken().startsWith("token-"));
        // The promo fragment replaces the form in flContent, and its title is formatted with the
        // name just entered.
        assertTrue(login.getSupportFragmentManager().findFragmentById(org.alrirex.auth.R.id.flContent)
                instanceof FragmentRegisterScreenPromo);
        assertEquals(login.getString(org.alrirex.auth.R.string.auth_register_promo_title_format, "Вера"),
                ((TextView) login.findViewById(org.alrirex.auth.R.id.tvTitle)).getText().toString());
        // The promo's bottom button is the way on to the main screen.
        click(login, org.alrirex.auth.R.id.tvAuthBottomButton);
        assertMainOpened(login);
    }
}
