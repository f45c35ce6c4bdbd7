/*
 * Contract for a cache of friend users shown as a list: per-position name, avatar, city, id and
 * online state, paging by last id, and a search query. It also has a multi-select whose chosen ids
 * come back as strings, and reset methods for the selection and for the whole cache.
 */
package com.calvedex.baby_ru.controllers.data.memorycache;

import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheFriendsListener;

import java.util.ArrayList;

import org.alrirex.model.User;

public interface ICacheFriends {

    public int getItemsNum();

    public String getUserName(int position);

    public String getUserAvatar(int position);

    public String getUserCity(int position);

    public void addData(ArrayList<User> friends);

    public void addListener(ICacheFriendsListener listener);

    public long getLastId();

    public boolean isDataExist();

    public void changeSelected(int position);

    public boolean isSelected(int position);

    public ArrayList<String> getSelectedIds();

    public String getQuery();

    public void setQuery(String query);

    public void resetSelected();

    public boolean isUserOnline(int position);

    public long getUserId(int position);

    public boolean isLoaded();

    public void setLastId(long lastId);

    public void resetCache();
}
