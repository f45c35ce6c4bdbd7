/*
 * A MessageInfo that also identifies, by id, the chat it belongs to.
 */
package org.alrirex.chat.model;

public class SocketMessage extends MessageInfo {
	private long chat_id;

	public long getChat_id() {
		return chat_id;
	}
}
