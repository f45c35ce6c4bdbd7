/*
 * Lists the friend-list filter choices, each with an int code: -1 none, 1 online, 0 offline.
 */
package org.alrirex.friendlist.model;

public enum  FriendListFilter {
    NO_FILTER(-1),
    ONLINE(1),
    OFFLINE(0)
    ;

    private final int value;

    FriendListFilter(int v){
        value = v;
    }

    public int getValue() {
        return value;
    }
}
