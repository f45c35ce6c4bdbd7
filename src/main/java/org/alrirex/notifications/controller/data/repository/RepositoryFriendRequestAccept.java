/*
 * Accept variant of the friend-request answer: it supplies the accept action string, and the base
 * class sends it together with the selected user id.
 */
package org.alrirex.notifications.controller.data.repository;

import org.alrirex.notifications.controller.data.memorycache.CacheToken;
import org.alrirex.notifications.controller.data.memorycache.ICacheSelectedItem;
import org.alrirex.notifications.controller.data.network.ApiActionEnum;
import org.alrirex.notifications.controller.data.network.ApiNotifications;

public class RepositoryFriendRequestAccept extends RepositoryFriendRequestBase {
    public RepositoryFriendRequestAccept(CacheToken cacheToken,
                                         ApiNotifications apiNotifications,
                                         ICacheSelectedItem iCacheSelectedItem) {
        super(cacheToken, apiNotifications, iCacheSelectedItem);
    }

    /**
     * Called by the base request() each time a call is built.
     */
    @Override
    protected String getAction() {
        return ApiActionEnum.FRIEND_REQUEST_ACCEPT.getAction();
    }

}
