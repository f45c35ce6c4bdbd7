package org.alrirex.chat;

import static org.alrirex.chat.ChatServer.post;
import static org.alrirex.chat.ChatServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.alrirex.chat.view.ui.activity.ActivityChat;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J5-J7: a dialog opened by user id reads its messages, gets the other user's new message over
 * the socket, and sends a text (an empty one is not sent).
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityChatTest {

    private AppCompatActivity host;
    /** Held here as the app holds them (BabyApplication.mChatLib, Dagger): the library keeps both weakly. */
    private ChatLib chatLib;
    private TestChatCallback callback;

    /** The library is bound to the screen it opens from, as the app's hosts do before each open. */
    @Before
    public void setUp() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        callback = new TestChatCallback("token-anna");
        chatLib = callback.start(host);
    }

    /** Opens the dialog of Anna (1) and Irina (3), as a profile's "write" button does. */
    private ActivityChat openDialogWithIrina() throws Exception {
        chatLib.openChat(3);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ActivityChat.class.getName(), intent.getComponent().getClassName());
        ActivityController<ActivityChat> controller = Robolectric.buildActivity(ActivityChat.class, intent).setup();
        return controller.get();
    }

    private static int count(ActivityChat activity) {
        return ((RecyclerView) activity.findViewById(R.id.rvMessages)).getAdapter().getItemCount();
    }

    @Test
    public void dialogShowsItsMessagesAndTheirAuthor() throws Exception {
        ActivityChat activity = openDialogWithIrina();
        waitFor(() -> count(activity) >= 2);

        assertEquals("Ирина Козлова", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(count(activity) >= 2);
    }

    @Test
    public void messageOfTheOtherUserArrivesOverTheSocket() throws Exception {
        ActivityChat activity = openDialogWithIrina();
        waitFor(() -> count(activity) >= 2 && activity.findViewById(R.id.llMessageSend).getVisibility() == View.VISIBLE);
        int before = count(activity);

        long chatId = post("token-irina", "chat_getchatbyuserid", "user_id", "1")
                .getAsJsonObject("chat").get("id").getAsLong();
        post("token-irina", "chat_addmessage", "chat_id", String.valueOf(chatId), "message", "Через сокет", "type", "single");
        waitFor(() -> count(activity) == before + 1);

        assertEquals(before + 1, count(activity));
    }

    @Test
    public void sendsTextAndNotAnEmptyOne() throws Exception {
        ActivityChat activity = openDialogWithIrina();
        waitFor(() -> activity.findViewById(R.id.llMessageSend).getVisibility() == View.VISIBLE);
        waitFor(() -> count(activity) >= 2);
        int before = count(activity);
        EditText etMessage = activity.findViewById(R.id.etMessage);

        etMessage.setText("   ");
        activity.findViewById(R.id.ivSend).performClick();
        etMessage.setText("Привет из теста");
        activity.findViewById(R.id.ivSend).performClick();
        waitFor(() -> count(activity) == before + 1 && etMessage.getText().length() == 0);

        assertEquals(before + 1, count(activity));
        assertEquals("", etMessage.getText().toString());
    }
}
