/*
 * addData takes a page of members, flags for the first page and for all loaded, and the admin's
 * id. Rows are read back as typed items by position, and members can be added or removed by user
 * id without a reload.
 */
package org.alrirex.chat.controller.data.memorycache;

import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.callback.CacheGroupInfoCallback;
import org.alrirex.chat.model.TypedObject;
import org.alrirex.chat.model.UserObject;

/**
 * Typed rows of the group info screen: header, settings and members.
 */
public interface ICacheGroupInfo {

    int getItemType(int position);

    int getItemsNum();

    void setCallback(CacheGroupInfoCallback callback);

    void resetData();

    long getLastId();

    void addData(ArrayList<UserObject> data, boolean isFirstPage, boolean isAllLoaded, long adminId);

    TypedObject getItem(int position);

    void removeUser(long userId);

    void addUser(UserObject user);

    boolean isUserAdmin(int position);

    boolean isAllLoaded();

    void setIsAllLoaded();
}
