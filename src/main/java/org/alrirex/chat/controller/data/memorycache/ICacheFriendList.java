/*
 * Selection is addressed by position through changeSelected and isSelected, and collected as user
 * ids by getUserListSelected. setData replaces the list and addData appends a page, while
 * getLastId and the all-loaded flag drive the paging.
 */
package org.alrirex.chat.controller.data.memorycache;

import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.callback.ICacheFriendListCallback;
import org.alrirex.chat.model.UserObject;
import org.alrirex.chat.model.UserObjectSelectable;

/**
 * Friends to choose from when a group is created, with their selection.
 */
public interface ICacheFriendList {

    void resetData();

    void changeSelected(int position);

    UserObjectSelectable getItem(int position);

    void setCallback(ICacheFriendListCallback callback);

    int getItemsNum();

    long getLastId();

    boolean isSelected(int position);

    void addData(ArrayList<UserObject> data);

    void setData(ArrayList<UserObject> data);

    ArrayList<Long> getUserListSelected();

    boolean isAllLoaded();

    void setIsAllLoaded();
}
