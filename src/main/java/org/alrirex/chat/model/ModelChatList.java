/*
 * Wrapper whose public data list holds the ChatInfo entries of a chat list.
 */
package org.alrirex.chat.model;

import java.util.ArrayList;

public class ModelChatList {

	public ArrayList<ChatInfo> data;
}
