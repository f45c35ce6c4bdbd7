package com.calvedex.baby_ru.server.interfaces;

/**
 * Callback for the notification settings (result_alert) or the privacy settings (result_privacy),
 * or an error message.
 */
public interface ISettingsObject
{
	void result_alert(boolean event_pm, boolean event_friends, boolean event_comments,
					  boolean event_comments_answer, boolean event_community, boolean subscribe_childs,
					  boolean subscribe_birthday, boolean subscribe_news, boolean events_invite_to_read,
					  boolean only_vibration);

	void result_privacy(String newsfeed, String childs, String about, String favorites,
						String community, String friends);

	void error(String error);
}
