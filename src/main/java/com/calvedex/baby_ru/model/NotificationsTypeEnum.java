/*
 * Maps the type strings carried by notifications to enum constants, with UNKNOWN as the catch-all.
 */
package com.calvedex.baby_ru.model;

public enum NotificationsTypeEnum {

	COMMENT("comment"),
	POST("post"),
	COMMENT_PHOTO("comment_photo"),
	LIKE("like"),
	COMMENT_COMMENT("comment_comment"),
	FRIENDS("friends"),
	BIRTHDAY("birthday"),
	MESSAGE("message"),
	PREGNANCY("pregnancy"),
	CHILD("child"),
	CALENDAR("calendar"),
	MAP("map"),
	WEBVIEW("webview"),
	CHAT_CREATE("new_messenger"),
	CHAT_INTERESTING("interesting_messenger"),
	UNKNOWN("");
	
	private final String type;
	
	NotificationsTypeEnum(String type){		
		this.type = type;
	}

	/**
	 * Scans all constants in declaration order; a null or unrecognized string returns UNKNOWN, and
	 * an empty string also lands on UNKNOWN, whose type is "".
	 */
	public static NotificationsTypeEnum getItem(String type){

		for (NotificationsTypeEnum item : NotificationsTypeEnum.values()){

			if (item.getType().equals(type)){
				return item;
			}
		}

		return UNKNOWN;
	}

	public String getType() {
		return type;
	}
}
