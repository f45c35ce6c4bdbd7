/*
 * Holds one page of search results: the users plus the next_page cursor, which
 * RepositoryFriendsFind passes to setLastId, where -1 ends paging.
 */
package org.alrirex.libfriendsfind.data.network.response;

import java.util.ArrayList;

import org.alrirex.model.UserFindFriend;
import org.alrirex.postshared.controller.data.network.response.ResponseBase;

public class ResponseFriendList extends ResponseBase {

    private ArrayList<UserFindFriend> users;

    private long next_page;

    public ArrayList<UserFindFriend> getData() {
        return users;
    }

    public long getPage() {
        return next_page;
    }

}
