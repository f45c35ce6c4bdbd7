/*
 * Base for list rows that report one of these numeric kinds, so one adapter can mix headers,
 * settings, users and a group-create entry.
 */
package org.alrirex.chat.model;

public abstract class TypedObject {

	public static final int TYPE_GROUP_CREATE = 1;
	public static final int TYPE_USER_NUM_AND_INVITE = 6;
	public static final int TYPE_NOTIFICATIONS_SETTINGS = 7;
	public static final int TYPE_HEADER = 3;
	public static final int TYPE_USER = 2;
	public static final int TYPE_UNKNOWN = 0;

	public abstract int getType();
}
