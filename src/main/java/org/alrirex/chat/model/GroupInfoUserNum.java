/*
 * Data-free list row that reports the user-count-and-invite kind.
 */
package org.alrirex.chat.model;

public class GroupInfoUserNum extends TypedObject {
	@Override
	public int getType() {
		return TYPE_USER_NUM_AND_INVITE;
	}
}
