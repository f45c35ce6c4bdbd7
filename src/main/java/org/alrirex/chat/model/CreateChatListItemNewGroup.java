/*
 * Data-free list row that reports the group-create kind.
 */
package org.alrirex.chat.model;

public class CreateChatListItemNewGroup extends TypedObject {
    @Override
    public int getType() {
        return TYPE_GROUP_CREATE;
    }
}
