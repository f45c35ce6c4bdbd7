/*
 * User with friend state: any nonzero is_friend counts as a friend, and a pending friend-request
 * flag can be set separately.
 */
package org.alrirex.model;

public class UserFindFriend extends User {
    private int is_friend;
    private boolean isFriendRequest;

    public boolean isFriend() {
        return is_friend != 0;
    }

    public boolean isFriendRequest() {
        return isFriendRequest;
    }

    public void setFriendRequest(boolean friendRequest) {
        isFriendRequest = friendRequest;
    }
}
