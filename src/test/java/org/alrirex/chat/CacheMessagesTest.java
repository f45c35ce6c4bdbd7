/*
 * Checks the in-memory message cache of the selected chat with no network. Messages go in through
 * setData, onNewMessage and addData, and the assertions read them back through getData,
 * getMessageId and isActualData. The cache is built around a CacheChatSelected it shares with the
 * test, so changing that selection after filling the cache decides whether the data still counts
 * as current.
 */
package org.alrirex.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.alrirex.chat.controller.data.memorycache.CacheChatSelected;
import org.alrirex.chat.controller.data.memorycache.CacheMessages;
import org.alrirex.chat.model.MessageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The open chat's messages: only its own chat's, without doubles, older pages before, and only
 * while it is the selected chat.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheMessagesTest {

    /**
     * Builds a message from JSON with only id and created_at set; created_at is 1000 plus the id,
     * so a larger id is also a later time, e.g. id 2 gives 1002.
     */
    private static MessageInfo message(long id) {
        return new Gson().fromJson("{\"id\":" + id + ",\"created_at\":" + (1000 + id) + "}", MessageInfo.class);
    }

    @Test
    public void newMessagesOfTheOpenChatOnlyAndOnce() {
        CacheChatSelected selected = new CacheChatSelected();
        selected.setChatSelected(5);
        CacheMessages cache = new CacheMessages(selected);
        cache.setData(5, new ArrayList<>(Arrays.asList(message(1))), null, 0);

        // Message 2 arrives twice and message 3 goes to chat 6, so the expected size of 2 counts
        // message 1 and one copy of message 2 only.
        cache.onNewMessage(5, message(2));
        cache.onNewMessage(5, message(2));
        cache.onNewMessage(6, message(3));

        assertEquals(2, cache.getData().size());
        assertTrue(cache.isActualData());
        // The cache still holds chat 5's data, so moving the shared selection to 6 must make it
        // stale without any call on the cache itself.
        selected.setChatSelected(6);
        assertFalse(cache.isActualData());
    }

    @Test
    public void olderPageGoesBeforeOldestFirst() {
        CacheChatSelected selected = new CacheChatSelected();
        selected.setChatSelected(5);
        CacheMessages cache = new CacheMessages(selected);
        cache.setData(5, new ArrayList<>(Arrays.asList(message(3), message(4))), null, 3);

        // The older page comes newest first (2, then 1); the assertions expect it reversed and
        // placed before the existing messages, giving ids 1, 2, 3 at positions 0 to 2.
        cache.addData(5, new ArrayList<>(Arrays.asList(message(2), message(1))), 0);

        assertEquals(1, cache.getMessageId(0));
        assertEquals(2, cache.getMessageId(1));
        assertEquals(3, cache.getMessageId(2));
        // After addData passes 0 as its last argument, no last message id is expected to remain.
        assertFalse(cache.isLastMessageIdExist());
        // Position 9 is past the four messages; getMessageId must return the value isNoValue
        // recognises rather than throw.
        assertTrue(cache.isNoValue(cache.getMessageId(9)));
    }
}
