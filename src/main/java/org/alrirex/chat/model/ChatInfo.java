/*
 * Holds one chat with snake_case fields, exposing integer 0/1 flags as booleans and keeping local
 * counters of unread messages and members that callers adjust. The last message is optional, so
 * the getters that read through it return null or 0 when it is absent. The static isType check and
 * getTypeItemAdapter both use the inherited TYPE_ITEM value, which lets an adapter tell chat rows
 * apart from other row kinds.
 */
package org.alrirex.chat.model;

import java.io.Serializable;

import org.alrirex.appshareddata.model.ImageDensity;

public class ChatInfo extends ChatInfoBase implements Serializable {

	public static final String DATE_FORMAT = "dd MMMM yyyy, HH:mm";
	public static final String DATE_FORMAT_HH_MM = "HH:mm";

	private static final String TYPE_GROUP = "group";
	private static final String TYPE_SINGLE = "single";
	private static final String TYPE_PROMO = "promo";

	private String title;
	private long updated_at;
	private int unread_count;
	private MessageInfo last_message;
	private long id;
	private String type;
	private String avatar;
	private int interesting;
	private ImageDensity background;
	private int invitations;
	private int notifications;
	private int can_write;
	private int can_invite;
	private int users_number;
	private int is_admin;
	private int is_member;

	public String getMessage() {
		return last_message == null ? null : last_message.getMessage();
	}

	public long getLastMessageId() {
		// A chat with no last message reports id 0.
		return last_message == null ? 0 : last_message.getId();
	}

	public boolean isPromo() {
		// Calling equals on the constant makes a null type give false instead of throwing. The
		// type string must match exactly, including case.
		return TYPE_PROMO.equals(type);
	}

	public boolean isSingle() {
		return TYPE_SINGLE.equals(type);
	}

	public boolean isGroup() {
		return TYPE_GROUP.equals(type);
	}

	public void decreaseUnreadNum() {
		// Clamped at zero: with unread_count 0 the result is max(-1, 0) = 0, so extra decrements
		// never go negative.
		unread_count = Math.max(unread_count - 1, 0);
	}

	public void removeUser() {
		// Uses the same clamp as the unread counter: a count of 1 becomes 0 and then stays at 0.
		users_number = Math.max(0, users_number - 1);
	}

	/**
	 * Static counterpart of getTypeItemAdapter: true only for 2, the value every ChatInfo reports.
	 */
	public static boolean isType(int typeItemAdapter) {
		return typeItemAdapter == TYPE_ITEM;
	}

	public void addUnreadMessage() {
		// Unlike the decrements, this has no upper bound.
		unread_count++;
	}

	public void addUser() {
		users_number++;
	}

	public String getAvatar() {
		return avatar;
	}

	public ImageDensity getBackground() {
		return background;
	}

	public long getDate() {
		return updated_at;
	}

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	@Override
	public int getTypeItemAdapter() {
		return TYPE_ITEM;
	}

	public int getUnreadNum() {
		return unread_count;
	}

	public int getUsersNum() {
		return users_number;
	}

	public boolean isAdmin() {
		// Flags are stored as ints, and only exactly 1 reads as true; 0 or any other value reads
		// as false.
		return is_admin == 1;
	}

	public boolean isCanInvite() {
		return can_invite == 1;
	}

	public boolean isCanWrite() {
		return can_write == 1;
	}

	public boolean isInteresting() {
		return interesting == 1;
	}

	public boolean isInviteEnabled() {
		return invitations == 1;
	}

	public boolean isMember() {
		return is_member == 1;
	}

	public boolean isNotificationsEnabled() {
		return notifications == 1;
	}

	public void resetUrneadNum() {
		unread_count = 0;
	}

	//todo стандартизировать способ обновления объектов
	public void setIsInviteAll(boolean bool) {
		// The setters write back the same 1/0 encoding that the boolean getters read.
		invitations = bool ? 1 : 0;
	}

	public void setIsNotify(boolean bool) {
		notifications = bool ? 1 : 0;
	}

	public void setLastMessage(MessageInfo message) {
		last_message = message;
	}

	public void setMember() {
		is_member = 1;
	}

}
