/*
 * Opens the interesting chats strip in a plain activity's container and checks what it shows and
 * where it leads. openInteresting must run first in each test: it builds the host, starts the
 * library for the token's user and adds the strip. Screens the strip launches are built by hand
 * from the recorded intents, and every step that depends on the server waits with waitFor before
 * views are read.
 */
package org.alrirex.chat;

import static org.alrirex.chat.ChatServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.alrirex.chat.view.ui.activity.ActivityChat;
import org.alrirex.chat.view.ui.activity.ActivityChatGroupsInterestingAll;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * J10, J11: the interesting chats strip (ChatLib.openChatsInteresting, as a deep link opens it),
 * the full list, and joining a public group chat.
 */
@RunWith(RobolectricTestRunner.class)
public class InterestingChatsTest {

    /**
     * Id given to the container view and passed to openChatsInteresting; the two must match.
     */
    private static final int CONTAINER = 0x7f0a7777;

    private AppCompatActivity host;
    /** Held here as the app holds them (BabyApplication.mChatLib, Dagger): the library keeps both weakly. */
    private TestChatCallback callback;
    private ChatLib chatLib;

    private void openInteresting(String token) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(CONTAINER);
        host.setContentView(container);
        callback = new TestChatCallback(token);
        chatLib = callback.start(host);
        chatLib.openChatsInteresting(host.getSupportFragmentManager(), CONTAINER);
    }

    /** The socket closes, and ChatLib.getInstance() no longer hands this test's library to a later test. */
    @After
    public void tearDown() {
        // chatLib stays null if a test fails before openInteresting, so it is checked before
        // disconnecting.
        if (chatLib != null) chatLib.disconnectSocket();
        ReflectionHelpers.setStaticField(ChatLib.class, "instance", null);
    }

    private RecyclerView strip() {
        // Null until the strip has been inflated; row checks for that.
        return host.findViewById(R.id.rvItems);
    }

    /** The strip's row showing the title, or null. */
    private View row(String title) {
        RecyclerView strip = strip();
        // The search starts at index 1 because child 0 holds the more button, as the first test
        // relies on; chats begin at child 1.
        for (int i = 1; strip != null && i < strip.getChildCount(); i++) {
            TextView name = strip.getChildAt(i).findViewById(R.id.tv_chat_name);
            if (name != null && title.equals(name.getText().toString())) {
                return strip.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void stripShowsTheCityChatFirstAndMoreOpensAllOfThem() throws Exception {
        openInteresting("token-anna");
        waitFor(() -> row("Мамы Москвы") != null);
        // The city chat must be the first chat, at child 1 right after the more-button child.
        assertEquals("Мамы Москвы", ((TextView) strip().getChildAt(1).findViewById(R.id.tv_chat_name)).getText().toString());

        // The more button starts the full list activity, which is then built here from the
        // recorded intent.
        strip().getChildAt(0).findViewById(R.id.tvButtonMore).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityChatGroupsInterestingAll all = Robolectric.buildActivity(ActivityChatGroupsInterestingAll.class, intent).setup().get();
        RecyclerView list = all.findViewById(R.id.rvItems);
        // Waits for at least three items, then asserts exactly three, so a list with extra items
        // still fails.
        waitFor(() -> list.getAdapter().getItemCount() >= 3);

        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void joiningAPublicChatMakesItWriteable() throws Exception {
        // Runs as a user expected not to be in the public chat yet, so the chat opens without the
        // send bar.
        openInteresting("token-irina");
        waitFor(() -> row("Мамы Москвы") != null);

        row("Мамы Москвы").performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityChat chat = Robolectric.buildActivity(ActivityChat.class, intent).setup().get();
        // Before joining, the greeting shows and the send bar is gone.
        waitFor(() -> chat.findViewById(R.id.flGreeting).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chat.findViewById(R.id.llMessageSend).getVisibility());

        chat.findViewById(R.id.tvChatJoin).performClick();
        // Joining goes through the server; the send bar appears only after it answers.
        waitFor(() -> chat.findViewById(R.id.llMessageSend).getVisibility() == View.VISIBLE);

        // After joining, the greeting is hidden and the send bar is shown.
        assertEquals(View.GONE, chat.findViewById(R.id.flGreeting).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.llMessageSend).getVisibility());
    }
}
