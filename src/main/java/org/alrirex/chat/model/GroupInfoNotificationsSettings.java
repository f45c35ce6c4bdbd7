/*
 * Data-free list row that reports the notifications-settings kind.
 */
package org.alrirex.chat.model;

public class GroupInfoNotificationsSettings extends TypedObject
{

    @Override
    public int getType()
    {
        return TYPE_NOTIFICATIONS_SETTINGS;
    }
}
