/*
 * Drives the chat tab end to end under Robolectric. setUp places the tab in a plain activity's
 * container through ChatLib.open, and each test waits with waitFor, which idles the main looper,
 * until the list or the callback reflects the server's answer. Actions of other users are posted
 * straight to the server with ChatServer.post under their tokens, so the app only learns of them
 * through its own connection. tearDown has to run after every test because the library lives in a
 * static field and holds an open socket.
 */
package org.alrirex.chat;

import static org.alrirex.chat.ChatServer.post;
import static org.alrirex.chat.ChatServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import java.util.ArrayList;

import org.alrirex.chat.controller.data.repository.IRepositoryChatListNetworkCallback;
import org.alrirex.chat.model.ChatInfo;
import org.alrirex.chat.view.ui.fragment.FragmentChatCategories;
import org.alrirex.chat.view.ui.fragment.FragmentChatInteresting;
import org.alrirex.chat.view.ui.fragment.FragmentChatList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J2-J4, J16: the chat tab as FragmentPageDialogs hosts it (ChatLib.open into its container).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTabTest {

    /**
     * Id given to the FrameLayout in setUp and passed to open; tab() finds the categories fragment
     * by the same id, so all three must stay equal.
     */
    private static final int CONTAINER = 0x7f0a7777;

    private AppCompatActivity host;
    /** Held here as the app holds them (BabyApplication.mChatLib, Dagger): the library keeps both weakly. */
    private TestChatCallback callback;
    /**
     * Returned by callback.start; tests reach the injector, the socket and the open methods
     * through it.
     */
    private ChatLib chatLib;

    @Before
    public void setUp() {
        // open adds its fragment into CONTAINER, so the container view is placed in the layout
        // before open is called.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(CONTAINER);
        host.setContentView(container);
        callback = new TestChatCallback("token-anna");
        chatLib = callback.start(host);
        chatLib.open(host.getSupportFragmentManager(), CONTAINER);
    }

    /** The socket closes, and ChatLib.getInstance() no longer hands this test's library to a later test. */
    @After
    public void tearDown() {
        chatLib.disconnectSocket();
        ReflectionHelpers.setStaticField(ChatLib.class, "instance", null);
    }

    private Fragment tab() {
        // The container holds FragmentChatCategories, which puts the actual tab (list or
        // interesting) into its own child container flContent; the cast fails if anything else is
        // in CONTAINER.
        FragmentChatCategories categories = (FragmentChatCategories) host.getSupportFragmentManager().findFragmentById(CONTAINER);
        return categories.getChildFragmentManager().findFragmentById(R.id.flContent);
    }

    private RecyclerView list() {
        // Looked up in the whole activity, so it is null until the list fragment has inflated;
        // callers check for that.
        return host.findViewById(R.id.rvChatList);
    }

    /** The row of the chat list showing the title, or null. */
    private View row(String title) {
        RecyclerView list = list();
        // The null check sits in the loop condition so an uninflated list yields null instead of
        // throwing; only attached child views are searched, so a row outside the laid-out area is
        // not found.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_chat_name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static long dialogId(String token, String userId) throws Exception {
        // Asks the server for the dialog between the token's user and the given user id and takes
        // chat.id from the reply.
        return post(token, "chat_getchatbyuserid", "user_id", userId).getAsJsonObject("chat").get("id").getAsLong();
    }

    @Test
    public void tabShowsMyChatsAndSwitchesToInteresting() throws Exception {
        // Waits for at least one item, since the adapter exists before the server's list has
        // arrived.
        waitFor(() -> list() != null && list().getAdapter().getItemCount() > 0);
        assertTrue(tab() instanceof FragmentChatList);
        assertTrue(list().getAdapter().getItemCount() >= 2);

        // The title opens a category dialog; choosing its interesting entry swaps the child
        // fragment asynchronously, hence the wait before checking.
        host.findViewById(R.id.tvTitle).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fl_interesting_chats).performClick();
        waitFor(() -> tab() instanceof FragmentChatInteresting);

        assertTrue(tab() instanceof FragmentChatInteresting);
        assertEquals(host.getString(R.string.chat_interesting),
                ((TextView) host.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void newMessageMovesItsChatUpWithUnreadCountAndBadge() throws Exception {
        // The baseline is taken only once the row is shown and the callback holds a non-negative
        // unread count.
        waitFor(() -> row("Ирина Козлова") != null && callback.unreadNum >= 0);
        int unreadBefore = callback.unreadNum;

        // Posts as the other user into its dialog with user id 1; the list under test is expected
        // to react to this message.
        post("token-irina", "chat_addmessage", "chat_id", String.valueOf(dialogId("token-irina", "1")),
                "message", "Новое в списке", "type", "single");
        // the count is told at once; the row shows the message once the list has laid itself out again
        waitFor(() -> callback.unreadNum > unreadBefore
                && "Новое в списке".equals(((TextView) list().getChildAt(0).findViewById(R.id.tv_chat_last_msg)).getText().toString()));

        // Position 0 is the top of the list: the chat with the new message must have moved there.
        View row = list().getChildAt(0);
        assertEquals("Ирина Козлова", ((TextView) row.findViewById(R.id.tv_chat_name)).getText().toString());
        assertEquals("Новое в списке", ((TextView) row.findViewById(R.id.tv_chat_last_msg)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_chat_unread_count).getVisibility());
        assertEquals(unreadBefore + 1, callback.unreadNum);
    }

    @Test
    public void refusedChatListIsReportedOnlyAsError() throws Exception {
        waitFor(() -> list() != null && list().getAdapter().getItemCount() > 0);
        // Replacing the token in the library's cache makes the next request carry a token the
        // server is expected to refuse.
        chatLib.getInjector().getCacheToken().setToken("token-expired");
        var listener = new IRepositoryChatListNetworkCallback() {
            int loads, errors;
            @Override public void onLoad(ArrayList<ChatInfo> chatList) { loads++; }
            @Override public void onError() { errors++; }
        };
        // The counting listener is set on the repository so the refused request's outcome can be
        // counted directly.
        chatLib.getInjector().getRepositoryChatListNetwork().setCallback(listener);
        chatLib.getInjector().getRepositoryChatListNetwork().requestChatList();
        waitFor(() -> listener.errors > 0);

        // Exactly one error and no load: a refused request must not also be delivered as a list.
        assertEquals(1, listener.errors);
        assertEquals(0, listener.loads);
    }

    @Test
    public void chatIsReportedAndRemoved() throws Exception {
        // A message from the other user into the dialog makes that chat appear in this user's
        // list.
        long chatId = dialogId("token-olga", "1");
        post("token-olga", "chat_addmessage", "chat_id", String.valueOf(chatId), "message", "Привет", "type", "single");
        waitFor(() -> row("Ольга Петрова") != null);

        // A long click on the row's info area brings up the actions; the abuse and remove views
        // are found inside the row, so the row is looked up again for each step.
        row("Ольга Петрова").findViewById(R.id.ll_info).performLongClick();
        row("Ольга Петрова").findViewById(R.id.llAbuse).performClick();
        // Reporting only shows a toast and keeps the chat, which is why the second long click
        // still finds the row.
        assertEquals(host.getString(R.string.message_abuse_send), ShadowToast.getTextOfLatestToast());

        row("Ольга Петрова").findViewById(R.id.ll_info).performLongClick();
        row("Ольга Петрова").findViewById(R.id.llRemove).performClick();
        waitFor(() -> row("Ольга Петрова") == null);

        assertEquals(null, row("Ольга Петрова"));
        // Checks the server as well: this user's chat_getall must no longer list the removed
        // chat's id, so removal is not only local.
        for (JsonElement chat : post("token-anna", "chat_getall").getAsJsonArray("chats")) {
            assertFalse(chat.getAsJsonObject().get("id").getAsLong() == chatId);
        }
    }
}
