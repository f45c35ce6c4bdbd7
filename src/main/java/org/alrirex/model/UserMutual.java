/*
 * Friend-search user that also exposes the mutual_count value.
 */
package org.alrirex.model;

public class UserMutual extends UserFindFriend {
    private int mutual_count;

    public int getMutualCount() {
        return mutual_count;
    }
}
