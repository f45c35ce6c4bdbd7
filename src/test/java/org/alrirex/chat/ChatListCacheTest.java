/*
 * Exercises ChatListCache directly, without a Robolectric runner. Lists go in through setData,
 * addChat and onNewMessage, and each test reads the resulting order and counts back through
 * getChat and getChatListSize. The first test registers two listeners to check that setCallback
 * adds a listener rather than replacing the previous one.
 */
package org.alrirex.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.alrirex.chat.controller.data.memorycache.ChatListCache;
import org.alrirex.chat.controller.data.memorycache.callback.IChatListCacheCallback;
import org.alrirex.chat.model.ChatInfo;
import org.alrirex.chat.model.MessageInfo;
import org.junit.Test;

/**
 * The chat list cache tells every listener, survives a missing list, and orders and counts new
 * messages.
 */
public class ChatListCacheTest {

    private static final Gson gson = new Gson();

    /**
     * Only id and a type of single are set, so chats built here differ only by id.
     */
    private static ChatInfo chat(long id) {
        return gson.fromJson("{\"id\":" + id + ",\"type\":\"single\"}", ChatInfo.class);
    }

    /**
     * Counts calls and keeps the last isEmpty flag, so a test can check both how often and with
     * what it was told.
     */
    private static class Listener implements IChatListCacheCallback {
        int calls;
        boolean lastEmpty;

        @Override
        public void onDataUpdated(boolean isEmpty) {
            calls++;
            lastEmpty = isEmpty;
        }
    }

    /**
     * A separate subclass, so the two listeners are of different classes; both are expected to be
     * called after two setCallback calls.
     */
    private static class OtherListener extends Listener {
    }

    @Test
    public void everyListenerHearsAndAMissingListEmptiesTheCache() {
        ChatListCache cache = new ChatListCache();
        Listener list = new Listener();
        OtherListener chatScreen = new OtherListener();
        cache.setCallback(list);
        cache.setCallback(chatScreen);

        cache.setData(new ArrayList<>(Arrays.asList(chat(1), chat(2))));
        assertEquals(1, list.calls);
        assertEquals(1, chatScreen.calls);
        assertEquals(false, chatScreen.lastEmpty);

        // A null list must leave an empty cache, report isEmpty true to listeners and make
        // getChat(0) return null instead of throwing.
        cache.setData(null);
        assertEquals(0, cache.getChatListSize());
        assertEquals(true, list.lastEmpty);
        assertNull(cache.getChat(0));
    }

    @Test
    public void newMessageMovesItsChatUpAndCountsOnlyOthersMessagesInClosedChats() {
        ChatListCache cache = new ChatListCache();
        cache.setData(new ArrayList<>(Arrays.asList(chat(1), chat(2))));
        MessageInfo message = gson.fromJson("{\"id\":7,\"content\":\"Привет\"}", MessageInfo.class);

        // The same message goes to chat 2 three times with the two flags varied; the expected
        // unread count of 1 means only one of these calls adds to it, while the chat still moves
        // to the top and shows the text.
        cache.onNewMessage(2, message, false, false);
        cache.onNewMessage(2, message, true, false);
        cache.onNewMessage(2, message, false, true);

        assertEquals(2, cache.getChat(0).getId());
        assertEquals("Привет", cache.getChat(0).getMessage());
        assertEquals(1, cache.getChat(0).getUnreadNum());
    }

    @Test
    public void addedChatReplacesTheOneWithItsIdOrGoesOnTop() {
        ChatListCache cache = new ChatListCache();
        cache.setData(new ArrayList<>(Arrays.asList(chat(1), chat(2))));

        // Chat 2 already exists, so adding it again must replace it in place; chat 3 is new and
        // goes on top, and editChat(null) must change nothing, so size 3 and chat 3 at 0 and chat
        // 2 at 2 are expected.
        cache.addChat(chat(2));
        cache.addChat(chat(3));
        cache.editChat(null);

        assertEquals(3, cache.getChatListSize());
        assertEquals(3, cache.getChat(0).getId());
        assertEquals(2, cache.getChat(2).getId());
    }
}
