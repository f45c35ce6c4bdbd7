/*
 * Decline variant of the friend-request answer: it supplies the decline action string for the base
 * class to send with the selected user id.
 */
package org.alrirex.notifications.controller.data.repository;

import org.alrirex.notifications.controller.data.memorycache.CacheToken;
import org.alrirex.notifications.controller.data.memorycache.ICacheSelectedItem;
import org.alrirex.notifications.controller.data.network.ApiActionEnum;
import org.alrirex.notifications.controller.data.network.ApiNotifications;

public class RepositoryFriendRequestDecline extends RepositoryFriendRequestBase {
    public RepositoryFriendRequestDecline(CacheToken cacheToken,
                                          ApiNotifications apiNotifications,
                                          ICacheSelectedItem iCacheSelectedItem) {
        super(cacheToken, apiNotifications, iCacheSelectedItem);
    }

    /**
     * Called by the base request() each time a call is built.
     */
    @Override
    protected String getAction() {
        return ApiActionEnum.FRIEND_REQUEST_DECLINE.getAction();
    }
}
