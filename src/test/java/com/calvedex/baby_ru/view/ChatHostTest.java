/*
 * Robolectric tests of the chat tab and of the chat links and pushes that lead into it. Each test
 * signs in through StartTest or clears the session, starts ActivityPageMain with an intent, and
 * follows the next started activity. When a test needs that activity's contents, it builds
 * ActivityChat from the recorded intent by hand. Waits poll the views, because chat lists, titles
 * and messages are filled after the screen is up. The badge test posts a message as another user
 * through the server's API while the app is open, then checks the count the app shows.
 */
package com.calvedex.baby_ru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.fragment.FragmentPageDialogs;

import org.alrirex.auth.view.ui.activity.ActivityLogin;
import org.alrirex.chat.ChatLib;
import org.alrirex.chat.view.ui.activity.ActivityChat;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/**
 * The chat tab of the main screen (FragmentPageDialogs hosting ChatLib) and the app's side of the
 * chat library (ChatLibCallback, the socket joined to the app's visibility).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = StartTest.ShadowAdvertisingIdClient.class, instrumentedPackages = "com.google.android.gms.ads.identifier")
public class ChatHostTest {

    private final StartTest start = new StartTest();

    @Before
    public void setUp() throws Exception {
        start.setUp();
    }

    /**
     * Starts the main screen and switches to the chat tab; the list inside fills later, so callers
     * wait on row.
     */
    private ActivityPageMain openChatTab() {
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));
        main.findViewById(R.id.ivMenuChat).performClick();
        assertTrue(StartTest.page(main) instanceof FragmentPageDialogs);
        return main;
    }

    /** The row of the chat list showing the title, or null. */
    static View row(ActivityPageMain main, String title) {
        // The list id comes from the chat library's resources; if the list is not found, the loop
        // below does not run and the method returns null instead of throwing.
        RecyclerView list = main.findViewById(org.alrirex.chat.R.id.rvChatList);
        // Only attached children are scanned, so a chat outside the laid-out rows is not found.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(org.alrirex.chat.R.id.tv_chat_name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void chatTabListsMyChatsAndOpensOneWhoseToolbarLeadsToTheProfile() throws Exception {
        // Signs in user 1 by token; the seed data give that user a chat with the title looked up
        // below.
        StartTest.signIn("token-anna", 1);
        ActivityPageMain main = openChatTab();
        StartTest.waitFor(() -> row(main, "Ирина Козлова") != null);

        // ll_info is the row part whose click opens the chat; the recorded intent is then built
        // into ActivityChat, because Robolectric does not start it.
        row(main, "Ирина Козлова").findViewById(org.alrirex.chat.R.id.ll_info).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityChat.class.getName(), intent.getComponent().getClassName());
        ActivityChat chat = Robolectric.buildActivity(ActivityChat.class, intent).setup().get();
        TextView title = chat.findViewById(org.alrirex.chat.R.id.tvTitle);
        StartTest.waitFor(() -> title.length() > 0);
        assertEquals("Ирина Козлова", title.getText().toString());
        RecyclerView messages = chat.findViewById(org.alrirex.chat.R.id.rvMessages);
        // At least two messages of the seeded conversation must load; the exact count is not
        // pinned.
        StartTest.waitFor(() -> messages.getAdapter().getItemCount() >= 2);
        assertTrue(messages.getAdapter().getItemCount() >= 2);

        // Tapping the chat's toolbar must start the profile screen, read here as the next started
        // activity.
        chat.findViewById(org.alrirex.chat.R.id.rl_toolbar_content).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(AnketaActivity.class.getName(), profile.getComponent().getClassName());
    }

    @Test
    public void guestAskedForANewChatIsSentToTheLogin() {
        // With no token and no user, the app treats the visitor as a guest.
        Config.setAppAccessToken(null);
        Config.setCurrentUser(null);
        ActivityPageMain main = openChatTab();

        // tvChatAdd is the library's new-chat button; for a guest the app's side sends the user to
        // the login instead.
        main.findViewById(org.alrirex.chat.R.id.tvChatAdd).performClick();

        assertEquals(ActivityLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredTokenOfTheChatServerShowsTheAppsAuthErrorDialog() throws Exception {
        // The server rejects this token; the failure shows as the app's own auth error dialog,
        // recognised by its tvClose view.
        StartTest.signIn("token-expired", 1);
        ActivityPageMain main = openChatTab();

        StartTest.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tvClose) != null);
    }

    @Test
    public void messageArrivingWhileTheAppIsVisibleRaisesTheChatBadge() throws Exception {
        // The other user's chat with user 1 is looked up first, so the message below goes into an
        // existing chat id.
        long chatId = MoreTest.post("action=chat_getchatbyuserid&token=token-olga&user_id=1")
                .getAsJsonObject("chat").get("id").getAsLong();
        StartTest.signIn("token-anna", 1);
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));
        TextView badge = main.findViewById(R.id.tvNotificationChat);
        // the app's visibility connected the socket (BabyApplication.onEvent) and the count has come
        StartTest.waitFor(() -> ChatLib.getInstance().getInjector().getSocketChat().isSocketConnected()
                && badge.getVisibility() == View.VISIBLE);
        // The baseline is read only once the badge is visible, so it holds a number the later
        // comparison can use.
        int before = Integer.parseInt(badge.getText().toString());

        // The message is sent by the other user through the server API, not the UI, so the app
        // must learn of it while it is open.
        StartTest.post("action=chat_addmessage&token=token-olga&type=single&message=hello&chat_id=" + chatId);
        // Waits for any change, then requires exactly one more: a badge at 3 must read 4.
        StartTest.waitFor(() -> !badge.getText().toString().equals(String.valueOf(before)));

        assertEquals(String.valueOf(before + 1), badge.getText().toString());
    }

    @Test
    public void tappedMessagePushOpensTheDialogWithItsSender() {
        StartTest.signIn("token-anna", 1);
        // The extras are strings, as a tray push delivers them; user_id 3 is the sender.
        Intent push = new Intent(Intent.ACTION_MAIN).putExtra("type", "message").putExtra("user_id", "3");

        ActivityPageMain main = StartTest.start(push);

        // There is no tab tap: the push alone must start ActivityChat from the main screen's
        // start.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityChat.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void interestingChatsLinkOpensTheChatTabOnTheInterestingChats() {
        StartTest.signIn("token-anna", 1);

        // A messenger link with the path "interesting" opens the chat tab itself, which shows the
        // library's interesting-chats title.
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_VIEW, Uri.parse("babyru://messenger/interesting")));

        assertTrue(StartTest.page(main) instanceof FragmentPageDialogs);
        assertEquals(main.getString(org.alrirex.chat.R.string.chat_interesting),
                ((TextView) main.findViewById(org.alrirex.chat.R.id.tvTitle)).getText().toString());
    }

    @Test
    public void groupChatLinkOpensTheGroupChat() throws Exception {
        StartTest.signIn("token-anna", 1);

        // A numeric messenger path opens that chat; chat 1 must show the seeded group's title.
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_VIEW, Uri.parse("babyru://messenger/1")));

        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityChat chat = Robolectric.buildActivity(ActivityChat.class, intent).setup().get();
        TextView title = chat.findViewById(org.alrirex.chat.R.id.tvTitle);
        StartTest.waitFor(() -> title.length() > 0);
        assertEquals("Мамы Москвы", title.getText().toString());
    }
}
