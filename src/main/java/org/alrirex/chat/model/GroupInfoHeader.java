/*
 * Data-free list row that reports the header kind.
 */
package org.alrirex.chat.model;

public class GroupInfoHeader extends TypedObject {
    @Override
    public int getType() {
        return TYPE_HEADER;
    }
}
