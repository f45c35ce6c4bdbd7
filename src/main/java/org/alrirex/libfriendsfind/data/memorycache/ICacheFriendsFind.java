/*
 * Defines the friend-search cache that RepositoryFriendsFind and RepositoryFriendsMutual are
 * injected with. It covers the list setters, the search parameters and paging cursor read when a
 * request is built, and a listener registered for updates. The String getAge and the boolean
 * getters are passed straight into requestUserSearch.
 */
package org.alrirex.libfriendsfind.data.memorycache;

import java.util.ArrayList;

import org.alrirex.libfriendsfind.data.memorycache.listener.ICacheFriendsFindListener;
import org.alrirex.libfriendsfind.model.FindFilter;
import org.alrirex.model.User;
import org.alrirex.model.UserFindFriend;

public interface ICacheFriendsFind {
    void setData(ArrayList<UserFindFriend> items);

    void setDataEmpty();

    void setListener(ICacheFriendsFindListener pListener);

    void resetCache();

    void resetData();

    int getItemsNum();

    String getCityId();

    String getAge();

    boolean getPlanning();

    boolean getPregnant();

    boolean getMother();

    void setQuery(String pQuery);

    boolean setFilter(String city, String cityName, String age, boolean planning, boolean pregnant, boolean mother);

    void addData(ArrayList<UserFindFriend> users);

    ArrayList<User> getData();

    FindFilter getFilter();

    long getLastId();

    String getQuery();

    boolean isAllLoaded();

    void setLastId(long id);
}
