package org.alrirex.chat;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.alrirex.chat.model.IChatAnalyticsCallback;

import com.calvedex.baby_ru.server.ChatUrls;

/**
 * The host app's side of ChatLib in tests: records what the library hands back.
 */
public class TestChatCallback implements IChatLibCallback, IChatAnalyticsCallback {

    public final String token;
    public int unreadNum = -1;
    public long profileOpened;
    public boolean findFriends;

    /**
     * Every callback and its library stay reachable for the JVM's life, as the app's do for its process:
     * the library holds both weakly, and a test's answer that comes in late is handed to them (and to the
     * test's screens, whose adapters hold the library's presenters weakly) during a later test.
     */
    private static final List<TestChatCallback> KEPT = new ArrayList<>();
    private ChatLib chatLib;

    public TestChatCallback(String token) {
        this.token = token;
        KEPT.add(this);
    }

    /**
     * Starts the library as the app's AppModule.getChatLib and ChatLib.with do.
     */
    public ChatLib start(Context context) {
        return chatLib = new ChatLib(context, new ChatUrls(), this, this).with(context, token);
    }

    @Override public String requestToken() { return token; }
    @Override public void checkErrorAuth(int statusCode, String errorBody) { }
    @Override public Uri requestFileUri(File image) { return Uri.fromFile(image); }
    @Override public void requestLogin() { }
    @Override public void onUserProfileClick(Context context, long userId) { profileOpened = userId; }
    @Override public void onNotificationsUpdateNum(int num) { unreadNum = num; }
    @Override public void onFindFriends() { findFriends = true; }
    @Override public void onLinkOpen(String link) { }

    @Override public void chatAbuse() { }
    @Override public void chatCreate() { }
    @Override public void chatRemove() { }
    @Override public void groupChatAbuse() { }
    @Override public void groupChatConstruct() { }
    @Override public void groupChatCreate(int userNum) { }
    @Override public void groupChatMessageSend() { }
    @Override public void groupChatRemove() { }
    @Override public void sendMessage() { }
    @Override public void trackChatCategories() { }
    @Override public void trackChatInterestingRemove(long chatId) { }
    @Override public void trackChatsInterstingAll() { }
    @Override public void trackMessageSendChatInteresting(long chatId) { }
    @Override public void trackChatInterestingUserX() { }
    @Override public void trackChatIntersting(long id) { }
    @Override public void trackChatInterstingFromAll(long id) { }
    @Override public void trackChatList() { }
    @Override public void trackingSocketError(String error) { }
    @Override public void trackTabChatsIntersting() { }
    @Override public void trackTabChatsUser() { }
}
