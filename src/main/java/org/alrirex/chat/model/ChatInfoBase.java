/*
 * Base type that gives each chat list entry a numeric adapter row kind.
 */
package org.alrirex.chat.model;

public abstract class ChatInfoBase {

	public static final int TYPE_UNKNOWN = 0;
	static final int TYPE_ITEM = 2;

	public abstract int getTypeItemAdapter();
}
