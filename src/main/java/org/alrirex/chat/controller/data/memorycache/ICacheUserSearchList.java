/*
 * Contract for a paged user search list. addData appends a page and getLastId supplies the cursor
 * for the next request. setIsAllLoaded marks the end. Each position maps to an item type that is
 * either a user row or a group-create row.
 */
package org.alrirex.chat.controller.data.memorycache;

import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.callback.ICacheUserSearchListCallback;
import org.alrirex.chat.model.UserObject;

public interface ICacheUserSearchList {

    void setCallback(ICacheUserSearchListCallback callback);

    void addData(ArrayList<UserObject> users);

    int getItemsNum();

    UserObject getUser(int position);

    long getLastId();

    boolean isAllLoaded();

    boolean isDataExist();

    int getItemType(int position);

    boolean isTypeUser(int type);

    boolean isTypeGroupCreate(int type);

    void resetCache();

    void setIsAllLoaded();
}
