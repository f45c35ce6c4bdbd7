/*
 * Receives events named for chat actions: creating and removing chats, abuse, sending messages,
 * and viewing chat lists and tabs. Most methods take no arguments; a few carry a chat id, a member
 * count or an error text.
 */
package org.alrirex.chat.model;

public interface IChatAnalyticsCallback {
	void chatAbuse();

	void chatCreate();

	void chatRemove();

	void groupChatAbuse();

	void groupChatConstruct();

	void groupChatCreate(int userNum);

	void groupChatMessageSend();

	void groupChatRemove();

	void sendMessage();

	void trackChatCategories();

	void trackChatInterestingRemove(long chatId);

	void trackChatsInterstingAll();

	void trackMessageSendChatInteresting(long chatId);

	void trackChatInterestingUserX();

	void trackChatIntersting(long id);

	void trackChatInterstingFromAll(long id);

	void trackChatList();

	void trackingSocketError(String error);

	void trackTabChatsIntersting();

	void trackTabChatsUser();

}
