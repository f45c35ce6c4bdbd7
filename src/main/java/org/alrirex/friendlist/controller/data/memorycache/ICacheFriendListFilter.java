/*
 * Contract for the paged friends cache: the repository reads the filter, query and cursor from it
 * to build a request, then writes back each page and the next cursor.
 */
package org.alrirex.friendlist.controller.data.memorycache;

import java.util.ArrayList;

import org.alrirex.friendlist.controller.data.memorycache.listener.ICacheFriendsListFilterListener;
import org.alrirex.friendlist.model.FriendListFilter;
import org.alrirex.model.User;

public interface ICacheFriendListFilter {

    void setListener(ICacheFriendsListFilterListener listener);

    void resetCache();

    int getItemsNum();

    void setFilter(FriendListFilter filter);

    void setQuery(String query);

    void addData(ArrayList<User> data);

    ArrayList<User> getData();

    FriendListFilter getFilter();

    long getLastId();


    boolean isAllLoaded();

    void setLastId(long lastId);


    String getQuery();
}
