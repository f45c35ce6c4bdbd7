/*
 * Maps the chat library's analytics hooks onto StatTracker events. Basic and group chat actions
 * are logged under the ActivityChat screen name with a chat or group chat category and an action
 * string resource. The interesting chat hooks use the shorter overload with no screen name and,
 * where the hook supplies it, the source chat id as a text label. Three hooks log nothing.
 */
package com.calvedex.baby_ru.view.utils;

import android.content.res.Resources;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.BabyApplication;

import org.alrirex.chat.model.IChatAnalyticsCallback;

public class ChatLibAnalyticsCallback implements IChatAnalyticsCallback {

    @Override
    public void sendMessage() {
        StatTracker.trackEvent(
                "ActivityChat",
                R.string.category_chat,
                R.string.action_message_send);
    }

    @Override
    public void chatRemove() {
        StatTracker.trackEvent(
                "ActivityChat",
                R.string.category_chat,
                R.string.action_chat_remove);
    }

    @Override
    public void chatAbuse() {
        StatTracker.trackEvent(
                "ActivityChat",
                R.string.category_chat,
                R.string.action_chat_abuse);
    }

    @Override
    public void chatCreate() {
        StatTracker.trackEvent(
                "ActivityChat",
                R.string.category_chat,
                R.string.action_chat_create);
    }

    @Override
    public void groupChatConstruct() {
        StatTracker.trackEvent(
                "ActivityChat",
                R.string.category_chat_group,
                R.string.action_chat_group_construct);
    }

    /**
     * The user count becomes the event label, so creating a chat with 5 users sends "5".
     */
    @Override
    public void groupChatCreate(int usersCount) {
        StatTracker.trackEvent(
                "ActivityChat",
                R.string.category_chat_group,
                R.string.action_chat_group_create,
                String.valueOf(usersCount));
    }

    @Override
    public void groupChatMessageSend() {
        StatTracker.trackEvent(
                "ActivityChat",
                R.string.category_chat_group,
                R.string.action_chat_group_send);
    }

    @Override
    public void groupChatRemove() {
        StatTracker.trackEvent(
                "ActivityChat",
                R.string.category_chat_group,
                R.string.action_chat_group_remove);
    }

    @Override
    public void groupChatAbuse() {
        StatTracker.trackEvent(
                "ActivityChat",
                R.string.category_chat_group,
                R.string.action_chat_group_abuse);
    }

    /**
     * Unlike the other hooks, the category is resolved to text here from the application resources
     * and the raw error message is the label, so strings are passed instead of resource ids.
     */
    @Override
    public void trackingSocketError(String error) {

        Resources resources = BabyApplication.getInstance().getResources();
        StatTracker.trackEvent(
                "ActivityChat",
                resources.getString(R.string.category_chat_socket_error),
                error);
    }

    /**
     * From here on the screen name is omitted; both tab hooks log only a category and an event
     * resource.
     */
    @Override
    public void trackTabChatsIntersting() {
        StatTracker.trackEvent(
                R.string.category_chat,
                R.string.event_chat_interesting_tap_my_chat);
    }

    @Override
    public void trackTabChatsUser() {
        StatTracker.trackEvent(
                R.string.category_chat,
                R.string.event_chat_interesting_tap_interesting);
    }

    /**
     * Concatenating with an empty string turns the id into the label, so 1042 becomes "1042".
     */
    @Override
    public void trackChatIntersting(long sourceChatId) {
        StatTracker.trackEvent(
                R.string.category_chat,
                R.string.event_chat_interesting_all_tap,
                "" + sourceChatId);
    }

    @Override
    public void trackChatCategories() {
        // no analytics
    }

    @Override
    public void trackChatsInterstingAll() {
        StatTracker.trackEvent(
                R.string.category_chat,
                R.string.event_chat_interesting_category_all_chat);
    }

    @Override
    public void trackChatInterstingFromAll(long sourceChatId) {
        StatTracker.trackEvent(
                R.string.category_chat,
                R.string.event_chat_interesting_tap_chat_from_all,
                "" + sourceChatId);
    }

    @Override
    public void trackChatInterestingUserX() {
        // no analytics
    }

    /**
     * Left empty like the two hooks above it, so opening the chat list sends nothing.
     */
    @Override
    public void trackChatList() { }

    /**
     * Records a message sent in an interesting chat, labelled with that chat's id.
     */
    @Override
    public void trackMessageSendChatInteresting(long sourceChatId) {
        StatTracker.trackEvent(
                R.string.category_chat,
                R.string.event_chat_interesting_message_send,
                "" + sourceChatId);
    }

    @Override
    public void trackChatInterestingRemove(long sourceChatId) {
        StatTracker.trackEvent(
                R.string.category_chat,
                R.string.event_chat_interesting_chat_remove,
                "" + sourceChatId);
    }
}
