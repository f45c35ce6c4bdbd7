/*
 * Holds the mutual-friend list of a response; RepositoryFriendsMutual maps each UserMutual in it
 * before caching.
 */
package org.alrirex.libfriendsfind.data.network.response;

import java.util.ArrayList;

import org.alrirex.model.UserMutual;
import org.alrirex.postshared.controller.data.network.response.ResponseBase;

public class ResponseFriendListMutual extends ResponseBase {

    private ArrayList<UserMutual> friends;

    public ArrayList<UserMutual> getData() {
        return friends;
    }

}
