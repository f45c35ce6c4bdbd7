/*
 * Response body with the total and online friend counts; RepositoryFriendsFilter passes both to
 * the cache, which derives the offline count.
 */
package org.alrirex.friendlist.controller.data.network.response;

import org.alrirex.postshared.controller.data.network.response.ResponseBase;

public class ResponseFriendsStatus extends ResponseBase {

    private int online_friends;
    private int total_friends;

    public int getOnline_friends() {
        return online_friends;
    }

    public int getTotal_friends() {
        return total_friends;
    }
}
