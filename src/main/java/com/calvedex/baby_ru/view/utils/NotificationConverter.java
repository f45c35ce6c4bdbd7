/*
 * Turns a push notification's data into a Bundle of navigation extras, and later reads such extras
 * back from an Intent to decide where to go. getBundle picks a builder by notification type. Each
 * builder sets either ARG_PAGE_MENU for an in-app menu page or ARG_PAGE_EXTERNAL for a separate
 * screen, and a null result falls back to the notifications page. getEventNavigation reads the
 * menu key. tryNavigate reads the external key using the injected ChatLib and INavigator, which
 * the constructor fills from the application component.
 */
package com.calvedex.baby_ru.view.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.controllers.ControllerCalendar;
import com.calvedex.baby_ru.events.EventNavigation;
import com.calvedex.baby_ru.model.NotificationInfo;
import com.calvedex.baby_ru.model.NotificationsTypeEnum;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;
import com.calvedex.baby_ru.view.AnketaActivity;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.fragment.FragmentPageCalendar;

import javax.inject.Inject;

import org.alrirex.chat.ChatLib;
import org.alrirex.chat.view.ui.activity.ActivityChat;
import org.alrirex.chat.view.ui.activity.ActivityDialogCreate;
import org.alrirex.model.UserObject;

public class NotificationConverter {

	@Inject
	ChatLib chatLib;

	@Inject
	INavigator navigator;

	public NotificationConverter() {
		// Injection runs in the constructor, so chatLib and navigator are set before tryNavigate
		// is called. The static builders do not need them.
		BabyApplication.getComponent().inject(this);
	}

	public static Bundle getBundle(NotificationInfo notificationInfo) {
		Bundle bundle = null;
		String userId =						notificationInfo.getUserId();
		String commendId = 					notificationInfo.getCommendId();
		NotificationsTypeEnum type = 		NotificationsTypeEnum.getItem(notificationInfo.getType());
		// Types with no case reach the default branch, leave bundle null and end up on the
		// notifications page.
		switch (type) {
		case POST:
		case COMMENT:
		case COMMENT_COMMENT:
			bundle = getBundlePostActivity(	notificationInfo.getPostId(),
											userId,
											commendId,
											notificationInfo.getCommendParentId());
			break;
		case COMMENT_PHOTO:
		case LIKE:
			bundle = getBundlePhotoActivity(notificationInfo.getPhotoId(),
					commendId);
			break;
		case BIRTHDAY:
			bundle = getBundleProfile(		userId);
			break;
		case MESSAGE:
			bundle = getBundleSendMessage(	userId,
											notificationInfo.getChatType());
			break;
			case CHAT_CREATE:
				bundle = getBundleChatCreate();
				break;
		case PREGNANCY:
		case CHILD:
		case CALENDAR:
			bundle = getBundleCalendar(type, notificationInfo);
			break;
			case MAP:
				 bundle = getBundleMap(notificationInfo);
			break;
			case WEBVIEW:
				bundle = getBundleWebview(notificationInfo);
			break;
		case CHAT_INTERESTING:
			bundle = new Bundle();
			bundle.putInt("ARG_PAGE_MENU", NavigationItem.CHATS_INTERESTING_ITEM_TYPE);
			break;
		default:
			break;
		}
		// Null here means no case matched or a builder rejected its input, such as an unparsable
		// id. In both cases the notifications menu page is used.
		if(bundle == null) {
			bundle = new Bundle();
			bundle.putInt("ARG_PAGE_MENU", NavigationItem.NOTIFICATIONS_ITEM_TYPE);
		}
		// Every bundle, the fallback included, is marked as coming from a push.
		bundle.putBoolean("ARG_FROM_PUSH", true);
		return bundle;
	}

	private static Bundle getBundleChatCreate() {
		Bundle bundle = new Bundle();
		// The class's toString() is stored as the key value. tryNavigate compares against the same
		// toString() string, so both sides must keep building it the same way.
		bundle.putString("ARG_PAGE_EXTERNAL", ActivityDialogCreate.class.toString());
		return  bundle;
	}

	private static Bundle getBundleWebview(NotificationInfo notificationInfo) {
		String url = notificationInfo.getUrl();
		if (TextUtils.isEmpty(url)) {
			// With no URL there is nothing to open, and returning null selects the notifications
			// fallback.
			return null;
		}
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		bundle.putString("ARG_PAGE_EXTERNAL", "WebBrowserActivity");
		return bundle;
	}

	private static Bundle getBundleMap(NotificationInfo notificationInfo) {
		// The notification's contents are not used here. This case always opens the map menu page.
		Bundle bundle = new Bundle();
		bundle.putInt("ARG_PAGE_MENU", NavigationItem.MOMS_AROUND_ITEM_TYPE);
		return bundle;
	}

	private static Bundle getBundleCalendar(NotificationsTypeEnum type, NotificationInfo notificationInfo) {
		Bundle bundle = FragmentPageCalendar.getBundle(
				ControllerCalendar.getStatus(type),
				notificationInfo.getWeek(),
				notificationInfo.getArea(),
				notificationInfo.getBlock()
				);
		bundle.putInt("ARG_PAGE_MENU", NavigationItem.CALENDAR_ITEM_TYPE);
		return bundle;
	}

	private static Bundle getBundleProfile(String userId) {
		// An empty or non-numeric id returns null so getBundle falls back. For example, "12a"
		// throws NumberFormatException and leads to the notifications page.
		if(TextUtils.isEmpty(userId)) return null;
		try {
			UserObject user = new UserObject();
			user.setId(Integer.parseInt(userId));
			Bundle bundle = new Bundle();
			bundle.putString("ARG_PAGE_EXTERNAL", AnketaActivity.class.toString());
			// The user object carries only the id. tryNavigate copies all of these extras into the
			// AnketaActivity intent.
			bundle.putSerializable("user", user);
			return bundle;
		} catch(NumberFormatException e) {
			return null;
		}
	}

	private static Bundle getBundleChatlist() {
		Bundle bundle = new Bundle();
		bundle.putInt("ARG_PAGE_MENU", NavigationItem.DIALOGS_ITEM_TYPE);
		return bundle;
	}

	private static Bundle getBundleSendMessage(String userId, int chatType) {
		// Unlike the profile case, a missing or bad user id opens the dialog list rather than the
		// notifications page. Because getIntFromString maps unparsable text to 0, both "0" and
		// "abc" land there.
		if(TextUtils.isEmpty(userId)) return getBundleChatlist();
		int id = getIntFromString(userId);
		if(id == 0) return getBundleChatlist();

		Bundle bundle = new Bundle();
		bundle.putString("ARG_PAGE_EXTERNAL", ActivityChat.class.toString());
		// The int id is stored as a long. tryNavigate reads it back with getLongExtra, using -1 as
		// the "absent" default.
		bundle.putLong("buddy_id", id);
		bundle.putInt("chat_type", chatType);
		return bundle;
	}

	private static int getIntFromString(String str) {
		try {
			 // Unparsable input gives 0, which getBundleSendMessage treats as "no id".
			 return Integer.valueOf(str);
		} catch (NumberFormatException e) {
			return 0;
		}		
	}

	private static Bundle getBundlePostActivity(String postId, String userId, String commentId, String commentParentId) {
		try {
		Bundle bundle = new Bundle();
		bundle.putString("ARG_PAGE_EXTERNAL", "post");
		// The comment id is optional. The post and user ids must parse, and a failed or null parse
		// makes the whole method return null.
		if (!TextUtils.isEmpty(commentId)) {
			bundle.putLong("comment_id", Long.parseLong(commentId));
		}
		// The parent id stays a raw string and is passed unchanged to navigatePost.
		bundle.putString("comment_parent_id", commentParentId);
		bundle.putLong("post_id", Long.parseLong(postId));
		bundle.putLong("user_id", Long.parseLong(userId));
		return bundle;
	} catch (NumberFormatException ignore) {
		return null;
	}
	}

	private static Bundle getBundlePhotoActivity(String photoId, String mCommentId) {
		try {
			Bundle bundle = new Bundle();
			bundle.putString("ARG_PAGE_EXTERNAL", "photo");
			// The photo id is required, while the comment id below is added only when present.
			bundle.putLong("photo", Long.parseLong(photoId));
			if (!TextUtils.isEmpty(mCommentId)) {
				bundle.putLong("comment_id", Long.parseLong(mCommentId));
			}
			return bundle;
		} catch (NumberFormatException ignore) {
			return null;
		}
	}

	public static EventNavigation getEventNavigation(Intent intent) {
		// Only the menu key counts here. A null intent, or one without extras or without the key,
		// yields the notifications page, so the getIntExtra default is never used.
		if (intent != null
				&& intent.getExtras() != null
				&& intent.hasExtra("ARG_PAGE_MENU")) {
			int navMenu = intent.getIntExtra("ARG_PAGE_MENU", NavigationItem.NOTIFICATIONS_ITEM_TYPE);
			return new EventNavigation(navMenu, intent.getExtras());
		} else {
			return new EventNavigation(NavigationItem.NOTIFICATIONS_ITEM_TYPE);
		}
	}

	public boolean tryNavigate(Context context, Intent intent) {
		// Returns true once a non-empty external key is found, even if it matches none of the
		// known screens. Returns false when there is no key, or when a chat intent has no buddy
		// id.
		if (intent != null
				&& intent.getExtras() != null
				&& !TextUtils.isEmpty(intent.getStringExtra("ARG_PAGE_EXTERNAL"))) {
			if (intent.getStringExtra("ARG_PAGE_EXTERNAL").equals(ActivityDialogCreate.class.toString())) {
				chatLib.with(context, Config.getAppAccessToken()).openChatCreate();
			} else if ((intent.getStringExtra("ARG_PAGE_EXTERNAL").equals(ActivityChat.class.toString()))) {
				long buddyId = intent.getLongExtra("buddy_id", -1);
				// -1 is the getLongExtra default, so a chat intent that has the chat key but no
				// buddy id reports that it did not navigate.
				if (buddyId == -1) {
					return false;
				}
				int chatTypeId = intent.getIntExtra("chat_type", 0);
				// with() is called first and its result is not used. The open calls then go to
				// chatLib itself.
				chatLib.with(context, Config.getAppAccessToken());
				// The chat type, 0 when absent, decides between a group chat and a one-to-one
				// chat.
				if (NotificationInfo.isGroupChat(chatTypeId)) {
					chatLib.openGroupChat(buddyId);
				} else {
					chatLib.openChat(buddyId);
				}
			} else if ((intent.getStringExtra("ARG_PAGE_EXTERNAL").equals("WebBrowserActivity"))) {
				navigator.openUrl(intent.getStringExtra("url"));
			} else if ((intent.getStringExtra("ARG_PAGE_EXTERNAL").equals(AnketaActivity.class.toString()))) {
				Intent notification = new Intent(context, AnketaActivity.class);
				notification.putExtras(intent.getExtras());
				context.startActivity(notification);
			} else if ((intent.getStringExtra("ARG_PAGE_EXTERNAL").equals("post"))) {
				navigator.navigatePost(
						 intent.getLongExtra("post_id", 0) ,
						 intent.getLongExtra("user_id", 0) ,
						intent.getLongExtra("comment_id", 0),
						intent.getStringExtra("comment_parent_id")
						);
			} else if ((intent.getStringExtra("ARG_PAGE_EXTERNAL").equals("photo"))) {
				navigator.navigatePhoto(
						String.valueOf(intent.getLongExtra("photo", 0)));
			}
			return true;
		} else {
			return false;
		}
	}
}
