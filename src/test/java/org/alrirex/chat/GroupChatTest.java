/*
 * Runs the screens that create dialogs and groups and manage a group. Each test starts the library
 * for one user with start, then follows the activities it launches with next, since Robolectric
 * only records started intents and every activity has to be built by hand. Groups for the info
 * tests are made on the server first with ChatServer.post and then opened through ChatLib. Every
 * step that depends on a server reply waits with waitFor, which idles the main looper, before
 * views are read.
 */
package org.alrirex.chat;

import static org.alrirex.chat.ChatServer.post;
import static org.alrirex.chat.ChatServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.alrirex.chat.view.ui.activity.ActivityChat;
import org.alrirex.chat.view.ui.activity.ActivityDialogCreate;
import org.alrirex.chat.view.ui.activity.ActivityGroupCreate;
import org.alrirex.chat.view.ui.activity.ActivityGroupInfo;
import org.alrirex.chat.view.ui.activity.ActivityGroupUsersAdd;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

/**
 * J12-J15: a new dialog by user search, a new group, group info with its settings and leaving,
 * adding users to a group.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    private AppCompatActivity host;
    /** Held here as the app holds them (BabyApplication.mChatLib, Dagger): the library keeps both weakly. */
    private TestChatCallback callback;
    private ChatLib chatLib;

    /**
     * Builds a fresh host activity and starts the library as the token's user; each test calls it
     * once, before opening any screen.
     */
    private void start(String token) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        callback = new TestChatCallback(token);
        chatLib = callback.start(host);
    }

    /** The socket closes, and ChatLib.getInstance() no longer hands this test's library to a later test. */
    @After
    public void tearDown() {
        chatLib.disconnectSocket();
        ReflectionHelpers.setStaticField(ChatLib.class, "instance", null);
    }

    /** The activity the library has just started, set up. */
    private <T extends Activity> T next(Class<T> type) {
        // getNextStartedActivity takes the intent off the recorded queue, so each started activity
        // is taken once and in launch order.
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Fails the test if the library started a different screen than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent so the activity receives the same extras the library
        // sent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list row showing the text in the view, or null. */
    private static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            // Rows without the text view are skipped rather than ending the search.
            if (view != null && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String title(ActivityChat chat) {
        return ((TextView) chat.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void userFoundInSearchOpensADialog() throws Exception {
        start("token-anna");
        chatLib.openChatCreate();
        ActivityDialogCreate create = next(ActivityDialogCreate.class);
        RecyclerView list = create.findViewById(R.id.rvFriends);
        waitFor(() -> row(list, R.id.tv_name, "Ирина Козлова") != null);

        // Clicking the found user opens the dialog in ActivityChat; the title fills only after the
        // chat loads, hence the wait.
        row(list, R.id.tv_name, "Ирина Козлова").performClick();
        ActivityChat chat = next(ActivityChat.class);
        waitFor(() -> "Ирина Козлова".equals(title(chat)));

        assertEquals("Ирина Козлова", title(chat));
    }

    @Test
    public void groupIsCreatedWithAFriendFoundByName() throws Exception {
        start("token-anna");
        chatLib.openChatCreate();
        ActivityDialogCreate create = next(ActivityDialogCreate.class);
        RecyclerView users = create.findViewById(R.id.rvFriends);
        // More than one child means the list has loaded past its first row; that first row is
        // clicked and must open the group creation screen.
        waitFor(() -> users.getChildCount() > 1);
        users.getChildAt(0).performClick();

        ActivityGroupCreate group = next(ActivityGroupCreate.class);
        RecyclerView friends = group.findViewById(R.id.rvUserList);
        waitFor(() -> row(friends, R.id.tv_name, "Ирина Козлова") != null);
        ((EditText) group.findViewById(R.id.et_filter)).setText("Ксения");
        // The filter applies as the text changes; a name matching no friend must empty the
        // adapter, not just hide rows.
        waitFor(() -> friends.getAdapter().getItemCount() == 0);
        assertEquals(0, friends.getAdapter().getItemCount());
        ((EditText) group.findViewById(R.id.et_filter)).setText("Ирина");
        // Filtering by first name must leave exactly the one matching friend.
        waitFor(() -> friends.getAdapter().getItemCount() == 1 && row(friends, R.id.tv_name, "Ирина Козлова") != null);
        ((EditText) group.findViewById(R.id.et_name)).setText("Подготовка к школе");
        // The friend is selected by clicking the row, then the menu action creates the group under
        // the typed name.
        row(friends, R.id.tv_name, "Ирина Козлова").performClick();
        shadowOf(group).clickMenuItem(R.id.action_group_create);
        // Creation goes through the server, so the test waits until the library starts the next
        // activity.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);

        ActivityChat chat = next(ActivityChat.class);
        waitFor(() -> "Подготовка к школе".equals(title(chat)));
        // The subtitle counts the creator plus the one selected friend.
        assertEquals("2 участников", ((TextView) chat.findViewById(R.id.tvSubtitle)).getText().toString());
    }

    /** A group of Irina (its admin) and Olga, opened by Irina; returns its info screen. */
    private ActivityGroupInfo openInfoOfNewGroup(String title) throws Exception {
        // user_ids is sent as a JSON array in a string; the group is created with the posting user
        // and user 2.
        JsonObject reply = post("token-irina", "chat_addchat", "title", title, "user_ids", "[2]");
        start("token-irina");
        // Opened by the id taken from the server's reply.
        chatLib.openGroupChat(reply.getAsJsonObject("chat").get("id").getAsLong());
        ActivityChat chat = next(ActivityChat.class);
        waitFor(() -> title.equals(title(chat)));
        // Clicking the toolbar content opens the group info screen.
        chat.findViewById(R.id.rl_toolbar_content).performClick();
        ActivityGroupInfo info = next(ActivityGroupInfo.class);
        RecyclerView rows = info.findViewById(R.id.rvGroupInfo);
        // Waits until the member list shows the second member, so the info screen is loaded when
        // returned.
        waitFor(() -> row(rows, R.id.tv_name, "Ольга Петрова") != null);
        return info;
    }

    @Test
    public void groupInfoShowsMembersRenamesAndLeaves() throws Exception {
        ActivityGroupInfo info = openInfoOfNewGroup("Прогулки");
        RecyclerView rows = info.findViewById(R.id.rvGroupInfo);
        assertNotNull(row(rows, R.id.tvUserNum, "2 участника"));
        // Five adapter items in all are expected for this two-member group.
        assertEquals(5, rows.getAdapter().getItemCount());

        shadowOf(info).clickMenuItem(R.id.action_group_settings);
        // The settings dialog's root view is kept so its other views can be found from it.
        View settings = ShadowDialog.getLatestDialog().findViewById(R.id.et_chat_name).getRootView();
        ((EditText) settings.findViewById(R.id.et_chat_name)).setText("Прогулки в парке");
        // Saving sends the new name; the info list shows it only after the server answers.
        settings.findViewById(R.id.btn_save).performClick();
        waitFor(() -> row(rows, R.id.tv_chat_name, "Прогулки в парке") != null);
        assertNotNull(row(rows, R.id.tv_chat_name, "Прогулки в парке"));

        shadowOf(info).clickMenuItem(R.id.action_group_more);
        // Leaving takes the more menu, its leave entry and then the confirmation's positive
        // button; the activity finishes after the server accepts.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_chat_leave).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(info::isFinishing);

        assertTrue(info.isFinishing());
    }

    @Test
    public void friendIsAddedToTheGroup() throws Exception {
        ActivityGroupInfo info = openInfoOfNewGroup("Бассейн");
        RecyclerView rows = info.findViewById(R.id.rvGroupInfo);
        // Recorded before adding, so the check below is relative to whatever number of rows the
        // info screen had.
        int before = rows.getAdapter().getItemCount();

        shadowOf(info).clickMenuItem(R.id.action_group_more);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_chat_add_users).performClick();
        ActivityGroupUsersAdd add = next(ActivityGroupUsersAdd.class);
        RecyclerView friends = add.findViewById(R.id.rvUserList);
        waitFor(() -> row(friends, R.id.tv_name, "Анна Смирнова") != null);
        // Clicking a single friend adds it; the add screen finishes itself when done.
        row(friends, R.id.tv_name, "Анна Смирнова").performClick();
        waitFor(add::isFinishing);

        // The info screen must refresh on its own after the add screen closes, growing by exactly
        // one row.
        waitFor(() -> rows.getAdapter().getItemCount() == before + 1);
        assertEquals(before + 1, rows.getAdapter().getItemCount());
    }
}
