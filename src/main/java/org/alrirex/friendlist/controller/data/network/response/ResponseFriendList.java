/*
 * Response body for one page of friends: getData gives the users and getPage the next cursor,
 * where -1 marks the last page.
 */
package org.alrirex.friendlist.controller.data.network.response;

import java.util.ArrayList;

import org.alrirex.model.User;
import org.alrirex.postshared.controller.data.network.response.ResponseBase;

public class ResponseFriendList extends ResponseBase {

    private ArrayList<User> friends;
    private long next_page;


    public ArrayList<User> getData() {
        return friends;
    }

    public long getPage() {
        return next_page;
    }
}
