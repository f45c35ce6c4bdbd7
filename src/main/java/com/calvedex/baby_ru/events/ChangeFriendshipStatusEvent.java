/*
 * Holds the outcome of a friendship change: whether blacklist status changed is fixed at
 * construction, while the friendship status, user id and from-post flag are filled in afterwards
 * through setters.
 */
package com.calvedex.baby_ru.events;

import org.alrirex.model.FriendshipStatus;

public class ChangeFriendshipStatusEvent {
    /**
     * False unless setFromPost(true) is called.
     */
    private boolean isFromPost;
    /**
     * Null until setFriendshipStatus is called.
     */
    private FriendshipStatus friendshipStatus;
    private final boolean mIsBlacklistStatusChanged;
    /**
     * Stays 0 if the sender never calls setUserId, so getUserId then returns 0.
     */
    private long mUserId;

    public ChangeFriendshipStatusEvent(boolean isBlacklistStatusChanged) {
        mIsBlacklistStatusChanged = isBlacklistStatusChanged;
    }

    public FriendshipStatus getFriendshipStatus() {
        return friendshipStatus;
    }

    public long getUserId() {
        return mUserId;
    }

    public boolean isBlacklistStatusChanged() {
        return mIsBlacklistStatusChanged;
    }

    public boolean isFromPost() {
        return isFromPost;
    }

    public void setFriendshipStatus(FriendshipStatus friendshipStatus) {
        this.friendshipStatus = friendshipStatus;
    }

    public void setFromPost(boolean fromPost) {
        isFromPost = fromPost;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }
}
