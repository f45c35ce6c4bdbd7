/*
 * Exercises the More tab of the main screen and the screens it leads to, through package-visible
 * static helpers: post sends form requests straight to the shared server, signUpAndIn creates a
 * fresh user for each test, and openMore, openSettings, list, row, tap and next move through the
 * UI. Moves inside the main screen swap the page fragment, checked with StartTest.page, while rows
 * that start other activities are checked through the intent Robolectric records, which tests may
 * then build into that activity. After clicks the main looper is idled so posted work runs first,
 * and server-backed loads and saves are awaited with StartTest.waitFor.
 */
package com.calvedex.baby_ru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.ModelRateAppDialog;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.fragment.FragmentPageCommunities;
import com.calvedex.baby_ru.view.fragment.FragmentPageFindFriends;
import com.calvedex.baby_ru.view.fragment.FragmentPageFriends;
import com.calvedex.baby_ru.view.fragment.FragmentPageMore;
import com.calvedex.baby_ru.view.fragment.FragmentPageSettings;
import com.calvedex.baby_ru.view.utils.ChatLibCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.alrirex.auth.view.ui.activity.ActivityLogin;
import org.alrirex.storage.FileEnum;
import org.alrirex.storage.LibStorage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The More tab and what it opens: its list, the settings page, privacy and notification settings
 * saved on the stand-in server, feedback by mail, about, the user agreement, the in-app browser and
 * log out. Each test signs up a user of its own, so the shared server's seed users stay as they are.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    // rows of the More list for a signed-in user (PresenterAdapterPageMore)
    private static final int FRIENDS = 1, FRIENDS_SEARCH = 2, COMMUNITIES = 3, APP_RATE = 5, AGREEMENT = 6, ABOUT = 7, LOGOUT = 8;
    // rows of the settings page for a signed-in user (SettingsViewModel)
    private static final int FEEDBACK = 0, NOTIFICATIONS = 1, PRIVACY = 2, DELETE_ACCOUNT = 3;

    /**
     * Used only for its setUp; the tests call StartTest's static helpers directly.
     */
    private final StartTest start = new StartTest();

    @Before
    public void setUp() throws Exception {
        start.setUp();
    }

    /** A form POST to the stand-in server; its JSON answer. */
    static JsonObject post(String form) throws Exception {
        // Every request goes to the same /v298/ path of the shared server, and the form's action
        // field picks what the server does.
        HttpURLConnection connection = (HttpURLConnection) new URL(StubServer.shared() + "/v298/").openConnection();
        // Writing a body through getOutputStream turns the connection into a POST.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body is written and closed before getInputStream sends the request; an error status
        // makes getInputStream throw, which fails the calling test.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // The answer must be a JSON object; any other JSON makes getAsJsonObject throw.
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Signs up a new user on the stand-in server and signs the app in as that user; the user's id. */
    static long signUpAndIn(String name) throws Exception {
        // The nanoTime suffix gives each sign-up its own email, so repeated tests never collide on
        // one address; the name is URL-encoded since the tests pass Cyrillic names.
        JsonObject reply = post("action=user_signup&password=secret&name=" + URLEncoder.encode(name, "UTF-8")
                + "&email=more-" + System.nanoTime() + "@example.com");
        // The id is read from the reply's data object and the token from its top level, and both
        // go to StartTest.signIn.
        long id = reply.getAsJsonObject("data").get("id").getAsLong();
        StartTest.signIn(reply.get("token").getAsString(), id);
        return id;
    }

    /** The main screen on the More tab. */
    static ActivityPageMain openMore() {
        // Starts with a plain MAIN intent and then taps the More icon; the assertion fails here if
        // the tab did not switch.
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));
        main.findViewById(R.id.ivMenuMore).performClick();
        assertTrue(StartTest.page(main) instanceof FragmentPageMore);
        return main;
    }

    static RecyclerView list(ActivityPageMain main, int id) {
        // Idling first lets a newly swapped page finish its posted work, so its view and list
        // exist when looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return StartTest.page(main).getView().findViewById(id);
    }

    /** The list's row at the position, scrolled into view as a finger would (the screen shows only the first rows). */
    static View row(RecyclerView list, int position) {
        // RecyclerView creates holders only for rows on screen, so without scrolling a far row
        // such as LOGOUT at 8 would give a null holder.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap on a row, as a finger gives it (the settings list takes taps through its touch listener). */
    static void tap(RecyclerView list, int position) {
        View row = row(list, position);
        // The row's left and top are relative to the list, so this is the row's centre in the
        // list's coordinates, where events dispatched to the list are delivered.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // A DOWN followed 50 ms later by an UP at the same point forms one tap; performClick on
        // the row would not reach a list that reacts to touches.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The settings page of the main screen, reached from the More tab's settings button. */
    static RecyclerView openSettings(ActivityPageMain main) {
        StartTest.page(main).getView().findViewById(R.id.ivSettings).performClick();
        assertTrue(StartTest.page(main) instanceof FragmentPageSettings);
        return list(main, R.id.list_settings);
    }

    /**
     * Each call takes the next recorded intent off the queue, so calls must follow the order
     * screens were started, and a call with nothing recorded yields null.
     */
    static Intent next(ActivityPageMain main) {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void moreListsItsItemsAndOpensThem() throws Exception {
        signUpAndIn("Мария");
        ActivityPageMain main = openMore();
        RecyclerView items = list(main, R.id.rvItems);

        // Nine rows for a signed-in user. Rows that start activities are checked first, one
        // recorded intent each. Rows that swap pages follow, each followed by backToMore and a
        // fresh list lookup instead of reusing the old list.
        assertEquals(9, items.getAdapter().getItemCount());
        row(items, ABOUT).performClick();
        assertEquals(AboutActivity.class.getName(), next(main).getComponent().getClassName());
        row(items, AGREEMENT).performClick();
        assertEquals("https://www.portal.example/text/view/15/", next(main).getDataString());
        row(items, APP_RATE).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=ru.babyk.android", next(main).getDataString());
        row(items, FRIENDS_SEARCH).performClick();
        assertTrue(StartTest.page(main) instanceof FragmentPageFindFriends);
        backToMore(main);
        row(list(main, R.id.rvItems), FRIENDS).performClick();
        assertTrue(StartTest.page(main) instanceof FragmentPageFriends);
        backToMore(main);
        row(list(main, R.id.rvItems), COMMUNITIES).performClick();
        assertTrue(StartTest.page(main) instanceof FragmentPageCommunities);
        backToMore(main);

        RecyclerView settings = openSettings(main);
        assertEquals(4, settings.getAdapter().getItemCount());
        // Returns once through the page's own back button, then reopens settings to check that
        // system back also returns to More.
        StartTest.page(main).getView().findViewById(R.id.ivBack).performClick();
        assertTrue(StartTest.page(main) instanceof FragmentPageMore);
        openSettings(main);
        backToMore(main);
    }

    /** Back from a page the More page opened: the main screen stays and shows the More page again. */
    static void backToMore(ActivityPageMain main) {
        // Back must pop the page without finishing the main screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertTrue(StartTest.page(main) instanceof FragmentPageMore);
    }

    @Test
    public void guestSeesNoAccountRows() {
        ActivityPageMain main = openMore();

        // A guest gets 6 More rows and 2 settings rows, against 9 and 4 for a signed-in user.
        assertEquals(6, list(main, R.id.rvItems).getAdapter().getItemCount());
        assertEquals(2, openSettings(main).getAdapter().getItemCount());
    }

    @Test
    public void privacyLevelIsSavedOnTheServerAndShownAgain() throws Exception {
        signUpAndIn("Вера");
        ActivityPageMain main = openMore();
        // The privacy row starts SettingPrivacyActivity; its intent is kept so the same screen can
        // be built again later and reload from the server.
        tap(openSettings(main), PRIVACY);
        Intent intent = next(main);
        SettingPrivacyActivity privacy = Robolectric.buildActivity(SettingPrivacyActivity.class, intent).setup().get();
        TextView friends = privacy.findViewById(R.id.text_friends);
        // The text stays empty until the server's privacy settings arrive.
        StartTest.waitFor(() -> friends.length() > 0);
        assertEquals("Все", friends.getText().toString());

        privacy.findViewById(R.id.llFriends).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The friends row opens a popup menu, found as the application's latest popup; the item at
        // position 3 is the level the text then shows.
        PopupWindow menu = shadowOf(privacy.getApplication()).getLatestPopupWindow();
        RecyclerView levels = menu.getContentView().findViewById(org.alrirex.materialsimplemenu.R.id.rvItems);
        levels.findViewHolderForAdapterPosition(3).itemView.findViewById(org.alrirex.materialsimplemenu.R.id.tvItem).performClick();
        assertEquals("Друзья", friends.getText().toString());
        // Save finishes the screen only after the server answers; a second screen built from the
        // same intent then reads the stored level, while another row keeps its default.
        shadowOf(privacy).clickMenuItem(R.id.action_save);
        StartTest.waitFor(privacy::isFinishing);
        assertTrue(privacy.isFinishing());

        SettingPrivacyActivity again = Robolectric.buildActivity(SettingPrivacyActivity.class, intent).setup().get();
        TextView friendsAgain = again.findViewById(R.id.text_friends);
        StartTest.waitFor(() -> friendsAgain.length() > 0);
        assertEquals("Друзья", friendsAgain.getText().toString());
        assertEquals("Все", ((TextView) again.findViewById(R.id.text_about_me)).getText().toString());
    }

    @Test
    public void savingPrivacyKeepsTheLevelTheScreenHasNoRowFor() throws Exception {
        signUpAndIn("Зоя");
        // The new user's token, reused for direct server requests.
        String token = "token=" + Config.getAppAccessToken();
        // Sets favorites, a level the screen shows no row for, straight on the server; saving the
        // screen without changes must leave it as it is, checked by reading the settings list back
        // with only the token.
        post("action=user_settings_privacy&favorites=friends&" + token);
        ActivityPageMain main = openMore();
        tap(openSettings(main), PRIVACY);
        SettingPrivacyActivity privacy = Robolectric.buildActivity(SettingPrivacyActivity.class, next(main)).setup().get();
        TextView friends = privacy.findViewById(R.id.text_friends);
        StartTest.waitFor(() -> friends.length() > 0);

        shadowOf(privacy).clickMenuItem(R.id.action_save);
        StartTest.waitFor(privacy::isFinishing);

        assertEquals("friends", post("action=user_settings_privacy&" + token).getAsJsonObject("list").get("favorites").getAsString());
    }

    @Test
    public void notificationSettingIsSavedOnTheServerAndShownAgain() throws Exception {
        signUpAndIn("Нина");
        ActivityPageMain main = openMore();
        tap(openSettings(main), NOTIFICATIONS);
        Intent intent = next(main);
        SettingNotificationsActivity settings = Robolectric.buildActivity(SettingNotificationsActivity.class, intent).setup().get();
        CompoundButton friendship = settings.findViewById(R.id.toggle_offer_friendship);
        // The toggle reads unchecked until the loaded settings arrive, so the wait relies on this
        // setting being on for a new user.
        StartTest.waitFor(friendship::isChecked);
        assertTrue(friendship.isChecked());

        friendship.setChecked(false);
        shadowOf(settings).clickMenuItem(R.id.action_save);
        StartTest.waitFor(settings::isFinishing);
        assertTrue(settings.isFinishing());

        // The reloaded screen is awaited through the messages toggle, which stays on; waiting on
        // friendship would end at once, since unchecked is also its state before loading.
        SettingNotificationsActivity again = Robolectric.buildActivity(SettingNotificationsActivity.class, intent).setup().get();
        CompoundButton messages = again.findViewById(R.id.toggle_messages);
        StartTest.waitFor(messages::isChecked);
        assertFalse(((CompoundButton) again.findViewById(R.id.toggle_offer_friendship)).isChecked());
    }

    @Test
    public void feedbackMailsSupportAndAccountDeletionOpensItsPage() throws Exception {
        long id = signUpAndIn("Лена");
        ActivityPageMain main = openMore();
        // Registering a resolving activity for the mail intent and the deletion page makes the
        // package manager report an app for each.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse(main.getString(R.string.email_support)));
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(mail, mailApp);
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.parenting-portal.example/delete-account/"));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(page, mailApp);
        RecyclerView settings = openSettings(main);

        tap(settings, FEEDBACK);

        Intent sent = next(main);
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals(main.getString(R.string.email_support), sent.getDataString());
        assertEquals(main.getString(R.string.email_support_title), sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The mail body must hold the user's id line, for example "ID: 42\n" for id 42.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("ID: " + id + "\n"));
        tap(settings, DELETE_ACCOUNT);
        assertEquals(page.getDataString(), next(main).getDataString());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAppsPages() {
        ActivityPageMain main = openMore();
        // A guest's list has two rows fewer before About, so it sits at ABOUT - 2 = 5 rather than
        // 7.
        row(list(main, R.id.rvItems), ABOUT - 2).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next(main)).setup().get();

        assertEquals("Версия 3.0.19 (605)", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        about.findViewById(R.id.btn_vk).performClick();
        assertEquals("https://vk.com/club10000000", shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void ratePopupAsksOnTheMainScreenWhenItIsDue() throws Exception {
        // the app was first started long ago and has not asked yet; app_settings says when to ask:
        // three days after the first start (StartActions)
        LibStorage.getCacheStorage(RuntimeEnvironment.getApplication()).writeData(new Gson().fromJson(
                "{\"appFirstStartMillis\":1}", ModelRateAppDialog.class), FileEnum.RATE_DIALOG);

        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));

        View popup = main.findViewById(R.id.lay_get_feedback_popap);
        TextView question = popup.findViewById(R.id.text_question);
        // The popup is shown asynchronously after start, so the test waits for it to become
        // visible.
        StartTest.waitFor(() -> popup.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals(main.getString(R.string.popup_like_question), question.getText().toString());
        // The first "no" replaces the question with the second one, and the second "no" hides the
        // popup.
        popup.findViewById(R.id.text_no).performClick();
        assertEquals(main.getString(R.string.popup_write), question.getText().toString());
        popup.findViewById(R.id.text_no).performClick();
        assertEquals(View.GONE, popup.getVisibility());
    }

    @Test
    public void authErrorDialogOnAnExpiredTokenLeadsToTheAgreementAndLogsOutWhenClosed() throws Exception {
        signUpAndIn("Дина");
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));

        // what the chat library's interceptor reports for a request made with an expired token
        new ChatLibCallback().checkErrorAuth(117, "Сессия истекла");
        // Idles the main looper so the dialog posted by the callback is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The terms link starts the agreement screen, whose text arrives from the server, hence
        // the wait.
        dialog.findViewById(R.id.tvTerms).performClick();
        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class, next(main)).setup().get();
        TextView text = agreement.findViewById(R.id.text_content);
        StartTest.waitFor(() -> text.length() > 0);
        assertTrue(text.getText().toString().startsWith("Пользовательское соглашение"));

        // Closing the dialog signs out: the current user is cleared and the login screen is the
        // next started activity.
        dialog.findViewById(R.id.tvClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Config.getCurrentUser());
        assertEquals(ActivityLogin.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void inAppBrowserOpensTheLinkThroughTheSignedInUsersToken() throws Exception {
        signUpAndIn("Ксения");
        // The started main screen serves as the intent's context; the url extra is the page the
        // browser should open.
        Intent intent = new Intent(StartTest.start(new Intent(Intent.ACTION_MAIN)), WebBrowserActivity.class)
                .putExtra("url", "https://www.portal.example/text/view/15/");
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();

        // The shadow records the URL handed to loadUrl: the page goes through the withToken
        // address with the link encoded and the current token appended.
        String loaded = shadowOf((WebView) browser.findViewById(R.id.webView)).getLastLoadedUrl();

        assertEquals("https://www.portal.example/goto/withToken/?url=" + Uri.encode("https://www.portal.example/text/view/15/")
                + "&token=" + Config.getAppAccessToken(), loaded);
    }

    @Test
    public void logoutFromMoreSignsOutAndOpensTheLogin() throws Exception {
        signUpAndIn("Алла");
        ActivityPageMain main = openMore();

        // The logout row clears both user and token, starts the login screen and finishes the main
        // screen.
        row(list(main, R.id.rvItems), LOGOUT).performClick();

        assertNull(Config.getCurrentUser());
        assertNull(Config.getAppAccessToken());
        assertEquals(ActivityLogin.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
