/*
 * Holds one chat message with its sender, attachments and a creation time in seconds, plus a date
 * string built on first use. Equality uses only id and creation time, so two copies of a message
 * match even if their text or deleted flag differ. hashCode hashes the same pair so it stays
 * consistent with equals. setContent replaces the text with a formatted date.
 */
package org.alrirex.chat.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class MessageInfo {

	public static final String FORMAT_MESSAGE_DATE = "yyyy MM dd";
	public static final String FORMAT_MESSAGE_DATE_DISPLAY = "dd MMMM";
	private static final SimpleDateFormat MESSAGE_DATE_FORMAT = new SimpleDateFormat(FORMAT_MESSAGE_DATE);

	private ArrayList<String> attachments;
	private String content;
	private long id;
	private long created_at;
	private long user_id;
	private String user_avatar;
	private int is_owner;
	private String user_name;
	private int deleted;

	private String displayDate;

	public void setContent(Calendar calendar) {
		content = MESSAGE_DATE_FORMAT.format(calendar.getTime());
	}

	public String getDisplayDate() {
		if (displayDate != null) return displayDate;
		// created_at is in seconds, but the formatter takes milliseconds, so 90 becomes 90000. The
		// result is cached, so later changes to created_at are not reflected.
		displayDate = MESSAGE_DATE_FORMAT.format(created_at * 1000);
		return displayDate;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof MessageInfo)) return false;
		MessageInfo m = (MessageInfo) o;
		return id == m.id && created_at == m.created_at;
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, created_at);
	}

	public ArrayList<String> getAttachments() {
		return attachments;
	}

	public long getCreated_at() {
		return created_at;
	}

	public long getId() {
		return id;
	}

	public int getItemType() {
		// Shares the is_owner field with setType, so a value set there is returned here.
		return is_owner;
	}

	public String getMessage() {
		return content;
	}

	public String getUser_avatar() {
		return user_avatar;
	}

	public long getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public boolean isDeleted() {
		return deleted == 1;
	}

	public void setType(int type) {
		is_owner = type;
	}
}
